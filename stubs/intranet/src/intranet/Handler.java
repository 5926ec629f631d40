package intranet;

/** Stub intranet: answers one server call. */
public interface Handler {
    Reply handle(Call call) throws Exception;
}
