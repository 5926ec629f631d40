/*
 * Runnable that moves from SplashActivity to MainActivity and finishes the splash so Back cannot
 * return to it; when it runs depends on the caller that posts it.
 */
package es.gartetix.casvi;

import android.content.Intent;

class SplashNavigator implements Runnable {
    final SplashActivity activity;

    SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
