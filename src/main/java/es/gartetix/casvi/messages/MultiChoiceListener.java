package es.gartetix.casvi.messages;

import android.content.DialogInterface;

class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
final ComposeMessageFragment fragment;

MultiChoiceListener(final ComposeMessageFragment fragment) {
    this.fragment = fragment;
}

/**
 * Index which must point at the same recipient in selectedRecipients and in staffRecipients.
 * Checking adds that recipient; unchecking removes it.
 */
@Override
public void onClick(final DialogInterface dialogInterface, final int which, final boolean isChecked) {
    fragment.selectedRecipients[which] = isChecked;
    if (fragment.selectedRecipients[which]) {
        fragment.recipients.add(fragment.staffRecipients.get(which));
    } else {
        fragment.recipients.remove(fragment.staffRecipients.get(which));
    }
}
}
