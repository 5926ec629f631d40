/*
 * Saves a downloaded group document to the app's external cache and opens it in another app. The
 * file extension comes from the reply's Content-Type, the bytes are written to documento.<ext>,
 * and a FileProvider content URI with read permission is passed in an ACTION_VIEW intent. Failures
 * while saving and failures while opening are reported with separate toasts.
 */
package es.gartetix.casvi.infogrupo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import es.gartetix.casvi.R;

import java.io.File;
import java.io.FileOutputStream;

class DocumentResponseListener implements Response.Listener<NetworkResponse> {
    final InfoGrupoFragment fragment;

    DocumentResponseListener(InfoGrupoFragment infoGrupoFragment) {
        this.fragment = infoGrupoFragment;
    }

    @Override
    public void onResponse(NetworkResponse documentResponse) {
        // A detached fragment has no activity to write into or start from, so the reply is
        // dropped.
        if (!this.fragment.isAdded()) return;
        String contentType = documentResponse.headers.get("Content-Type");
        // For example, application/pdf maps to pdf, which gives the name documento.pdf.
        String fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType);
        String fileName = "documento." + fileExt;
        // The name depends only on the extension, so a later document of the same type overwrites
        // this file.
        File file = new File(this.fragment.getActivity().getExternalCacheDir(), fileName);
        // When the extension is unknown, the MIME type is worked out again from the file's own
        // URI.
        if (fileExt == null || fileExt == "") {
            String type = null;
            Uri uri = Uri.fromFile(file);
            if (uri.getScheme().equals("content")) {
                type = this.fragment.getActivity().getApplicationContext().getContentResolver().getType(Uri.fromFile(file));
            } else {
                type = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.toLowerCase());
            }
            contentType = type;
        }
        try {
            // The dialog is dismissed before writing, so it closes whether or not the save
            // succeeds.
            this.fragment.progressDialog.cancel();
            FileOutputStream fout = new FileOutputStream(file);
            try {
                fout.write(documentResponse.data);
            } finally {
                fout.close();
            }
            try {
                // The authority must match the FileProvider declared in the manifest, and the
                // cache directory must be one of its configured paths.
                Uri contentUri = FileProvider.getUriForFile(this.fragment.getActivity().getApplicationContext(), "es.gartetix.casvi.fileprovider", file);
                Intent goIntent = new Intent(Intent.ACTION_VIEW);
                goIntent.setDataAndType(contentUri, contentType);
                goIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                goIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                this.fragment.getActivity().startActivity(goIntent);
            } catch (ActivityNotFoundException e) {
                Log.i("error", e.toString());
                Toast.makeText(this.fragment.getActivity(), R.string.noAplicacionDisponible, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.i("error", e.toString());
                Toast.makeText(this.fragment.getActivity(), "Error al abrir archivo", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.fragment.getActivity(), "Error al guardar el archivo", Toast.LENGTH_LONG).show();
        }
    }
}
