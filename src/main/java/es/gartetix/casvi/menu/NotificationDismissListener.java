package es.gartetix.casvi.menu;

import android.content.DialogInterface;

class NotificationDismissListener implements DialogInterface.OnClickListener {
    final NotificationReceiver fragment;
    final String owner;

    NotificationDismissListener(NotificationReceiver receiver, String tag) {
        fragment = receiver;
        owner = tag;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //cancelamos la notificación
        MainFragment.cancelNotification(fragment.owner.getActivity(), owner);
    }
}
