package es.gartetix.casvi.funciones.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

import es.gartetix.casvi.CasviApplication;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * Servicio de gestión del proceso de registro InstanceID para GCM.
 */
public class RegistrationIntentService extends IntentService {

    /**
     * Constructor
     */
    public RegistrationIntentService() {
        super("RegIntentService");
    }

    /**
     * This only adds jitter to the first backoff, so devices that fail together do not retry in
     * step.
     */
    private final Random random = new Random();

    // Constantes de registro en el servidor por Post
    // intervalo de espera del primer intento de POST fallido (en ms)
    private static final int BACKOFF_MILLI_SECONDS = 2000;
    // número máximo de intentos de POST
    private static final int MAX_ATTEMPTS = 5;

    /**
     * Envía el token GCM registrado al servidor Web e imprime un log
     */
    private void sendTokenToServer(String token) throws IOException {
        // registerDevice throws the last IOException when every attempt fails, so the token is not
        // marked as sent.
        CasviApplication casviApp = CasviApplication.getInstance();
        Log.d("Token GCM", token);
        casviApp.setRegistrationToken(token);
        registerDevice(casviApp.getLoggedUserId(), casviApp.getPupilName(), casviApp.getUserToken(), token);
    }

    /**
     * Throws IllegalArgumentException for a malformed endpoint, and IOException for any network
     * error or non-200 status.
     */
    private static void postFormData(String endpoint, Map<String, String> params) throws IOException {
        URL url;
        try {
            url = new URL(endpoint);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("URL no válida: " + endpoint);
        }
        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // construye el body POST usando los parámetros
        while (iterator.hasNext()) {
            // Keys and values are appended as they are, with no encoding, so values must already
            // be form-safe. For {a=1, b=2} the body is "a=1&b=2", in HashMap iteration order.
            Map.Entry<String, String> param = iterator.next();
            bodyBuilder.append(param.getKey()).append('=')
                    .append(param.getValue());
            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }
        String body = bodyBuilder.toString();
        Log.v("RegIntentService", "Posting to " + url);
        // Android's default charset is UTF-8, which matches the Content-Type header.
        byte[] bytes = body.getBytes();
        HttpURLConnection conn = null;
        try {
            Log.d("URL", "> " + url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // The declared length is the byte count, not the character count. Writing a different
            // number of bytes fails the request.
            conn.setFixedLengthStreamingMode(bytes.length);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            // Post the request
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            // Manejamos la respuesta
            int status = conn.getResponseCode();
            // Only 200 counts as success. A 201 or 204 is retried like an error.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Post failed with error code " + status);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Registra el dispositivo en el servidor enviando el token GCM
     *
     * @param userId    Valor enviado como idUsuario
     * @param pupilName Valor enviado como name
     * @param token     Valor enviado como token
     * @param tokenGCM  Token registrado para GCM
     */
    void registerDevice(String userId, String pupilName, String token, String tokenGCM) throws IOException {
        Log.i("RegIntentService", "Registrando dispositivo... (regId = " + tokenGCM + ")");
        // Parámetros POST para el registro
        Map<String, String> params = new HashMap<>();
        params.put("idUsuario", userId);
        params.put("name", pupilName);
        params.put("token", token);
        params.put("regId", tokenGCM);
        // The first wait is 2000–2999 ms and doubles after each failure. Starting from 2500, the
        // waits are 2500, 5000, 10000 and 20000 ms: at most four sleeps for five attempts.
        long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000); // Espera exponencial para el registro del dispositivo
        // Registro del dispositivo, intentando hasta MAX_ATTEMPTS si produce error
        for (int i = 1; i <= MAX_ATTEMPTS; i++) {
            Log.d("RegIntentService", "Attempt #" + i + " to register");
            try {
                String servlet_url = "https://intranet.school.example/App_notifRegister.asp";
                postFormData(servlet_url, params);
                return;
            } catch (IOException e) {
                Log.e("RegIntentService", "Failed to register on attempt " + i + ":" + e);
                // There is no sleep after the last failed attempt.
                if (i == MAX_ATTEMPTS) {
                    throw e;
                }
                try {
                    Log.d("RegIntentService", "Sleeping for " + backoff + " ms before retry");
                    Thread.sleep(backoff);
                } catch (InterruptedException e1) {
                    // Hilo interrumpido: se abandonan los reintentos
                    Log.d("RegIntentService", "Thread interrupted: abort remaining retries!");
                    // This restores the interrupt flag that catching InterruptedException cleared.
                    Thread.currentThread().interrupt();
                    return;
                }
                // Incrementar el backoff en 2
                backoff *= 2;
            }
        }
    }

    /**
     * Llama al InstanceID y registra el token de GCM
     *
     * @param intent (no utilizado)
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Any exception, including a failed token fetch, stores sentTokenToServer as false.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String token;
        try {
            // Obtiene token GCM
            InstanceID instanceID = InstanceID.getInstance(this);
            token = instanceID.getToken("YOUR_GCM_SENDER_ID", "GCM", null);
            Log.i("RegIntentService", "GCM Registration Token: " + token);
            // Envía el token al servidor
            sendTokenToServer(token);
            // Guarda el estado de registro en las Preferences
            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
        } catch (Exception e) {
            Log.d("RegIntentService", "Failed to complete token refresh", e);
            // Si no existe el token, se pone a false y se registrará de nuevo
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        // Notifica que el registro ha terminado
        Intent registrationComplete = new Intent("registrationComplete");
        // The broadcast is sent in both outcomes. Listeners read sentTokenToServer to learn
        // whether registration succeeded.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
