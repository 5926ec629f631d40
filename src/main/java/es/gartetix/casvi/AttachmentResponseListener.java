package es.gartetix.casvi;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response.Listener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class AttachmentResponseListener implements Listener<NetworkResponse> {

    final VerAdjunto activity;
    final ProgressDialog dialog;

    AttachmentResponseListener(VerAdjunto activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(NetworkResponse response) {

        String contentType = response.headers.get("Content-Type");
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType);
        Log.d("Mimetype y extension", contentType + " " + extension);
        String disposition = response.headers.get("Content-Disposition");
        String fileName = new File(disposition.split("=")[1]).getName();

        File cacheDir = activity.getExternalCacheDir();
        File attachmentFile = new File(cacheDir, fileName);

        if (extension == null || extension == "") {

            String mimeType;
            ContentResolver contentResolver;

            Uri fileUri = Uri.fromFile(attachmentFile);
            if (fileUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                contentResolver = activity.getApplicationContext().getContentResolver();
                mimeType = contentResolver.getType(fileUri);
            } else {
                String fileExtensionUrl = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionUrl.toLowerCase());
            }
            contentType = mimeType;

        }

        try {

            if (!isInsideDirectory(cacheDir, attachmentFile)) {
                throw new IOException("Nombre de archivo no válido: " + fileName);
            }

            FileOutputStream fos = new FileOutputStream(attachmentFile);
            try {
                fos.write(response.data);
            } finally {
                fos.close();
            }

            dialog.cancel();
            try {
                Uri outputFileUri = FileProvider.getUriForFile(activity.getApplicationContext(), "es.gartetix.casvi.fileprovider", attachmentFile);
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(outputFileUri, contentType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, "No se puede abrir este tipo de archivo", Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Toast.makeText(activity, R.string.noAplicacionDisponible, Toast.LENGTH_LONG).show();
            }

        } catch (IOException e) {
            Toast.makeText(activity, "No se puede abrir este tipo de archivo", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } finally {
            activity.finish();
        }
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = (dir != null ? dir : new File("")).getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }
}
