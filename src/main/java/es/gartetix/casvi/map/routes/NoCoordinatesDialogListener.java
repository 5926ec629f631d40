/*
 * Listens to the only button on the dialog shown when a route's stops have no coordinates.
 */
package es.gartetix.casvi.map.routes;

import android.content.DialogInterface;

class NoCoordinatesDialogListener implements DialogInterface.OnClickListener {
    final LocationMonitorFragment locationFragment;

    NoCoordinatesDialogListener(LocationMonitorFragment fragment) {
        this.locationFragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
