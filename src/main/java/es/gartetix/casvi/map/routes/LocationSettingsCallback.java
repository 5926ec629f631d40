package es.gartetix.casvi.map.routes;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Handles the result of the location settings check started in startLocationUpdates.
 */
class LocationSettingsCallback implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.location.LocationSettingsResult> {
    final LocationMonitorFragment locationFragment;

    LocationSettingsCallback(LocationMonitorFragment fragment) {
        this.locationFragment = fragment;
    }

    @Override
    public void onResult(com.google.android.gms.location.LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        // Codes not listed do nothing, so the toggle stays checked but no updates are requested.
        switch (status.getStatusCode()) {
            // Ajustes de ubicación correctos
            case LocationSettingsStatusCodes.SUCCESS:
                locationFragment.requestLocationUpdates();
                break;
            // Se requiere resolución: se muestra el diálogo para activar el GPS
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // If this throws, there is no break, so control falls into the next case and
                // unchecks the toggle.
                try {
                    // Whatever the user chooses, the result reaches onActivityResult, which
                    // requests updates only when the user accepted.
                    status.startResolutionForResult(locationFragment.getActivity(), LocationMonitorFragment.REQUEST_RESOLVE_SETTINGS);
                    break;
                } catch (IntentSender.SendIntentException e) {
                }
            // No se pueden cambiar los ajustes
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE: locationFragment.toggleButton.setChecked(false);
        }
    }
}
