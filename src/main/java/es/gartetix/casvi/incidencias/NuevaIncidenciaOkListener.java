/*
 * Dialog button handler that, when pressed, calls returnToList on the fragment held by the
 * save-response listener.
 */
package es.gartetix.casvi.incidencias;

import android.content.DialogInterface;

class NuevaIncidenciaOkListener implements android.content.DialogInterface.OnClickListener {
    final NuevaIncidenciaSaveResponse owner;

    NuevaIncidenciaOkListener(NuevaIncidenciaSaveResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.returnToList();
    }
}
