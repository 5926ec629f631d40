/*
 * Button handler for the "Mensaje enviado" notice on Android M and later: it clears the reply box
 * and shows a new message list in the main frame, with no back-stack entry.
 */
package es.gartetix.casvi.messages;

import android.content.DialogInterface;

import es.gartetix.casvi.R;

class SendDialogClickListener implements DialogInterface.OnClickListener {
final SendResponseListener2 owner;

SendDialogClickListener(final SendResponseListener2 owner) {
    this.owner = owner;
}

@Override
public void onClick(final DialogInterface dialogInterface, final int which) {
    owner.fragment.replyText.setText("");
    owner.fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame_main, MessagesFragment.newInstance()).commit();
}
}
