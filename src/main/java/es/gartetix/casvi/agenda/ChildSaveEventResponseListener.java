/*
 * On any successful reply to the infant-entry save, logs the body and replaces the main content
 * frame with the current pupil's agenda list.
 */
package es.gartetix.casvi.agenda;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.util.Log;

import com.android.volley.Response;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;

class ChildSaveEventResponseListener implements Response.Listener<String> {
    final ChildNewEventFragment  parent;

    ChildSaveEventResponseListener(ChildNewEventFragment childNewEventFragment) {
        this.parent = childNewEventFragment;
    }

@Override
public void onResponse(String response) {
        Log.i("onResponse saveEvent", response);
        // The body is only logged, never parsed, so any successful HTTP reply counts as saved and
        // returns to the list.
        FragmentManager mFragmentManager = this.parent.getFragmentManager();
        Fragment newFragment = AgendaFragment.newInstance(CasviApplication.getInstance().getPupilId());
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.content_frame_main, newFragment).commit();
    }
}
