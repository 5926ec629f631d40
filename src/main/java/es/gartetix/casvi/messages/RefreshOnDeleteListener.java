package es.gartetix.casvi.messages;

import android.util.Log;

import es.gartetix.casvi.R;

/**
 * After a delete succeeds, logs the server reply and replaces the main content frame with a new
 * MessagesFragment, so the list is reloaded. The transaction is not added to the back stack.
 */
class RefreshOnDeleteListener implements com.android.volley.Response.Listener<String> {
    final DeleteConfirmListener fragment;

    RefreshOnDeleteListener(DeleteConfirmListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse Borrar", response);
        fragment.fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame_main, MessagesFragment.newInstance()).commit();

    }
}
