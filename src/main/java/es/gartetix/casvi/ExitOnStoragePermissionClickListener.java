/*
 * Cancel-button handler for the permission dialog shown for request code 3; any click finishes
 * MainActivity.
 */
package es.gartetix.casvi;

import android.content.DialogInterface;

class ExitOnStoragePermissionClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitOnStoragePermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
