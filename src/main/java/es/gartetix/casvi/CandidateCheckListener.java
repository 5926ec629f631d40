package es.gartetix.casvi;

import android.util.Log;

import com.android.volley.Response.Listener;

class CandidateCheckListener implements Listener<String> {

    final MainActivity activity;

    CandidateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i(MainActivity.TAG, "onResponse query check " + response);

        if (response.equals("false")) {
            Log.i(MainActivity.TAG, "resultCandidato: Incorrecto");
            activity.showCredentialsError();
        }

        if (response.contains("Duplicate")) {
            Log.i(MainActivity.TAG, "resultCandidato: Duplicate");
        }

        if (response.contains("token_")) {
            String token = response.substring(6);
            activity.fetchData(token);
        }
    }
}
