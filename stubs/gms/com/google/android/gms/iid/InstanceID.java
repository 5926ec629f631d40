// Stand-in for Google Play services' InstanceID (not served): an id for this app install, kept in
// the app's preferences, and tokens made from that id and the token's arguments.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private final SharedPreferences store;

    private InstanceID(Context context) {
        store = context.getApplicationContext().getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    /**
     * Private here, whereas Play services' InstanceID offers getId() publicly.
     */
    private synchronized String getId() {
        String id = store.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.edit().putString("id", id).commit();
        }
        return id;
    }

    /** A token for the sender (authorizedEntity) and scope, bound to this install's id. */
    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (authorizedEntity == null || authorizedEntity.isEmpty() || scope == null || scope.isEmpty()) {
            throw new IOException("INVALID_PARAMETERS");
        }
        // Built locally with no server call, whereas Play services fetches the token over the
        // network.
        return getId() + ":" + authorizedEntity + ":" + scope;
    }

    /** Forgets this install's id, so that every token given so far is no longer valid. */
    public synchronized void deleteInstanceID() throws IOException {
        store.edit().remove("id").commit();
    }
}
