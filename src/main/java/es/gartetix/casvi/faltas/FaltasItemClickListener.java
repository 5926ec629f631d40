/*
 * Item click handler attached to the absence list. Its callback body is empty, so tapping a row
 * does nothing and only the row's button acts.
 */
package es.gartetix.casvi.faltas;

import android.view.View;
import android.widget.AdapterView;

class FaltasItemClickListener implements AdapterView.OnItemClickListener {
    final FaltasFragment fragment;

    FaltasItemClickListener(FaltasFragment faltasFragment) {
        this.fragment = faltasFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
