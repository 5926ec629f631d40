package es.gartetix.casvi.comunicados;

import android.content.DialogInterface;
import android.content.Intent;

import es.gartetix.casvi.MainLoggedActivity;

class NavigateHomeListener implements DialogInterface.OnClickListener {
    final LeerComunicadoFragment fragment;

    NavigateHomeListener(LeerComunicadoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog before leaving, then starts MainLoggedActivity from the application
        // context.
        dialog.cancel();
        Intent i = new Intent(fragment.getActivity().getApplicationContext(),
                MainLoggedActivity.class);
        fragment.startActivity(i);
    }
}
