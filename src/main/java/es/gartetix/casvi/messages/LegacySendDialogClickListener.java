/*
 * Button handler for the sent-message notice on Android versions below M: it clears the reply text
 * and replaces the main content frame with a new message list.
 */
package es.gartetix.casvi.messages;

import android.content.DialogInterface;

import es.gartetix.casvi.R;

class LegacySendDialogClickListener implements DialogInterface.OnClickListener {
final SendResponseListener2 owner;

LegacySendDialogClickListener(final SendResponseListener2 owner) {
    this.owner = owner;
}

@Override
public void onClick(final DialogInterface dialogInterface, final int which) {
    owner.fragment.replyText.setText("");
    owner.fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame_main, MessagesFragment.newInstance()).commit();
}
}
