/*
 * Tap handler for the schedule list. It takes the document at the tapped position from the list
 * the success listener filled and asks the fragment to download it. Positions match because the
 * adapter is built over that same list.
 */
package es.gartetix.casvi.horario;

import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.model.Documento;

class HorarioItemClickListener implements AdapterView.OnItemClickListener {
    final HorarioSuccessListener successListener;

    HorarioItemClickListener(HorarioSuccessListener horarioSuccessListener) {
        this.successListener = horarioSuccessListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String documentId = ((Documento) this.successListener.documentos.get(position)).getId();
        this.successListener.fragment.downloadDocument(documentId);
    }
}
