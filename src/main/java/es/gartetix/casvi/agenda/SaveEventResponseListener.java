/*
 * When the new-event save gets any successful reply, logs the body and swaps the main content
 * frame to the current pupil's agenda list.
 */
package es.gartetix.casvi.agenda;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.util.Log;

import com.android.volley.Response;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;

class SaveEventResponseListener implements Response.Listener<String> {
    final NewEventFragment  fragment;

    SaveEventResponseListener(NewEventFragment newEventFragment) {
        this.fragment = newEventFragment;
    }

@Override
public void onResponse(String response) {
        Log.i("onResponse saveEvent", response);
        FragmentManager mFragmentManager = this.fragment.getFragmentManager();
        Fragment newFragment = AgendaFragment.newInstance(CasviApplication.getInstance().getPupilId());
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // replace drops the form from the frame; with no addToBackStack, Back does not return to
        // it.
        mFragmentTransaction.replace(R.id.content_frame_main, newFragment).commit();
    }
}
