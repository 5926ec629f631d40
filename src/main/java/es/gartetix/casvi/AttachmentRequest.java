package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

import b.a.a.m;
import b.a.a.r.a_2;
import b.a.a.r.b_2;

import es.gartetix.casvi.model.Attachment;
import es.gartetix.casvi.network.CasviRequest;

class AttachmentRequest extends CasviRequest {

    final VerAdjunto activity;
    final String messageId;
    final Attachment attachment;

    AttachmentRequest(VerAdjunto activity,
                      int method,
                      String url,
                      a_2 errorListener,
                      b_2<m> responseListener, String messageId, Attachment attachment) {
        super(method, url, errorListener, responseListener);
        this.activity = activity;
        this.messageId = messageId;
        this.attachment = attachment;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CasviApplication.getInstance().getUserId());
        params.put("idmensaje", messageId);
        params.put("doc", attachment.getAttachmentId());
        return params;
    }
}
