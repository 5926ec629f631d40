/*
 * Lets the user pick one of their children before a child-specific screen opens. The screen to
 * open arrives as the "funcion" argument set by newInstance, and the child list is read from the
 * application singleton when the fragment object is built. A child is picked either by tapping a
 * row through ChildItemClickListener or automatically in onCreate when there is exactly one child.
 * selectChild then records the child's id and name in the singleton and replaces the main content
 * frame with the matching screen, if the permissions or the child's flags allow it.
 */
package es.gartetix.casvi.menu;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.agenda.AgendaFragment;
import es.gartetix.casvi.horario.HorarioFragment;
import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.tutorias.SolicitarTutoriaFragment;

import java.util.ArrayList;

/**
 * fragment class.
 * Use the {@link ChildSelectFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChildSelectFragment extends Fragment {

    /**
     * Must be set through newInstance. selectChild switches on it, and a switch on a null String
     * throws NullPointerException.
     */
    private String function;
    /**
     * Read once, when the fragment object is constructed. Its indexes are the row positions used
     * by ChildListAdapter and ChildItemClickListener.
     */
    ArrayList<Alumno> children = CasviApplication.getInstance().getChildren();

    public static ChildSelectFragment newInstance(String function) {
        ChildSelectFragment fragment = new ChildSelectFragment();
        Bundle args = new Bundle();
        args.putString("funcion", function);
        fragment.setArguments(args);
        return fragment;
    }

    public ChildSelectFragment() {
    }

    /**
     * Opens the selected function for the given child.
     *
     * @param alumno selected child
     */
    public void selectChild(Alumno alumno) {
        // The id and name are stored before any permission check, so they stay recorded even when
        // no screen opens.
        String idAlumno = alumno.getId();
        CasviApplication.getInstance().setPupilId(idAlumno);
        CasviApplication.getInstance().setPupilName(alumno.getAlumno());
        FragmentManager fragmentManager = getFragmentManager();
        switch (function) {
            case "Tutoria":
                // Both tutoring functions open SolicitarTutoriaFragment only when the tutoring
                // access level is exactly 2; any other level makes the selection do nothing. The
                // screen goes on the back stack as "Tutorias".
                if(CasviApplication.getInstance().getPermissions().getTutoringAccess()!=2){
                    break;
                }
                SolicitarTutoriaFragment tutoriaFragment = SolicitarTutoriaFragment.newInstance(idAlumno);
                fragmentManager.beginTransaction().replace(R.id.content_frame_main, tutoriaFragment).addToBackStack("Tutorias").commit();
                break;
            case "solTutoria":
                if(CasviApplication.getInstance().getPermissions().getTutoringAccess()!=2){
                    break;
                }
                SolicitarTutoriaFragment solicitarFragment = SolicitarTutoriaFragment.newInstance(idAlumno);
                fragmentManager.beginTransaction().replace(R.id.content_frame_main, solicitarFragment).addToBackStack("Tutorias").commit();
                break;
            case "horario":
                // The schedule screen opens only when the child's isPlanformaRD flag is set. It is
                // not added to the back stack, so Back does not return to this list.
                if(alumno.isPlanformaRD()){
                    HorarioFragment horario = HorarioFragment.newInstance(idAlumno);
                    fragmentManager.beginTransaction().replace(R.id.content_frame_main, horario).commit();
                }
                break;
            case "agenda":
                // The agenda opens only when the child's isAgendaRD flag is set, and is pushed on
                // the back stack as "Agenda".
                if(alumno.isAgendaRD()){
                    AgendaFragment agenda = AgendaFragment.newInstance(idAlumno);
                    fragmentManager.beginTransaction().replace(R.id.content_frame_main, agenda).addToBackStack("Agenda").commit();
                }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            function = getArguments().getString("funcion");
        }
        // With exactly one child the list is skipped and that child is selected at once, before
        // any view exists. For example, one child with function "agenda" and isAgendaRD true goes
        // straight to AgendaFragment.
        if(children.size()==1){
            selectChild(children.get(0));
        }
        getActivity().setTitle(R.string.seleccionHijo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lista_hijos, container, false);
        ListView lvHijos = view.findViewById(R.id.lvHijos);

        // The adapter is given the same list object, so tapped positions line up with
        // this.children.
        ChildListAdapter adapter = new ChildListAdapter(getActivity(), children);
        lvHijos.setAdapter(adapter);

        lvHijos.setOnItemClickListener(new ChildItemClickListener(this));

        return view;
    }
}
