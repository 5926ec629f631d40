package es.gartetix.casvi;

import android.content.DialogInterface;

class RestartOnClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    RestartOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CasviHelper.logout(activity);
        activity.finish();
        activity.startActivity(activity.getIntent());
    }
}
