/*
 * Handles a successful reply send: it closes the progress dialog if it is showing, then shows a
 * notice whose OK button clears the reply box and returns to the message list.
 */
package es.gartetix.casvi.messages;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;

import com.android.volley.Response.Listener;

import es.gartetix.casvi.R;

class SendResponseListener2 implements Listener<String> {
final ViewMessageFragment fragment;

SendResponseListener2(final ViewMessageFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onResponse(final String response) {
    if (fragment.progressDialog.isShowing()) {
        fragment.progressDialog.cancel();
    }
    AlertDialog.Builder builder;
    DialogInterface.OnClickListener onClickListener;
    // API 23 (M) and later get SendDialogClickListener; older versions get
    // LegacySendDialogClickListener.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        builder = new AlertDialog.Builder(fragment.getActivity()).setTitle(R.string.aviso).setMessage("Mensaje enviado");
        onClickListener = new SendDialogClickListener(this);
    } else {
        builder = new AlertDialog.Builder(fragment.getActivity()).setTitle(R.string.aviso).setMessage("Mensaje enviado");
        onClickListener = new LegacySendDialogClickListener(this);
    }
    // setCancelable(false) stops back presses and outside taps from closing the notice, so the OK
    // button's listener is the only way out.
    builder.setPositiveButton(R.string.aceptar, onClickListener).setCancelable(false).setIcon(android.R.drawable.ic_dialog_alert).show();
}
}
