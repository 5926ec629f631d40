/*
 * On the dialog's confirm, rebuilds fragment.toText from the recipients list and shows it in the
 * To field. toText is cleared first, so it reflects only the list; with a null list toText ends
 * empty while the field keeps its old text.
 */
package es.gartetix.casvi.messages;

import android.content.DialogInterface;

class RecipientsSummaryListener implements DialogInterface.OnClickListener {
    final ComposeMessageFragment fragment;

    RecipientsSummaryListener(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        fragment.toText = "";

        if(fragment.recipients!=null) {

            for (int i = 0; i < fragment.recipients.size(); i++) {

                fragment.toText = (fragment.toText.isEmpty() ? "" : fragment.toText + "\n") + fragment.recipients.get(i).getNombre() + " " + fragment.recipients.get(i).getApellidos()
                        + ", " + fragment.recipients.get(i).getDetalle();
            }
            fragment.toField.setText(fragment.toText);
        }
    }
}
