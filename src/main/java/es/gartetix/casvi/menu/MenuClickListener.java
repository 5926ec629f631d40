/*
 * Turns a tap on a menu tile into navigation. onClick looks up the item at the holder's current
 * adapter position in the adapter's items list and picks a fragment by that item's icon drawable
 * id. It then swaps the fragment into the main content frame. The icon id is the only key, and
 * MenuAdapter.onBindViewHolder switches on the same ids to label and colour the tile, so a new
 * entry usually needs a case in both places. Each listener is created in a ViewHolder constructor
 * for that one holder, and it reads the adapter's items and fragmentManager fields only when a
 * click happens.
 */
package es.gartetix.casvi.menu;

import android.app.Fragment;
import android.view.View;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.agenda.AgendaFragment;
import es.gartetix.casvi.comedor.CanteenFragment;
import es.gartetix.casvi.comunicados.BulletinFragment;
import es.gartetix.casvi.documentos.DocumentosFragment;
import es.gartetix.casvi.faltas.FaltasFragment;
import es.gartetix.casvi.horario.HorarioFragment;
import es.gartetix.casvi.incidencias.IncidenciasFragment;
import es.gartetix.casvi.infogrupo.InfoGrupoFragment;
import es.gartetix.casvi.informacion.InformacionFragment;
import es.gartetix.casvi.intranet.IntranetFragment;
import es.gartetix.casvi.libros.LibrosFragment;
import es.gartetix.casvi.messages.MessagesFragment;
import es.gartetix.casvi.news.NewsFragment;
import es.gartetix.casvi.grades.GradesFragment;
import es.gartetix.casvi.map.routes.LocationMonitorFragment;
import es.gartetix.casvi.map.routes.RouteListFragment;
import es.gartetix.casvi.tasks.TasksFragment;
import es.gartetix.casvi.tests.TestsFragment;
import es.gartetix.casvi.tutorias.TutoriasFragment;
import es.gartetix.casvi.tutorias.TutoriasFragment2;

class MenuClickListener implements View.OnClickListener
{

    /**
     * The position is resolved on every click rather than stored at bind time, so a tile that has
     * moved since binding still maps to the item now at its position.
     */
    final MenuAdapter.ViewHolder holder;
    final MenuAdapter adapter;

    MenuClickListener(MenuAdapter.ViewHolder holder, MenuAdapter adapter)
    {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {

        // Default target. Icon ids whose case only breaks (hijos_tareas, hijos_grupo,
        // icon_persona, hijos_test, item_club) and ids with no case still reach the transaction
        // below. The content is then replaced by a new main menu fragment.
        Fragment fragment = MainFragment.newInstance();
        switch (adapter.items.get(holder.getAdapterPosition()).getIcon())
        {
            case R.drawable.main_tareas:
                fragment = TasksFragment.newInstance();
                break;
            case R.drawable.main_agenda:
                // The top-level agenda and timetable tiles pass the signed-in user's token from
                // the application instance. Their per-child variants further down pass the child
                // id instead.
                fragment = AgendaFragment.newInstance(
                        CasviApplication.getInstance().getUserToken());

                break;
            case R.drawable.main_faltas:
                fragment = FaltasFragment.newInstance();
                break;
            case R.drawable.main_horarios:
                fragment = HorarioFragment.newInstance(
                        CasviApplication.getInstance().getUserToken());

                break;
            case R.drawable.main_mensajes:
                fragment = MessagesFragment.newInstance();
                break;
            case R.drawable.main_tutorias:
                fragment = TutoriasFragment2.newInstance();
                break;
            case R.drawable.main_noticias:
                fragment = NewsFragment.newInstance();
                break;
            case R.drawable.main_comunidados:
                fragment = BulletinFragment.newInstance();
                break;
            case R.drawable.main_incidencias:
                fragment = IncidenciasFragment.newInstance();
                break;
            case R.drawable.main_intranet:
                fragment = IntranetFragment.newInstance();
                break;
            case R.drawable.main_comedor:
                fragment = CanteenFragment.newInstance();
                break;
            case R.drawable.ubicacion2:
                // Same destination as control_horario further down: a route list opened with the
                // argument "rutas".
                fragment = RouteListFragment.newInstance("rutas");
                break;

            case R.drawable.main_calendario:

                fragment = InformacionFragment.newInstance();

                break;
            case R.drawable.main_notas:
                // The top-level grades tile also passes its item's child id, formatted as a
                // decimal string; for example, child id 42 becomes "42".
                fragment = GradesFragment.newInstance(
                        Integer.toString(adapter.items.get(holder.getAdapterPosition()).getChildId
                                ()));
                break;

            // Per-child entries from here on read the child id from the same item and hand it to
            // the fragment factory as a string.
            case R.drawable.hijos_doc_alum:
                fragment = DocumentosFragment.newInstance(
                        Integer.toString(adapter.items.get(holder.getAdapterPosition()).getChildId()));

                break;
            case R.drawable.hijos_agenda:

                fragment = AgendaFragment.newInstance(
                        Integer.toString(adapter.items.get(holder.getAdapterPosition()).getChildId()));

                break;
            case R.drawable.hijos_horario:
                fragment = HorarioFragment.newInstance(
                        Integer.toString(adapter.items.get(holder.getAdapterPosition()).getChildId()));

                break;
            case R.drawable.hijos_infogrupo:
                fragment = InfoGrupoFragment.newInstance(
                        Integer.toString(adapter.items.get(holder.getAdapterPosition()).getChildId()));

                break;
            case R.drawable.hijos_notas:
                fragment = GradesFragment.newInstance(
                        Integer.toString(adapter.items.get(holder.getAdapterPosition()).getChildId()));

                break;
            case R.drawable.hijos_tutorias:
                fragment = TutoriasFragment.newInstance(
                        Integer.toString(adapter.items.get(holder.getAdapterPosition()).getChildId()));

                break;
            case R.drawable.hijos_tareas:
                break;
            case R.drawable.hijos_grupo:
                break;
            case R.drawable.hijos_rutas:
                // Unlike the other per-child entries, the child id goes onto the application
                // instance (pupilId, where RoutesMapFragment reads it) before the fragment is
                // built. RouteFragment.newInstance takes no argument.
                CasviApplication.getInstance().setPupilId(Integer.toString(adapter.items.get(holder.getAdapterPosition()).getChildId()));
                fragment = RouteFragment.newInstance();
                break;
            case R.drawable.ubicacion:
                // The location monitor gets the child id as a string argument, unlike hijos_rutas
                // above, which stores it on the application instance.
                fragment = LocationMonitorFragment.newInstance(Integer.toString(adapter.items.get(holder.getAdapterPosition()).getChildId()));
                break;
            case R.drawable.icon_persona:
                break;
            case R.drawable.main_test:
                fragment = TestsFragment.newInstance();
                break;
            case R.drawable.hijos_test:
                break;
            case R.drawable.hijos_libros:
                fragment = LibrosFragment.newInstance(
                        Integer.toString(adapter.items.get(holder.getAdapterPosition()).getChildId()));
                break;
            case R.drawable.item_club:
                break;
            case R.drawable.control_horario:
                fragment = RouteListFragment.newInstance("rutas");
                break;

        }
        // Replacing rather than adding keeps a single fragment in content_frame_main. The
        // back-stack entry named "Inicio" lets Back return to the screen that was showing before
        // the tap.
        adapter.fragmentManager.beginTransaction().replace(R.id.content_frame_main, fragment).addToBackStack(
                "Inicio").commit();
    }
}
