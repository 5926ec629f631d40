package es.gartetix.casvi.comunicados;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.VerAdjunto;
import es.gartetix.casvi.model.Attachment;

import java.util.ArrayList;

class AttachmentClickListener implements AdapterView.OnItemClickListener {
    final LeerComunicadoFragment fragment;
    final ArrayList<Attachment> attachments;

    AttachmentClickListener(LeerComunicadoFragment fragment, ArrayList<Attachment> attachments) {
        this.fragment = fragment;
        this.attachments = attachments;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

        // attachments must be the list behind the rows, so positions match.
        Attachment adjunto = attachments.get(position);
        Intent verAdjunto = new Intent(fragment.getActivity(), VerAdjunto.class);
        // putExtra accepts this object only because Attachment is Serializable or Parcelable.
        verAdjunto.putExtra("adjunto", adjunto);
        // The message id is read from fragment.comunicado at click time.
        verAdjunto.putExtra("idMensaje", fragment.comunicado.getMessageId());
        fragment.startActivity(verAdjunto);
    }
}
