package es.gartetix.casvi.messages;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

import es.gartetix.casvi.R;

/**
 * Sends a reply to the shown message and refuses to send when the reply text is empty.
 */
class ReplySendClickListener implements View.OnClickListener {
    final ViewMessageFragment fragment;

    ReplySendClickListener(ViewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // With empty text, a warning that can't be cancelled is shown and nothing is sent; only
        // the OK button closes it.
        if (fragment.replyText.getText().toString().length() <= 0) {
            // From API 23 the dialog uses the fragment's context; below that it uses the activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                (new AlertDialog.Builder(fragment.getContext())).setTitle(R.string.aviso).setMessage("Debe introducir texto").setPositiveButton(R.string.aceptar, new DialogDismissListener(this)).setCancelable(false).setIcon(android.R.drawable.ic_dialog_alert).show();
                return;
            } else {
                (new AlertDialog.Builder(fragment.getActivity())).setTitle(R.string.aviso).setMessage("Debe introducir texto").setPositiveButton(R.string.aceptar, new DialogDismissListener2(this)).setCancelable(false).setIcon(android.R.drawable.ic_dialog_alert).show();
                return;
            }
        }
        // "RE:" is prefixed with no space, so "Hola" becomes "RE:Hola".
        String subject = "RE:" + fragment.subjectView.getText().toString();
        // The body is the reply, then a dashed separator, then the original body quoted below it.
        String body = fragment.replyText.getText().toString() + "\n\n-----------------------------------------------\n\n";
        body = body + fragment.messageBody;
        fragment.sendMessage(fragment.senderId, subject, body, "0");
    }
}
