package es.gartetix.casvi;

import android.util.Log;

import com.android.volley.Response.Listener;

import es.gartetix.casvi.model.UserData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UserQueryResponseListener implements Listener<String> {

    final MainActivity activity;
    final String userToken;

    UserQueryResponseListener(MainActivity activity, String userToken) {
        this.activity = activity;
        this.userToken = userToken;
    }

    @Override
    public void onResponse(String response) {
        Log.i(MainActivity.TAG, "onResponse queryUsuario " + response);

        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            UserData user = new UserData(jsonObject);
            activity.loadPermissions(user, userToken);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(MainActivity.TAG, "Login error queryUsuario JSONException " + e.toString());
            activity.showAccessError();
        }
    }
}
