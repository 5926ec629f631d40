/*
 * Keeps selected and selectedRecipients in step with the dialog's checks, adding or removing the
 * allRecipients entry at the clicked position.
 */
package es.gartetix.casvi.messages;

import android.content.DialogInterface;

class RecipientChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final ComposeMessageFragment2 fragment;

    RecipientChoiceListener(ComposeMessageFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int item, boolean checked) {
        fragment.selected[item] = checked;
        // item indexes both selected and allRecipients, which showRecipientDialog builds in the
        // same order.
        if (fragment.selected[item]) {
            fragment.selectedRecipients.add(fragment.allRecipients.get(item));
        } else {
            fragment.selectedRecipients.remove(fragment.allRecipients.get(item));
        }
    }
}
