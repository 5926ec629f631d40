package es.gartetix.casvi.menu;

import b.a.a.r;
import b.a.a.w;

import es.gartetix.casvi.CasviHelper;

class PendingErrorListener implements r.a_2 {
    final MainFragment owner;

    PendingErrorListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(w error) {
        CasviHelper.showConnectionError(owner.getActivity());
    }
}
