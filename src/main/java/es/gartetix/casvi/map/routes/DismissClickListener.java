/*
 * Positive-button handler for the "no route" notice that RoutesMapFragment.drawStops shows;
 * pressing it adds no action beyond the dialog closing.
 */
package es.gartetix.casvi.map.routes;

import android.content.DialogInterface;

/*******************************
 * ALERT DIALOG DismissClickListener
 */

class DismissClickListener implements DialogInterface.OnClickListener {
	final RoutesMapFragment fragment;

	DismissClickListener(RoutesMapFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}


}
