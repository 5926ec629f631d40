package intranet;

/** Stub intranet: one part of the app's server calls, registered on the server's routes. */
public interface Part {
    void register(Routes r);
}
