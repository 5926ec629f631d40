package es.gartetix.casvi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.ListView;

import com.android.volley.Request;

import es.gartetix.casvi.funciones.gcm.RegistrationIntentService;
import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.UserData;
import es.gartetix.casvi.network.RequestManager;

import java.io.IOException;
import java.util.List;

public class CasviHelper {

    static final String TAG = "i";

    /**
     * @param id Id that you are looking for in the children list of the app.
     * @return {@link Alumno} Corresponding with the id provided.
     */
    public static Alumno findChildById(String id) {

        List<Alumno> children = CasviApplication.getInstance().getChildren();
        for (Alumno child : children) {
            if (child.getId() != null && child.getId().equals(id)) {
                return child;
            }
        }
        return null;
    }

    public static void logout(Activity activity) {
        AppPreferences appPreferences = AppPreferences.getInstance();
        appPreferences.saveSession(null, false, null, null);
        appPreferences.clearCounters();
        CasviApplication.getInstance().setUserData(null);
        CasviApplication.getInstance().setLoggedIn(false);

        TelephonyManager mngr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String id = mngr.getDeviceId();

        LogoutRequest logoutRequest = new LogoutRequest(
                Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=logout",
                new LogoutSuccessListener(),
                new LogoutErrorListener(),
                id
        );

        // Access the RequestQueue through your singleton class.
        RequestManager.getInstance().addToRequestQueue(logoutRequest);

        CasviApplication app = CasviApplication.getInstance();
        com.google.android.gms.gcm.GoogleCloudMessaging.getInstance(app).close();

        com.google.android.gms.iid.InstanceID instanceID = com.google.android.gms.iid.InstanceID.getInstance(app);
        try {
            instanceID.deleteInstanceID();

        } catch (IOException e) {
            e.printStackTrace();
        }
        UnregisterRequest unregisterRequest = new UnregisterRequest(
                Request.Method.POST,
                "https://intranet.school.example/App_notifRegisterDel.asp",
                new UnregisterSuccessListener(),
                new UnregisterErrorListener()
        );

        // Access the RequestQueue through your singleton class.
        RequestManager.getInstance().addToRequestQueue(unregisterRequest);

        Intent i = new Intent(activity, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }

    public static void showConnectionError(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.errorConexion)
                .setMessage(R.string.errorServidor)
                .setNeutralButton(R.string.salir, new FinishOnClickListener(context))
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public static void showReadError(Context context, FragmentManager fragmentManager) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.errorLectura)
                .setMessage(R.string.errorContenido)
                .setNeutralButton(R.string.volver, new MainFragmentClickListener(fragmentManager))
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public static void applyFooterBackground(ListView listView) {
        String codigoCentro = CasviApplication.getInstance().getSchoolCode();

        if (codigoCentro.contains("1")) {
            listView.setBackgroundResource(R.drawable.footer2_casvi);
        } else if (codigoCentro.contains("2")) {
            listView.setBackgroundResource(R.drawable.footer3_casvi);
        } else if (codigoCentro.contains("3")) {
            listView.setBackgroundResource(R.drawable.footer2_casvi);
        }
    }

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.cargando));
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static GradientDrawable createBorderDrawable() {
        GradientDrawable border = new GradientDrawable();
        border.setStroke(3, Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        border.setCornerRadius(10);
        return border;
    }

    public static GradientDrawable createRoundedDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(180);
        gd.setColor(Color.parseColor("#D8BFD8"));
        return gd;
    }

    public static String getAppVersion() {
        Context context = CasviApplication.getInstance();
        String version;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "error al leer la versión";
        }
        return version;
    }

    public void onLoginSuccess(Context context, String userToken, UserData userData) {

        // Guarda en preferencias de la App
        AppPreferences.getInstance().saveSession(
                userToken,
                true,
                userData.getSchoolCode(),
                userData.getUserId()
        );

        CasviApplication app = CasviApplication.getInstance();
        app.setUserToken(userToken);
        app.setLoggedUserId(userData.getUserId());
        app.setLoggedIn(true);
        app.setSchoolCode(userData.getSchoolCode());
        app.setUserData(userData);
        app.setPupilId(userData.getCenterName());
        app.setPupilName(userData.getPupilName());

        String nombreCentro;

        switch (app.getSchoolCode()) {
            case "1":
                app.setSchoolColor("#268cd6");
                nombreCentro = "Castillos de Villaciciosa";
                Log.i("Centro:", nombreCentro);
                break;
            case "2":
                app.setSchoolColor("#ac2246");
                nombreCentro = "Boadilla del Monte";
                Log.i("Centro:", nombreCentro);
                break;
            case "3":
                app.setSchoolColor("#002868");
                nombreCentro = "Trescantos";
                Log.i("Centro:", nombreCentro);
                break;
        }

        // Aquí se inicia el servicio
        Intent intent = new Intent(context, RegistrationIntentService.class);
        context.startService(intent);
    }
}
