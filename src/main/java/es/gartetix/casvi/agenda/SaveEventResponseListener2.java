package es.gartetix.casvi.agenda;

import android.app.Fragment;
import android.app.FragmentManager;
import android.util.Log;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;

class SaveEventResponseListener2 implements com.android.volley.Response.Listener<String> {
    final Fragment fragment;

    SaveEventResponseListener2(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse saveEvent", response);
        // The response text is not inspected; any reply counts as saved. The replace is not added
        // to the back stack.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        Fragment agendaFragment = AgendaFragment.newInstance(CasviApplication.getInstance().getPupilId());
        fragmentManager.beginTransaction().replace(R.id.content_frame_main, agendaFragment).commit();
    }
}
