package es.gartetix.casvi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Request;

import es.gartetix.casvi.model.Attachment;
import es.gartetix.casvi.network.RequestManager;

public class VerAdjunto extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Attachment attachment = getIntent().getExtras().getParcelable("adjunto");
        String idMessage = getIntent().getExtras().getString("idMensaje");
        if(attachment!=null)Log.d("adjunto", attachment.getFileName());
        final ProgressDialog dialog = new ProgressDialog(VerAdjunto.this);
        dialog.setMessage(getApplicationContext().getString(R.string.descargarArchivo));
        dialog.setCancelable(false);
        dialog.show();

        AttachmentRequest attachmentRequest = new AttachmentRequest(
                this,
                Request.Method.POST, "https://intranet.school.example/App_VerAdjunto.asp",
                new AttachmentErrorListener(this),
                new AttachmentResponseListener(this, dialog), idMessage, attachment);

        // Access the RequestQueue through your singleton class.
        RequestManager.getInstance().addToRequestQueue(attachmentRequest);
    }
}
