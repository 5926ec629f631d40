/*
 * Accept-button handler for the external-storage dialog, code 2: it finishes MainActivity and
 * starts a fresh one, whose onCreate asks for permissions again.
 */
package es.gartetix.casvi;

import android.content.DialogInterface;
import android.content.Intent;

class RestartOnTempPermissionClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RestartOnTempPermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
