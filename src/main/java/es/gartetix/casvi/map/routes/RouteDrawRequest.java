package es.gartetix.casvi.map.routes;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class RouteDrawRequest extends b.a.a.a.m {
    final AppPreferences queryFilter;
    final RoutesMapFragment routeMapFragment;

    RouteDrawRequest(RoutesMapFragment routeMapFragment, int histoCli, String urlDraw, b.a.a.r.b_2<String> routeErrorListener, b.a.a.r.a_2 routeDrawErrorListener, AppPreferences filter) {
        super(histoCli, urlDraw, routeErrorListener, routeDrawErrorListener);
        this.routeMapFragment = routeMapFragment;
        this.queryFilter = filter;
    }

    @Override
    protected Map<String,String> g(){
        // The fragment fields are read each time this map is built. "desde" carries the id that
        // MarkersRunnable left in defaultValue.
        Map<String,String> parameters=new HashMap<>();
        parameters.put("nQuery", "QUERY_PINTA_RUTA");
        parameters.put("idRuta", routeMapFragment.routeName);
        parameters.put("rutaM", routeMapFragment.morningFlag);
        parameters.put("rutaT", routeMapFragment.afternoonFlag);
        parameters.put("dia", routeMapFragment.date);
        parameters.put("desde", routeMapFragment.defaultValue);
        parameters.put("whereClausure", queryFilter.getToken());
        return parameters;
    }
}
