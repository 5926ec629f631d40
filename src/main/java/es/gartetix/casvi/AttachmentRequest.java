package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import es.gartetix.casvi.model.Attachment;
import es.gartetix.casvi.network.CasviRequest;

class AttachmentRequest extends CasviRequest {

    final VerAdjunto activity;
    final String messageId;
    final Attachment attachment;

    AttachmentRequest(VerAdjunto activity,
                      int method,
                      String url,
                      ErrorListener errorListener,
                      Listener<NetworkResponse> responseListener, String messageId, Attachment attachment) {
        super(method, url, errorListener, responseListener);
        this.activity = activity;
        this.messageId = messageId;
        this.attachment = attachment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CasviApplication.getInstance().getUserToken());
        params.put("idmensaje", messageId);
        params.put("doc", attachment.getAttachmentId());
        return params;
    }
}
