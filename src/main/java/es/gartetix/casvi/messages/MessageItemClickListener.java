/*
 * Opens the tapped message in a ViewMessageFragment, picking the folder from the selected tab. It
 * writes that folder back into the fragment's currentFolder, takes the message from the list it
 * was built with, and then replaces the main content frame, adding the step to the "Mensajes" back
 * stack so Back returns to the list.
 */
package es.gartetix.casvi.messages;

import android.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.MailFolder;
import es.gartetix.casvi.model.Message;

import java.util.ArrayList;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessagesFragment fragment;
    final ArrayList messages;

    MessageItemClickListener(MessagesFragment fragmento, ArrayList messages) {
        this.fragment = fragmento;
        this.messages = messages;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ViewMessageFragment viewMessageFragment = null;

        // Tab 0 maps to the inbox and tab 1 to sent; any other tab keeps whatever currentFolder
        // already held.
        if (fragment.tabHost.getCurrentTab() == 0) {
            fragment.currentFolder = MailFolder.ENTRADA;
        } else if (fragment.tabHost.getCurrentTab() == 1) {
            fragment.currentFolder = MailFolder.ENVIADOS;
        }
        switch (fragment.currentFolder) {
            case ENTRADA:
                fragment.currentFolder = MailFolder.ENTRADA;
                // The tapped position indexes the list given at construction, so it must be the list
                // the adapter shows, in the same order.
                String messageId = ((Message) messages.get(position)).getRecipientId();
                viewMessageFragment = ViewMessageFragment.newInstance(messageId,
                        MailFolder.ENTRADA);
                break;
            case ENVIADOS:
                fragment.currentFolder = MailFolder.ENVIADOS;
                // Sent messages open by their message id, while inbox entries above open by their
                // recipient id.
                messageId = ((Message) messages.get(position)).getMessageId();
                viewMessageFragment = ViewMessageFragment.newInstance(messageId,
                        MailFolder.ENVIADOS);
                break;
            default:
                break;
        }
        FragmentTransaction transacionMensajes = fragment.getFragmentManager().beginTransaction();
        transacionMensajes.replace(R.id.content_frame_main, viewMessageFragment)
                .addToBackStack("Mensajes")
                .commit();
    }

}
