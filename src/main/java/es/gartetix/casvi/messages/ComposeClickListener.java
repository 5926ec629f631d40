/*
 * Click handler for the compose button that replaces the main content frame with an empty message
 * form.
 */
package es.gartetix.casvi.messages;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.MailFolder;

class ComposeClickListener implements View.OnClickListener {

    final MessagesFragment fragment;
    final FragmentManager fragmentManager;

    ComposeClickListener(MessagesFragment fragmento, FragmentManager fragmentManager) {
        this.fragment = fragmento;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View view) {
        Fragment redactarFragment;
        // Profile type "7" gets ComposeMessageFragment and every other profile gets
        // ComposeMessageFragment2; both start as MailFolder.NUEVO with message id "0".
        if (CasviApplication.getInstance().getUserData().getProfileType().equals("7")) {
            redactarFragment = ComposeMessageFragment
                    .newInstance(MailFolder.NUEVO, "0");
        } else {
            redactarFragment = ComposeMessageFragment2
                    .newInstance(MailFolder.NUEVO, "0", "");
        }

        // Adding the transaction to the "Mensajes" back stack lets Back return to the message
        // list.
        fragmentManager.beginTransaction().replace(R.id.content_frame_main,
                redactarFragment)
                .addToBackStack("Mensajes").commit();
    }

}
