/*
 * Update-button handler that opens the app's store page and then finishes MainActivity.
 */
package es.gartetix.casvi;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenStoreOnClickListener implements DialogInterface.OnClickListener {

    final VersionCheckListener owner;

    OpenStoreOnClickListener(VersionCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final MainActivity activity = owner.activity;
        Intent intent;
        try {
            // Tries the store app's market scheme first; if no activity handles it, falls back to
            // the web page, which is started only when something resolves it, so a device with
            // neither just closes.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            if (intent.resolveActivity(activity.getPackageManager()) != null) activity.startActivity(intent);
        }
        // Runs on both paths, so the outdated app never continues past this dialog.
        owner.activity.finish();
    }
}
