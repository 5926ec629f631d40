package es.gartetix.casvi.map.routes;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class StopMarkerRequest extends b.a.a.a.m {
    final RoutesMapFragment routeMapFragment;
    final AppPreferences queryFilter;

    StopMarkerRequest(RoutesMapFragment routeMapFragment, int histoCli, String urlDraw, b.a.a.r.b_2<String> s, b.a.a.r.a_2 routeMapNetworkErrorListener, AppPreferences filter) {
        super(histoCli, urlDraw, s, routeMapNetworkErrorListener);
        this.routeMapFragment = routeMapFragment;
        this.queryFilter = filter;
    }

    @Override
    protected Map<String,String> g(){
        // stopId is read from the fragment each time this map is built.
        Map<String,String> parameters=new HashMap<>();
        parameters.put("nQuery", "QUERY_RUTA_PARADA");
        parameters.put("idParada", routeMapFragment.stopId);
        parameters.put("whereClausure", queryFilter.getToken());
        return parameters;
    }

}
