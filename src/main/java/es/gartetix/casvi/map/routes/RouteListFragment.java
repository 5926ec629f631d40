package es.gartetix.casvi.map.routes;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.model.Route;

import java.util.ArrayList;

/**
 * Esta clase muestra una lista de rutas para elegir si la ruta es de mañana o de tarde
 */
public class RouteListFragment extends Fragment {
    /**
     * Read from the application when the fragment object is created, before onCreate runs.
     */
    ArrayList<Route> routes = CasviApplication.getInstance().getRoutes();
    String routeId;
    FragmentManager fragmentManager;
    Fragment locationFragment;
    private String functionName;

    public static RouteListFragment newInstance(String function) {
        RouteListFragment fragment = new RouteListFragment();

        //Guardamos la función para recuperarla en el fragment
        Bundle args = new Bundle();
        // Only the value "rutas" makes selectRoute show the morning and afternoon dialog.
        args.putString("funcion", function);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Muestra un diálogo al seleccionar la ruta en el que se pregunta si la ruta es de mañana o
     * de tarde.
     * @param route, la ruta seleccionada
     */
    public void selectRoute(Route route) {
        // Stores the route id and the route name on the application before any
        // schedule is chosen.
        routeId = route.getRouteId();
        CasviApplication.getInstance().setRouteId(routeId);
        CasviApplication.getInstance().setRouteName(route.getRoute());
        Boolean showScheduleDialog = false;
        // functionName must not be null: a switch on a null String throws NullPointerException.
        switch (functionName) {
            case "rutas":
                showScheduleDialog = true;
                break;
            default:
                break;
        }
        if (showScheduleDialog) {
            new AlertDialog.Builder(getContext())
                    .setTitle("Seleccionar horario")
                    .setMessage("Selcción del horario de la ruta")
                    .setPositiveButton("Mañana", new MorningChoiceListener(this))
                    .setNegativeButton("Tarde", new AfternoonChoiceListener(this))
                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            functionName = getArguments().getString("funcion");
        }

        // With exactly one route, it is chosen at once and the dialog appears without a click.
        // With none, only the empty list shows.
        if (routes.size() == 1) {
            selectRoute(routes.get(0));
        }
        getActivity().setTitle("Rutas");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_lista_ruta, container, false);

        // Any failure while styling this view is ignored, so the route list is still set up.
        try {
            ListView listView = (ListView) rootView.findViewById(R.id.vista);
            CasviHelper.applyFooterBackground(listView);
        } catch (Exception e) {
        }
        ListView listView = (ListView) rootView.findViewById(R.id.lvRutas);
        RouteAdapter adapter = new RouteAdapter(getActivity(), routes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RouteItemClickListener(this));

        return rootView;
    }
}
