/*
 * Runs the start screen: onCreate asks for runtime permissions and then calls checkVersion, and
 * VersionCheckListener calls checkSession only when the server answers OK. checkSession either
 * shows the login form, whose button leads to attemptLogin and then checkLogin, or, when a session
 * is stored, fetches the user with the saved token. Several methods and the progressDialog field
 * are package-visible: VersionCheckListener calls checkSession and ChildrenQueryErrorListener
 * cancels the dialog, so the flow continues from listener callbacks. Each step queues a Volley
 * request on the shared RequestManager and returns at once.
 */
package es.gartetix.casvi;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;

import es.gartetix.casvi.model.UserData;
import es.gartetix.casvi.network.RequestManager;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Log tag that VersionCheckListener and VersionCheckErrorListener also use.
     */
    static final String TAG = "MainActivity";

    private EditText usernameInput, passwordInput;
    /**
     * Created only in checkSession, so loadPermissions relies on checkSession having run first.
     */
    private CasviHelper utils;
    String username, password;
    /**
     * Created by checkLogin or fetchData and cancelled on error paths here and in
     * ChildrenQueryErrorListener; the error dialogs call isShowing on it, so they assume one was
     * already created.
     */
    ProgressDialog progressDialog;

    void loadPermissions(UserData userData, String userToken) {
        // Records the login through the helper before the permissions query is queued; the query
        // uses the same endpoint as the user and children queries.
        utils.onLoginSuccess(this, userToken, userData);
        PermissionsRequest permisosRequest =
                new PermissionsRequest(this,
                        Request.Method.POST,
                        "https://intranet.school.example/App_Post.asp?function=consultar",
                        new PermissionsResponseListener(this),
                        new UserQueryFailureListener(this), userToken);
        RequestManager.getInstance().addToRequestQueue(permisosRequest);
    }

    void fetchData(String token) {
        // Creates a dialog only when none exists yet, so a dialog shown earlier, for example by
        // checkLogin, is kept rather than stacked under a second one.
        if (progressDialog == null) {
            progressDialog = CasviHelper.createProgressDialog(this);
            progressDialog.show();
        }
        UserQueryRequest request =
                new UserQueryRequest(this,
                        Request.Method.POST,
                        "https://intranet.school.example/App_Post.asp?function=consultar",
                        new UserQueryResponseListener(this, token),
                        new UserQueryErrorListener(this), token);
        RequestManager.getInstance().addToRequestQueue(request);
    }

    private void checkVersion() {
        // This is the screen's first network call; nothing else is sent until its reply decides
        // whether checkSession runs.
        Log.i("Versión:", CasviHelper.getAppVersion());
        VersionRequest versionRequest = new VersionRequest(this,
                                            Request.Method.POST,
                                            "https://intranet.school.example/App_Version.asp",
                                            new VersionCheckListener(this),
                                            new VersionCheckErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(versionRequest);
    }

    private void checkLogin() {
        // The dialog is shown before the request is queued and stays on screen until a listener or
        // error dialog closes it.
        progressDialog = CasviHelper.createProgressDialog(this);
        progressDialog.show();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        // The device identifier from TelephonyManager and a readable model name are sent with the
        // login request.
        String serialId = telephonyManager.getDeviceId();
        String deviceName = com.jaredrummler.android.device.DeviceName.getDeviceName();
        LoginRequest loginRequest =
                new LoginRequest(this,
                        Request.Method.POST,
                        "https://intranet.school.example/App_Post.asp?function=checkLogin",
                        new CandidateCheckListener(this),
                        new LoginErrorListener(this),
                        serialId, deviceName);
        RequestManager.getInstance().addToRequestQueue(loginRequest);
    }

    final void openHome() {
        Intent intent = new Intent(this, MainLoggedActivity.class);
        // Clearing the task removes this screen from the back stack, so Back from the home screen
        // leaves the app instead of returning to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    final void loadChildren() {
        // The request reads the token from these preferences when it is sent, so the token must
        // already be saved there.
        AppPreferences preferences = AppPreferences.getInstance();
        ChildrenQueryRequest request = new ChildrenQueryRequest(this,
                                            Request.Method.POST,
                                            "https://intranet.school.example/App_Post.asp?function=consultar",
                                            new ChildrenResponseListener(this),
                                            new ChildrenQueryErrorListener(this),
                                            preferences);
        RequestManager.getInstance().addToRequestQueue(request);
    }

    final void loadRoutes() {
        // Follows the same pattern as loadChildren, for the monitor's routes.
        AppPreferences preferences = AppPreferences.getInstance();
        MonitorRoutesRequest request = new MonitorRoutesRequest(this,
                Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar",
                new RoutesResponseListener(this),
                new ConnectionErrorListener(this),
                preferences);
        RequestManager.getInstance().addToRequestQueue(request);
    }

    final void checkSession() {
        final AppPreferences preferences = AppPreferences.getInstance();
        Log.d(TAG, "Is Logged? " + String.valueOf(preferences.isLogged()));
        utils = new CasviHelper();
        // Only the logged-out path sets a layout; the logged-in path shows just the progress
        // dialog while fetchData runs.
        if (!preferences.isLogged()) {
            setContentView(R.layout.activity_main);
            usernameInput = findViewById(R.id.etUsuario);
            passwordInput = findViewById(R.id.etPass);
            Button loginButton = findViewById(R.id.btnLogin);
            // Guarded because findViewById returns null when the layout has no such view.
            if (loginButton != null) loginButton.setOnClickListener(new RetryClickListener(this));
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            // The saved token is copied into application state before the fetch, so later screens
            // can read it without going back to preferences.
            CasviApplication.getInstance().setUserToken(preferences.getToken());
            fetchData(preferences.getToken());
        }
    }
    
    /**
     * Closes the spinner, then shows a non-cancelable dialog whose single button runs
     * RestartOnClickListener; showCredentialsError does the same with the credentials message and
     * DismissClickListener.
     */
    final void showAccessError() {
        if (progressDialog.isShowing()) progressDialog.cancel();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.errorAcceso)
            .setMessage(R.string.errorAutentificacion)
            .setNeutralButton(R.string.reintentar, new RestartOnClickListener(this))
            .setCancelable(false);
        builder.create().show();
    }

    final void showCredentialsError() {
        if (progressDialog.isShowing()) progressDialog.cancel();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.errorAcceso)
            .setMessage(R.string.errorUsuarioContrasena)
            .setNeutralButton(R.string.reintentar, new DismissClickListener(this))
            .setCancelable(false);
        builder.create().show();
    }

    final void attemptLogin() {
        // 0 means no message; app resource ids are positive, so the check below separates the two
        // cases.
        int messageId = 0;
        username = usernameInput.getText().toString();
        password = passwordInput.getText().toString();
        // Example: an empty user with a filled password gives introducirUsuario, and a filled user
        // with an empty password falls to the last branch and gives introducirContrasena. Only
        // when both are filled does checkLogin run, which leaves messageId at 0, so no toast is
        // shown.
        if (username.isEmpty() && password.isEmpty()) messageId = R.string.usuarioContrasena;
        else if (username.isEmpty()) messageId = R.string.introducirUsuario;
        else if (!password.isEmpty()) checkLogin();
        else messageId = R.string.introducirContrasena;
        if (messageId > 0) Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runtime permissions exist from Android 6.0 (API 23); below that they are granted at
        // install time and this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.i("Device", "Version >= 6.0");
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this,
                                                   Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED)
                android.support.v4.app.ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            // Each missing permission gets its own request, code 1 for phone state and code 2 for
            // storage, and onRequestPermissionsResult receives the answers by those codes.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this,
                                                   Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
                android.support.v4.app.ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }
        // Runs at once without waiting for the permission answers, so the version check and the
        // permission dialogs can be on screen together.
        checkVersion();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as when the request is interrupted, counts as a denial just
        // like an explicit refusal; a grant shows nothing.
        switch (requestCode) {
            case 1:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // The dialog cannot be dismissed with Back or an outside tap: Accept restarts
                    // MainActivity to ask again, and Cancel finishes it.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
                            .setTitle(R.string.permisosAdd)
                            .setMessage(R.string.identificador)
                            .setPositiveButton(R.string.aceptar, new RestartOnPhonePermissionClickListener(this))
                            .setNegativeButton(R.string.cancelar, new ExitOnClickListener(this))
                            .setCancelable(false)
                            .setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                }
                break;
            case 2:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
                            .setTitle(R.string.permisosAdd)
                            .setMessage(R.string.permisosTmp)
                            .setPositiveButton(R.string.aceptar, new RestartOnTempPermissionClickListener(this))
                            .setNegativeButton(R.string.cancelar, new ExitOnTempPermissionClickListener(this))
                            .setCancelable(false)
                            .setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                }
                break;
            // Code 3 uses the storage restart and exit listeners with the generic permissions
            // message.
            case 3:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
                            .setTitle(R.string.permisosAdd)
                            .setMessage(R.string.permisosAdd)
                            .setPositiveButton(R.string.aceptar, new RestartOnStoragePermissionClickListener(this))
                            .setNegativeButton(R.string.cancelar, new ExitOnStoragePermissionClickListener(this))
                            .setCancelable(false)
                            .setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                }
        }
    }
}
