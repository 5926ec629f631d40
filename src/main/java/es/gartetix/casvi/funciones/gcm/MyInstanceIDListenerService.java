package es.gartetix.casvi.funciones.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Servicio de escucha para el InstanceID de GCM.
 * Se ejecuta si se produce un cambio en el id de registro del dispositivo
 * para volver a registrarlo con el nuevo id y empezar a recibir notificaciones push.
 */
public class MyInstanceIDListenerService extends InstanceIDListenerService {

    /**
     * Se llama si InstanceID token se actualiza
     */
    @Override
    public void onTokenRefresh() {
        // Fetch updated Instance ID token and notify our app's server of any changes (if applicable).
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // Registration does network I/O and sleeps between retries, so it runs on the
        // IntentService worker thread rather than in this callback.
        startService(intent);
    }
}
