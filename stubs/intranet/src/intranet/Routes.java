package intranet;

import java.util.HashMap;
import java.util.Map;

/** Stub intranet: the handlers by path, by App_Post.asp function and by consultar's nQuery. */
public class Routes {
    final Map<String, Handler> paths = new HashMap<>();
    final Map<String, Handler> functions = new HashMap<>();
    final Map<String, Handler> queries = new HashMap<>();

    public void path(String path, Handler h) {
        paths.put(path, h);
    }

    public void function(String name, Handler h) {
        functions.put(name, h);
    }

    public void query(String nQuery, Handler h) {
        queries.put(nQuery, h);
    }
}
