package intranet;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stub intranet: its state, tables of JSON rows kept in memory, seeded from the data files. */
public class Data {
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();

    /** Loads every *.json of the folder: each an object of tables, same-named tables joined. */
    Data(Path folder) throws IOException, JSONException {
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(folder, "*.json")) {
            stream.forEach(files::add);
        }
        files.sort(null);
        for (Path file : files) {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONArray rows = json.getJSONArray(name);
                for (int i = 0; i < rows.length(); i++) {
                    table(name).add(rows.getJSONObject(i));
                }
            }
        }
    }

    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    public synchronized List<JSONObject> rows(String table, String key, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (row.has(key) && String.valueOf(row.opt(key)).equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    public synchronized JSONObject row(String table, String key, Object value) {
        List<JSONObject> found = rows(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Whether the user has a read mark {usuario, id} in leidos on any of those message or announcement ids. */
    public synchronized boolean hasReadMark(String user, String... ids) {
        for (JSONObject mark : rows("leidos", "usuario", user)) {
            if (Arrays.asList(ids).contains(mark.optString("id"))) {
                return true;
            }
        }
        return false;
    }

    public synchronized JSONObject add(String table, JSONObject row) {
        if (!row.has("id")) {
            try {
                row.put("id", nextId(table));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        table(table).add(row);
        return row;
    }

    public synchronized String nextId(String table) {
        long max = 0;
        for (JSONObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(row.optString("id", "0")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part in the count
            }
        }
        return String.valueOf(max + 1);
    }
}
