package es.gartetix.casvi.comunicados;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final LeerComunicadoFragment fragment;

    CancelListener(LeerComunicadoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; the screen stays as it is.
        dialog.cancel();
    }
}
