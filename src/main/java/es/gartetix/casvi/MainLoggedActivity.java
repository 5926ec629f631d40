/*
 * Hosts the screens shown after login in one content frame, starting with MainFragment. It picks a
 * school theme from the school code before inflating its layout, listens for
 * "registrationComplete" local broadcasts only while resumed, and refreshes the badge through
 * NotificationHelper when paused.
 */
package es.gartetix.casvi;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import es.gartetix.casvi.funciones.gcm.NotificationHelper;
import es.gartetix.casvi.menu.MainFragment;

public class MainLoggedActivity extends android.support.v7.app.AppCompatActivity {
    private BroadcastReceiver receiver;

    public void createReceiver() {
        receiver = new RegistrationReceiver(this);
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) getFragmentManager().popBackStack();
        else super.onBackPressed();
        // When one entry remains, the title goes back to the user's name from CasviApplication,
        // which must hold user data by then.
        if (getFragmentManager().getBackStackEntryCount() == 1) {
            setTitle(CasviApplication.getInstance().getUserData().getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String school_code = CasviApplication.getInstance().getSchoolCode();
        // setTheme must come before setContentView to affect the inflated views. Checks run in
        // order, so a code containing both "1" and "2", such as "12", gets Villaviciosa; a code
        // with none of the three digits keeps the manifest theme, and a null code throws.
        if (school_code.contains("1")) setTheme(R.style.Villaviciosa);
        else if (school_code.contains("2")) setTheme(R.style.Boadilla);
        else if (school_code.contains("3")) setTheme(R.style.TresCantos);
        setContentView(R.layout.activity_main_logged);
        createReceiver();
        getFragmentManager().beginTransaction().replace(R.id.content_frame_main,
                MainFragment.newInstance()).commit();
    }

    @Override
    protected void onPause() {
        // Unregistering here mirrors the registration in onResume, so the receiver is attached
        // only while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        NotificationHelper.updateBadge(getApplicationContext());
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("registrationComplete"));
    }

    /** The location settings screen, opened for the monitor's map, answers here: the map waits for it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only to the fragment currently in the content frame; when the frame is empty,
        // the result goes no further than super.
        android.app.Fragment screen = getFragmentManager().findFragmentById(R.id.content_frame_main);
        if (screen != null) {
            screen.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(title);
    }
}
