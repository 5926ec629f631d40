/*
 * Dialog button handler for the disabled-app notice: any click finishes the MainActivity held by
 * the owning VersionCheckListener.
 */
package es.gartetix.casvi;

import android.content.DialogInterface;

class ExitOnOfflineClickListener implements DialogInterface.OnClickListener {
    final VersionCheckListener owner;

    ExitOnOfflineClickListener(VersionCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
