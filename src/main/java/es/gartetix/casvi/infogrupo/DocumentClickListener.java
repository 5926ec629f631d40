/*
 * Row click handler for a document row: it reports the Seleccion it was bound with, plus the row's
 * current adapter position, to the adapter's ItemClickListener.
 */
package es.gartetix.casvi.infogrupo;

import android.view.View;

import es.gartetix.casvi.model.Seleccion;

class DocumentClickListener implements View.OnClickListener {
    final GrupoInfoAdapter.ItemViewHolder holder;
    final GrupoInfoAdapter.ItemClickListener listener;
    final Seleccion item;

    DocumentClickListener(GrupoInfoAdapter.ItemViewHolder itemViewHolder, GrupoInfoAdapter.ItemClickListener itemClickListener, Seleccion item) {
        this.holder = itemViewHolder;
        this.listener = itemClickListener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it reflects any moves made since the row was
        // bound.
        this.listener.onItemClick(this.item, this.holder.getAdapterPosition());
    }
}
