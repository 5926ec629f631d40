package es.gartetix.casvi.comunicados;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final LeerComunicadoFragment fragment;

    RetryClickListener(LeerComunicadoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The accept button only calls acceptAnnouncement.
        fragment.acceptAnnouncement();
    }
}
