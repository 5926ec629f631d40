/*
 * Keeps the composing screen's check array and recipients list in step with the multi-choice
 * dialog: checking adds the filtered recipient at that position, unchecking removes it.
 */
package es.gartetix.casvi.messages;

import android.content.DialogInterface;

class RecipientCheckListener implements DialogInterface.OnMultiChoiceClickListener {
    final ComposeMessageFragment fragment;

    RecipientCheckListener(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int item, boolean checked) {
        fragment.selectedRecipients[item] = checked;
        if (fragment.selectedRecipients[item]) {
            // Adding a person already in the list adds a second copy; List.remove deletes only the
            // first match.
            fragment.recipients.add(fragment.filteredRecipients.get(item));
        } else {
            fragment.recipients.remove(fragment.filteredRecipients.get(item));
        }
    }
}
