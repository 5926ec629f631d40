/*
 * Receiver that MainLoggedActivity registers for "registrationComplete" broadcasts; its onReceive
 * body is empty, so a delivered broadcast changes nothing.
 */
package es.gartetix.casvi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RegistrationReceiver extends BroadcastReceiver {
    final MainLoggedActivity activity;

    RegistrationReceiver(MainLoggedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {}
}
