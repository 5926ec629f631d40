/*
 * Saves a downloaded document and opens it in another app. The response's Content-Type header
 * gives the MIME type, which picks the file extension. The bytes are written to a fixed-name file
 * in the external cache directory. The file is then shared through a FileProvider content URI in
 * an ACTION_VIEW intent. Save failures and open failures are reported with different toasts.
 */
package es.gartetix.casvi.horario;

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

class DocumentSuccessListener implements Response.Listener<NetworkResponse> {
    final HorarioFragment fragment;

    DocumentSuccessListener(HorarioFragment horarioFragment) {
        this.fragment = horarioFragment;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        // A fragment that is no longer attached has no activity to write to or launch from, so the
        // reply is dropped.
        if (!this.fragment.isAdded()) return;
        String mimeType = response.headers.get("Content-Type");
        String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        // For example, Content-Type application/pdf gives the extension pdf and the file
        // escuela.pdf. Each later download of the same type overwrites that file.
        String fileName = "escuela." + extensionFromMimeType;
        File file = new File(this.fragment.getActivity().getExternalCacheDir(), fileName);
        // Unknown Content-Type: guess the MIME type from the saved file instead
        if (extensionFromMimeType == null || extensionFromMimeType == "") {
            if (Uri.fromFile(file).getScheme().equals("content")) {
                mimeType = this.fragment.getActivity().getApplicationContext().getContentResolver().getType(Uri.fromFile(file));
            } else {
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl.toLowerCase());
            }
        }
        try {
            // The dialog is closed before writing, so it is gone whether saving or opening then
            // succeeds or fails.
            this.fragment.progressDialog.cancel();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // The finally block closes the stream even when the write throws; the exception then
            // reaches the outer catch and its save-error toast.
            try {
                fileOutputStream.write(response.data);
            } finally {
                fileOutputStream.close();
            }
            Intent intent;
            try {
                // The authority string must match a FileProvider declared by the app, and the file
                // must lie in one of that provider's configured paths. Otherwise getUriForFile
                // throws, and the generic catch below shows its toast.
                Uri uri = FileProvider.getUriForFile(this.fragment.getActivity().getApplicationContext(), "es.gartetix.casvi.fileprovider", file);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, mimeType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without this grant, the viewing app could not read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                this.fragment.getActivity().startActivity(intent);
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
