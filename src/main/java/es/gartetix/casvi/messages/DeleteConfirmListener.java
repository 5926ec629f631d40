/*
 * Dialog button handler that, when pressed, queues a POST asking the server to delete one message,
 * identified by the id stored here.
 */
package es.gartetix.casvi.messages;

import android.content.DialogInterface;

import com.android.volley.Request;

import es.gartetix.casvi.network.RequestManager;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
final ViewMessageFragment fragment;
final String messageId;

DeleteConfirmListener(final ViewMessageFragment fragment, final String messageId) {
    this.fragment = fragment;
    this.messageId = messageId;
}

@Override
public void onClick(final DialogInterface dialogInterface, final int which) {
    // A new request is built on each press; DeleteMessageRequest reads messageId back from this
    // listener when Volley builds its form, and RefreshOnDeleteListener and EmptyErrorListener
    // receive the outcome.
    RequestManager.getInstance().addToRequestQueue(new DeleteMessageRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar", new RefreshOnDeleteListener(this), new EmptyErrorListener(this)));
}
}
