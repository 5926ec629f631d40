/*
 * Handles a downloaded document. It derives a file extension from the Content-Type header and
 * writes the bytes to colegio.<ext> in the activity's external cache. It then asks the system to
 * open the file through a FileProvider content URI. A later download with the same extension
 * overwrites the file, and failures to save or open end in a toast rather than an exception.
 */
package es.gartetix.casvi.documentos;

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

class DocumentoResponseListener implements Response.Listener<NetworkResponse> {

    final DocumentosFragment fragment;

    DocumentoResponseListener(DocumentosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        // A reply that arrives after the fragment is detached is dropped here, before getActivity,
        // which returns null then, is used.
        if (!fragment.isAdded()) return;
        String mimeType = response.headers.get("Content-Type");

        // For example, "application/pdf" maps to "pdf" and the file becomes colegio.pdf. A missing
        // or unknown type gives null, and string concatenation then yields colegio.null.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType( mimeType );
        String name = "colegio." + ext;

        File file = new File( fragment.getActivity().getExternalCacheDir() , name);

        // si no se obtiene la extensión, intenta recuperar el mimetype a partir del fichero
        if (ext == null || ext == "") {
            if (Uri.fromFile( file ).getScheme().equals("content")) {
                mimeType = fragment.getActivity().getApplicationContext().getContentResolver().getType(Uri.fromFile( file ));
            } else {
                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile( file ).toString());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension( extension.toLowerCase() );
            }
        }

        try {
            // The dialog is closed before writing, so it is gone even when the write below fails.
            fragment.progressDialog.cancel();

            // escribimos en external cache
            FileOutputStream outputStream = new FileOutputStream( file );
            // The finally block closes the stream even when write throws; the outer handler then
            // shows the save error.
            try {
                outputStream.write(response.data);
            } finally {
                outputStream.close();
            }

            try {
                // crear intent para abrir con aplicaciones disponibles

                // file:// → content://
                Uri fileUri = FileProvider.getUriForFile(fragment.getActivity().getApplicationContext(),
                        "es.gartetix.casvi.fileprovider",
                        file);

                Intent intentViewer = new Intent(Intent.ACTION_VIEW);
                intentViewer.setDataAndType( fileUri, mimeType);
                intentViewer.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                // Without this grant the viewer app could not read the content URI.
                intentViewer.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );

                fragment.getActivity().startActivity(intentViewer);

            } catch (ActivityNotFoundException e) {
                Log.i("error", e.toString());
                Toast.makeText(fragment.getActivity(), R.string.noAplicacionDisponible, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.i("error", e.toString());
                Toast.makeText(fragment.getActivity(), "Error al abrir archivo", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "Error al guardar el archivo", Toast.LENGTH_LONG).show();
        }
    }
}
