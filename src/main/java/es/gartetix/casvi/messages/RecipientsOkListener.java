/*
 * On the dialog's accept button, rebuilds the To field from selectedRecipients, one "Nombre
 * Apellidos, Detalle" line each. It replaces the whole field, so text that addRecipients placed
 * before the list is dropped.
 */
package es.gartetix.casvi.messages;

import android.content.DialogInterface;

class RecipientsOkListener implements DialogInterface.OnClickListener {
    final ComposeMessageFragment2 fragment;

    RecipientsOkListener(ComposeMessageFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        String textoDestinatario = "";

        for (int i = 0; i < fragment.selectedRecipients.size(); i++) {

            // Two recipients give "A B, X\nC D, Y"; the first line has no leading newline.
            textoDestinatario = (textoDestinatario.isEmpty() ? "" : textoDestinatario + "\n") + fragment.selectedRecipients.get(i).getNombre() + " " + fragment.selectedRecipients.get(i).getApellidos()
                    + ", " + fragment.selectedRecipients.get(i).getDetalle();
        }
        fragment.toField.setText(textoDestinatario);

    }
}
