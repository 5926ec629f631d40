/*
 * Dialog button handler that passes a click to its RouteFragment, which then opens the afternoon
 * route map through showAfternoon.
 */
package es.gartetix.casvi.menu;

import android.content.DialogInterface;

class AfternoonClickListener implements DialogInterface.OnClickListener {
    final RouteFragment owner;

    AfternoonClickListener(RouteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.showAfternoon();
    }
}
