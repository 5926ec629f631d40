/*
 * Interprets the server's reply to VersionRequest and either lets MainActivity go on to
 * checkSession or stops it with a non-cancelable dialog.
 */
package es.gartetix.casvi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

class VersionCheckListener implements com.android.volley.Response.Listener<String> {
    final MainActivity activity;

    VersionCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i(MainActivity.TAG, "Versión: " + response);
        // The match is exact and case-sensitive: "OK" continues, "OFFLINE" gets the disabled
        // notice with an exit button, and any other text, including an empty reply, gets the
        // update notice whose button opens the store.
        if (response.equals("OK")) activity.checkSession();
        else {
            final AlertDialog.Builder dialogBuilder;
            final DialogInterface.OnClickListener buttonAction;
            final int buttonText;
            if (response.equals("OFFLINE")) {
                buttonText = R.string.salir;
                buttonAction = new ExitOnOfflineClickListener(this);
                dialogBuilder = new AlertDialog.Builder(activity).setTitle(R.string.deshabilitada).setMessage(R.string.actualizar);
            } else {
                buttonText = R.string.actualizarOk;
                buttonAction = new OpenStoreOnClickListener(this);
                dialogBuilder = new AlertDialog.Builder(activity).setTitle(R.string.actualizacion).setMessage(R.string.actualizar);
            }
            // Non-cancelable, so the app cannot go on without the user pressing the single button.
            dialogBuilder.setPositiveButton(buttonText, buttonAction)
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_info)
                .show();
        }
    }
}
