/*
 * Opens the tapped document. The row position indexes the listener's items list, which is the same
 * list the adapter draws, and the id of the Anuncio at that position goes to openDocumento.
 */
package es.gartetix.casvi.documentos;

import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.model.Anuncio;

class DocumentoClickListener implements AdapterView.OnItemClickListener {

    final ListDocumentosListener listener;

    DocumentoClickListener(ListDocumentosListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String doc = ((Anuncio) listener.items.get(position)).getId();
        listener.fragment.openDocumento( doc );
    }
}
