/*
 * Receives the local broadcasts that MainFragment registers for while it is resumed. Each
 * broadcast refreshes the current menu adapter and opens an alert showing the "message" extra.
 * Confirming the alert cancels the notification tagged with the "tipo" extra, through
 * NotificationDismissListener.
 */
package es.gartetix.casvi.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import es.gartetix.casvi.R;

class NotificationReceiver extends BroadcastReceiver {
    final MainFragment owner;

    NotificationReceiver(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //when a notification is received while the fragment is active, it is shown in a dialog
        Log.d("RecyclerViewFragment", "Mensaje Recibido");
        String message = intent.getStringExtra("message");
        String origin = intent.getStringExtra("tipo");
        // Only asks the current adapter to rebind its existing items; the item list itself is not
        // rebuilt here.
        owner.adapter.notifyDataSetChanged();
        // The fragment's activity is used as the dialog context; the receiver is registered only
        // between onResume and onPause.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());

        builder.setTitle(R.string.atencion);
        builder.setMessage(message);

        builder.setPositiveButton(R.string.aceptar, new NotificationDismissListener(this, origin));
        builder.show();
    }
}
