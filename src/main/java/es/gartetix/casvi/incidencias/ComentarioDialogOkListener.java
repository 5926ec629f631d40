package es.gartetix.casvi.incidencias;

import android.content.DialogInterface;
import android.widget.EditText;

class ComentarioDialogOkListener implements DialogInterface.OnClickListener {
    final ComentarIncidenciaClickListener parent;
    final EditText comentario;

    ComentarioDialogOkListener(ComentarIncidenciaClickListener parent, EditText comentario) {
        this.parent = parent;
        this.comentario = comentario;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String texto = comentario.getText().toString();
        // Sends the comment as an acceptance of the incidence; the list reloads on the reply.
        parent.adapter.guardarComentario(parent.agenda.getId(), texto);
    }
}
