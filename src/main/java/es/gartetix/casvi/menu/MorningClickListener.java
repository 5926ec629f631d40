/*
 * Dialog button handler that passes a click to its RouteFragment, which then opens the morning
 * route map through showMorning.
 */
package es.gartetix.casvi.menu;

import android.content.DialogInterface;

class MorningClickListener implements DialogInterface.OnClickListener {
    final RouteFragment owner;

    MorningClickListener(RouteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.showMorning();
    }
}
