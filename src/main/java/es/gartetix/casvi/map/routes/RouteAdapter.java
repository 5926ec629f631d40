/*
 * Supplies the rows of RouteListFragment's list from a list of Route objects. Each row shows the
 * route name under an icon tinted with the application's school colour. The list is held by
 * reference, so the rows reflect what it holds whenever the list view asks.
 */
package es.gartetix.casvi.map.routes;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Route;

import java.util.ArrayList;

/**
 * Lists routes by name; every row icon is tinted with the application's school colour.
 */
class RouteAdapter extends BaseAdapter implements ListAdapter {
    private final Context context;
    private final ArrayList<Route> routes;

    public RouteAdapter(Context context, ArrayList<Route> list) {
        this.context = context;
        this.routes = list;
    }

    @Override
    public int getCount() {
        return routes.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the route id parsed as a long. A route id that is not a number throws
        // NumberFormatException here.
        return Long.valueOf(routes.get(position).getRouteId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Route route = routes.get(position);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row is reused as it is, and only its tint and text are set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_ruta, parent, false);
        }

        ImageView img = (ImageView) convertView.findViewById(R.id.imageViewRuta);
        // parseColor takes forms like "#RRGGBB" and throws IllegalArgumentException for a colour
        // string it does not recognise.
        img.setColorFilter(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));

        TextView tvHeader = (TextView) convertView.findViewById(R.id.tvNombreRuta);
        tvHeader.setText(route.getRoute());

        return convertView;
    }

}
