package es.gartetix.casvi.network;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import es.gartetix.casvi.CasviApplication;

/**
 * Clase que gestiona todas las llamadas a peticiones http a través del uso de Volley
 */
public class RequestManager {

    private static RequestManager instance;
    private static Context context;
    private RequestQueue requestQueue;

    /**
     * Constructor de la clase singleton
     */
    private RequestManager() {
        // The context must be set before getRequestQueue runs, because that method reads it.
        // CasviApplication.getInstance() must already return an instance at this point.
        context = CasviApplication.getInstance();
        this.requestQueue = getRequestQueue();
    }

    /**
     * Método que devuelve la instancia única de esta clase
     */
    public static synchronized RequestManager getInstance() {
        // The method is synchronized, so concurrent first calls cannot build two instances, each
        // with its own queue.
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * Método que devuelve la cola de peticiones (o crea una nueva si es null)
     *
     * @return La cola que gestiona todas las peticiones a la Api
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The queue is always given the application context, never the caller's context.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Método usado para añadir la petición pasada a la cola de peticiones asíncronas
     *
     * @param request Petición a añadir a la cola
     */
    public <T> void addToRequestQueue(Request<T> request) {
        // Política de reintentos: 10000 ms de espera, 3 reintentos, multiplicador 1.0
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                3,
                1.0F));
        getRequestQueue().add(request);
    }

}
