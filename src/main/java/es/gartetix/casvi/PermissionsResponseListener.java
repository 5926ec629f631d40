package es.gartetix.casvi;

import android.util.Log;

import com.android.volley.Response.Listener;

import es.gartetix.casvi.model.Item;

import org.json.JSONException;
import org.json.JSONObject;

class PermissionsResponseListener implements Listener<String> {

    final MainActivity activity;

    PermissionsResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i(MainActivity.TAG, "onResponse queryPermiso " + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            Item permissions = new Item(jsonObject);
            CasviApplication.getInstance().setPermissions(permissions);
            activity.loadChildren();
            activity.loadRoutes();

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(MainActivity.TAG, "Login error onSuccessLogin JSONException");
            activity.showCredentialsError();
        }
    }
}
