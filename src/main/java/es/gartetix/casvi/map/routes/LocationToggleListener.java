/*
 * Turns location tracking on or off from the fragment's toggle button.
 */
package es.gartetix.casvi.map.routes;

import android.view.View;

class LocationToggleListener implements View.OnClickListener {
    final LocationMonitorFragment locationFragment;

    LocationToggleListener(LocationMonitorFragment fragment) {
        this.locationFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // By the time onClick runs, the toggle has already flipped, so checked means the user just
        // switched tracking on.
        if (locationFragment.toggleButton.isChecked()){
            locationFragment.setLocationUpdates(true);
        }
        else{
            locationFragment.setLocationUpdates(false);
        }
    }
}
