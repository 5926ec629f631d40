package es.gartetix.casvi.network;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Petición que entrega al listener la respuesta de red sin procesar
 */
public class CasviRequest extends Request {

    private final Response.Listener<NetworkResponse> listener;

    /**
     * Only the success listener is kept here. The error listener goes to the superclass.
     */
    public CasviRequest(int method, String url, Response.ErrorListener errorListener, Response.Listener<NetworkResponse> listener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    // Devuelve la respuesta de red tal cual, con sus cabeceras de caché
    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        // Siempre mandará la respuesta al listener
        notifyListener((NetworkResponse) response);
    }

    /**
     * The cast in deliverResponse(Object) relies on parseNetworkResponse always wrapping the NetworkResponse it receives.
     */
    protected void notifyListener(NetworkResponse response) {
        listener.onResponse(response);
    }
}
