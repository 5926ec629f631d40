/*
 * Rebuilds the To field from the recipients list like the summary listener, but in a local string,
 * so fragment.toText is unchanged. A null list leaves the field untouched.
 */
package es.gartetix.casvi.messages;

import android.content.DialogInterface;

class SummaryDialogListener implements DialogInterface.OnClickListener {
    final ComposeMessageFragment fragment;

    SummaryDialogListener(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        if (fragment.recipients != null) {
            String textoDestinatario = "";

            for (int i = 0; i < fragment.recipients.size(); i++) {

                // Each recipient gives one "Nombre Apellidos, Detalle" line, joined by newlines
                // with none before the first.
                textoDestinatario = (textoDestinatario.isEmpty() ? "" : textoDestinatario + "\n") + fragment.recipients.get(i).getNombre() + " " + fragment.recipients.get(i).getApellidos()
                        + ", " + fragment.recipients.get(i).getDetalle();
            }
            fragment.toField.setText(textoDestinatario);

        }

    }
}
