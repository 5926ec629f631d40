/*
 * Accept-button handler for the phone-state permission dialog: it finishes MainActivity and starts
 * a fresh one, whose onCreate asks for permissions and checks the version again.
 */
package es.gartetix.casvi;

import android.content.DialogInterface;
import android.content.Intent;

class RestartOnPhonePermissionClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RestartOnPhonePermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
