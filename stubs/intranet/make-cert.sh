#!/bin/bash
# Makes the stub intranet's certificate for the app's host names (no key is committed), and a
# trust store holding it beside the JDK's own authorities, for the JVM that runs the app.
set -e
target="$1"; keys="$target/stub-intranet.jks"; trust="$target/stub-truststore.jks"
[ -f "$keys" ] && [ -f "$trust" ] && exit 0
mkdir -p "$target"; rm -f "$keys" "$trust"
names=$(awk '{for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' "$(dirname "$0")/hosts")
keytool -genkeypair -alias intranet -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=intranet.school.example" \
  -ext "SAN=$names" -keystore "$keys" -storepass changeit -keypass changeit >/dev/null 2>&1
keytool -exportcert -alias intranet -keystore "$keys" -storepass changeit -file "$target/stub-intranet.crt" >/dev/null 2>&1
cacerts="$(dirname "$(readlink -f "$(command -v java)")")/../lib/security/cacerts"
[ -f "$cacerts" ] && cp "$cacerts" "$trust" && chmod u+w "$trust"
keytool -importcert -noprompt -alias intranet -file "$target/stub-intranet.crt" -keystore "$trust" -storepass changeit >/dev/null 2>&1
