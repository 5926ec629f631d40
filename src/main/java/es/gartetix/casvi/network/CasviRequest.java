package es.gartetix.casvi.network;

import b.a.a.a.h;
import b.a.a.m;
import b.a.a.p;
import b.a.a.r;

/**
 * Petición que entrega al listener la respuesta de red sin procesar
 */
public class CasviRequest extends p {

    private final r.b_2<m> listener;

    /**
     * Only the success listener is kept here. The error listener goes to the superclass.
     */
    public CasviRequest(int method, String url, r.a_2 errorListener, r.b_2<m> listener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    // Devuelve la respuesta de red tal cual, con sus cabeceras de caché
    @Override
    protected r<m> a(m response) {
        return r.a(response, h.a(response));
    }

    @Override
    protected void a(Object response) {
        // Siempre mandará la respuesta al listener
        notifyListener((m) response);
    }

    /**
     * The cast in a(Object) relies on a(m) always wrapping the m it receives.
     */
    protected void notifyListener(m response) {
        listener.a(response);
    }
}
