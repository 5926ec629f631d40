/*
 * Dialog button handler that sends the user back to the incident list, through the fragment
 * reachable from the NuevaIncidenciaSaveResponse it was built with.
 */
package es.gartetix.casvi.incidencias;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final NuevaIncidenciaSaveResponse owner;

    ConfirmClickListener(NuevaIncidenciaSaveResponse nuevaIncidenciaSaveResponse) {
        this.owner = nuevaIncidenciaSaveResponse;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.fragment.returnToList();
    }
}
