/*
 * Click handler for the OK button of the empty-description warning built by
 * SubmitIncidenciaListener; it stores that listener but adds no action of its own.
 */
package es.gartetix.casvi.incidencias;

import android.content.DialogInterface;

class AlertOkListener implements DialogInterface.OnClickListener {
    final SubmitIncidenciaListener submitListener;

    AlertOkListener(SubmitIncidenciaListener submitIncidenciaListener) {
        this.submitListener = submitIncidenciaListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
