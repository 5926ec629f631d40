/*
 * Accept-button handler of the notification dialog. It cancels the system notification whose tag
 * is the broadcast's "tipo" extra, using MainFragment's activity as the Context.
 */
package es.gartetix.casvi.menu;

import android.content.DialogInterface;

class NotificationDismissListener implements DialogInterface.OnClickListener {
    final NotificationReceiver receiver;
    final String tag;

    NotificationDismissListener(NotificationReceiver receiver, String tag) {
        this.receiver = receiver;
        this.tag = tag;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //cancelamos la notificación
        MainFragment.cancelNotification(receiver.owner.getActivity(), tag);
    }
}
