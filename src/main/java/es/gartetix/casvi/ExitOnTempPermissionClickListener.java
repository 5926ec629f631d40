/*
 * Cancel-button handler for the dialog shown when the external-storage request, code 2, is denied;
 * any click finishes MainActivity.
 */
package es.gartetix.casvi;

import android.content.DialogInterface;

class ExitOnTempPermissionClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitOnTempPermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
