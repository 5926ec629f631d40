/*
 * Maps a tap on the children list back to the owning fragment. The row position indexes
 * owner.children, and the Alumno found there goes to selectChild; this relies on the adapter
 * showing that same list in the same order.
 */
package es.gartetix.casvi.menu;

import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.model.Alumno;

/**
 * Handles clicking in a list item for children select.
 */
class ChildItemClickListener implements AdapterView.OnItemClickListener {
    final ChildSelectFragment owner;

    ChildItemClickListener(ChildSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Alumno alumno = owner.children.get(i);
        owner.selectChild(alumno);
    }
}
