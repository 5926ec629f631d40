/*
 * Tells the menu's GridLayoutManager how wide each cell is. Positions that MenuAdapter reports as
 * separators fill all spanCount columns (3 columns gives a span of 3), and every other item takes
 * one column.
 */
package es.gartetix.casvi.menu;

import android.support.v7.widget.GridLayoutManager;

class ChildSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MenuAdapter menuAdapter;
    final int spanCount;

    ChildSpanSizeLookup(MenuAdapter menuAdapter, int spanCount) {
        this.menuAdapter = menuAdapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        //define the number of columns each element spans in the grid
        if (menuAdapter.isSeparator(position)){
            return spanCount;
        }else{
            return 1;
        }
    }
}
