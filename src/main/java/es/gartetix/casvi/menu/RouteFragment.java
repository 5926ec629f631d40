/*
 * Asks which route map to open and then swaps itself for that map. onCreateView inflates the
 * children-list layout only as a backdrop and at once shows a dialog that cannot be cancelled. The
 * "Mañana" button reaches showMorning through MorningClickListener, and "Tarde" reaches
 * showAfternoon through AfternoonClickListener. Each of these replaces the main content frame with
 * a RoutesMapFragment for that period, without adding a back-stack entry.
 */
package es.gartetix.casvi.menu;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.map.routes.RoutesMapFragment;

public class RouteFragment extends Fragment {

    public static RouteFragment newInstance() {
        return new RouteFragment();
    }

    public RouteFragment() {
    }

    public void showMorning() {
        FragmentManager fragmentManager = getFragmentManager();
        // The button label is passed as-is to RoutesMapFragment, so the labels and these arguments
        // must stay the same.
        RoutesMapFragment route = RoutesMapFragment.newInstance("Mañana");
        fragmentManager.beginTransaction().replace(R.id.content_frame_main, route).commit();
    }

    public void showAfternoon() {
        FragmentManager fragmentManager = getFragmentManager();
        RoutesMapFragment route = RoutesMapFragment.newInstance("Tarde");
        fragmentManager.beginTransaction().replace(R.id.content_frame_main, route).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is the pupil id that ChildSelectFragment.selectChild last stored, not a name.
        getActivity().setTitle(CasviApplication.getInstance().getPupilId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lista_hijos, container, false);

        // The dialog is built and shown each time the view is created.
        AlertDialog.Builder alertaChoseRoutes = new AlertDialog.Builder(getContext());
        alertaChoseRoutes
            .setTitle("Ruta")
            .setMessage("Seleccione una ruta")
            .setPositiveButton("Mañana", new MorningClickListener(this))
            .setNegativeButton("Tarde", new AfternoonClickListener(this))
            .setCancelable(false)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show();
        return view;
    }
}
