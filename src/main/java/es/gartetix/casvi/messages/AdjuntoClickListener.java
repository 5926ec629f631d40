/*
 * Opens the attachment viewer when a row of the attachment list is tapped. The row position picks
 * the Attachment, which goes into an Intent with the owning fragment's message id, and the
 * fragment starts the viewer activity.
 */
package es.gartetix.casvi.messages;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.VerAdjunto;
import es.gartetix.casvi.model.Attachment;

import java.util.ArrayList;

class AdjuntoClickListener implements AdapterView.OnItemClickListener {
    final ViewMessageFragment fragment;
    final ArrayList adjuntos;

    AdjuntoClickListener(ViewMessageFragment fragment, ArrayList adjuntos) {
        this.fragment = fragment;
        this.adjuntos = adjuntos;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position indexes adjuntos directly, so the list must match the adapter's row order.
        Attachment attachment = (Attachment) adjuntos.get(position);

        Intent intent = new Intent(fragment.getActivity(), VerAdjunto.class);
        intent.putExtra("adjunto", attachment);
        intent.putExtra("idMensaje", fragment.messageId);
        fragment.startActivity(intent);
    }
}
