/*
 * Adapter click listener that turns a tapped document row into a download by passing the row's id
 * to InfoGrupoFragment.loadDocument; the position is ignored.
 */
package es.gartetix.casvi.infogrupo;

import es.gartetix.casvi.model.Seleccion;

class DocumentOpenListener implements GrupoInfoAdapter.ItemClickListener {
    final GrupoInfoListener listener;

    DocumentOpenListener(GrupoInfoListener grupoInfoListener) {
        this.listener = grupoInfoListener;
    }

    @Override
    public void onItemClick(Seleccion seleccion, int position) {
        this.listener.fragment.loadDocument(seleccion.getId());
    }
}
