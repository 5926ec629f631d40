/*
 * Opens the message tapped in the list: inbox, sent and deleted entries open a message view, while
 * drafts open an editor. The folder comes from the fragment's messageType, and the new screen
 * replaces the main content frame.
 */
package es.gartetix.casvi.messages;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.MailFolder;
import es.gartetix.casvi.model.Message;

import java.util.ArrayList;

class MessageItemClickListener3 implements AdapterView.OnItemClickListener {
final MessagesFragment2 listFragment;
final ArrayList messages;

MessageItemClickListener3(final MessagesFragment2 listFragment, final ArrayList list) {
    this.listFragment = listFragment;
    messages = list;
}

@Override
public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long rowId) {
    Fragment fragment;
    String messageId;
    MailFolder folder;
    // Inbox and deleted rows are opened by recipient id and sent rows by message id, matching the
    // ids the list adapter reports for those folders.
    switch (listFragment.messageType) {
        case ELIMINADOS:
            // position indexes messages directly, so this list must be the one the adapter shows,
            // in the same order.
            messageId = ((Message) messages.get(position)).getRecipientId();
            folder = MailFolder.ELIMINADOS;
            fragment = ViewMessageFragment.newInstance(messageId, folder);
            break;
        case ENVIADOS:
            messageId = ((Message) messages.get(position)).getMessageId();
            folder = MailFolder.ENVIADOS;
            fragment = ViewMessageFragment.newInstance(messageId, folder);
            break;
        case ENTRADA:
            messageId = ((Message) messages.get(position)).getRecipientId();
            folder = MailFolder.ENTRADA;
            fragment = ViewMessageFragment.newInstance(messageId, folder);
            break;
        case BORRADORES:
            // User type "7" opens ComposeMessageFragment; any other type opens
            // ComposeMessageFragment2 with an empty third argument. Both receive the draft's
            // message id.
            fragment = (CasviApplication.getInstance().getUserData().getUserType().equals("7") ? ComposeMessageFragment.newInstance(MailFolder.BORRADORES, ((Message) messages.get(position)).getMessageId()) : ComposeMessageFragment2.newInstance(MailFolder.BORRADORES, ((Message) messages.get(position)).getMessageId(), ""));
            break;
        default:
            fragment = null;
            break;
    }
    // The back-stack entry named "Mensajes" lets the back button return to this list.
    listFragment.getFragmentManager().beginTransaction().replace(R.id.content_frame_main, fragment).addToBackStack("Mensajes").commit();
}
}
