/*
 * Positive-button handler of the exit dialog. It reaches MainFragment through the
 * ExitClickListener chain (owner.owner) and logs out using that fragment's activity.
 */
package es.gartetix.casvi.menu;

import android.content.DialogInterface;

import es.gartetix.casvi.CasviHelper;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final ExitClickListener owner;

    LogoutConfirmListener(ExitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        CasviHelper.logout(owner.owner.getActivity());
    }
}
