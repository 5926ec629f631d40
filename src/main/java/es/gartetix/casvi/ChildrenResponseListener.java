package es.gartetix.casvi;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.Response.Listener;

import es.gartetix.casvi.model.Alumno;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChildrenResponseListener implements Listener<String> {

    final MainActivity activity;

    ChildrenResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i(MainActivity.TAG, "Hijos: " + response);
        try {
            JSONArray jsonArray = new JSONArray(response);

            ArrayList<Alumno> children = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject arrayObject = jsonArray.getJSONObject(i);
                children.add(new Alumno(arrayObject));
            }

            CasviApplication.getInstance().setChildren(children);
            activity.openHome();

        } catch (JSONException e) {
            e.printStackTrace();
            if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
            CasviHelper.showConnectionError(activity);
        }
    }
}
