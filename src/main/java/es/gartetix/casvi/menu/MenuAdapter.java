package es.gartetix.casvi.menu;

import android.app.FragmentManager;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;

import java.util.ArrayList;

/**
 * Adapter for the grid menu. An item's type picks one of three layouts, and its icon resource id
 * picks the title, colours and badges. MenuClickListener routes on the same icon ids, so a new
 * entry needs a case in both switches.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder>
{

    FragmentManager fragmentManager;
    ArrayList<MenuItem> items;
    private GridLayoutManager layoutManager;
    private int spanCount;
    //constante que identifica el tipo de vista que se utilizará en las vistas que son
    // separadores
    private int viewTypeSeparator = 0;
    private int viewTypeNew = 1;
    //constante que identifica la vista que se utilizará por defecto.
    private int viewTypeIcon = 2;

    /**
     * The fields are assigned before the span size lookup is installed, so the lookup already sees
     * the dataset and spanCount. This replaces any lookup the layout manager had before.
     */
    public MenuAdapter(ArrayList<MenuItem> dataset, FragmentManager fragmentManager, GridLayoutManager layoutManager,
                       int spanCount) {
        items = dataset;
        this.layoutManager = layoutManager;
        this.spanCount = spanCount;
        this.fragmentManager = fragmentManager;
        layoutManager.setSpanSizeLookup(new ChildSpanSizeLookup(this, spanCount));
    }

    boolean isSeparator(int position)
    {
        // True exactly when the type is 0. The ! applies only to the first comparison, and a type
        // of 0 already passes both != tests. The non-short-circuit & still evaluates all three
        // getType calls.
        return !(items.get(position).getType() != 0) & (items.get(position).getType() != 1) & (items.get(position).getType() != 2);
    }

    /**
     * Returns the total number of items in the data set hold by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Holders are recycled, so a case that handles badges has to set both badges explicitly,
        // either showing a count or hiding them. Otherwise the cell would keep the numbers of the
        // item it showed before.
        AppPreferences prefs = AppPreferences.getInstance();
        int pendientes;
        int notices=0, messages=0;
        // The image is set before the switch. Items whose icon has no case still show it, but they
        // get no title and no badge reset.
        holder.getIcon().setImageResource(items.get(position).getIcon());
        switch (items.get(position).getIcon())
        {

            case R.drawable.main_tareas:
                holder.hideBadge();


                // hidePendingBadge throws a NullPointerException when the inflated layout has no
                // textBadgeP view, because findViewById then returned null. The empty catch lets
                // binding go on; the same guard recurs in the cases below.
                try {
                holder.hidePendingBadge();
            } catch (Exception e) {

            }

            holder.getTitle().setText(R.string.tareas);
            // Icon and title share one background colour. Color.parseColor accepts a literal like
            // "#RRGGBB" and throws IllegalArgumentException for anything it cannot parse.
            holder.getIcon().setBackgroundColor(Color.parseColor("#F485F8"));
            holder.getTitle().setBackgroundColor(Color.parseColor("#F485F8"));


            break;
            case R.drawable.main_agenda:
                holder.hideBadge();
                holder.hidePendingBadge();
                holder.getTitle().setText(R.string.agenda);
                holder.getIcon().setBackgroundColor(Color.parseColor("#FFD346"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#FFD346"));
                break;
            case R.drawable.main_faltas:

            // Entries with counts use two sources. The main badge reads the stored AppPreferences
            // count, and the pending badge reads the application instance. A value of zero or
            // below hides the badge.
            int absences = prefs.getAbsenceCount();
            pendientes = CasviApplication.getInstance().getAbsenceCount();

            holder.getTitle().setText(R.string.faltasAsistencia);
            holder.getIcon().setBackgroundColor(Color.parseColor("#D3D3D3"));
            holder.getTitle().setBackgroundColor(Color.parseColor("#D3D3D3"));
            if(absences> 0){
                holder.showBadge(absences);
            }
            else{
                holder.hideBadge();
            }
                if(pendientes> 0){
                    holder.showPendingBadge(pendientes);
                }

                else{

                    holder.hidePendingBadge();
                }



            break;
            case R.drawable.main_horarios:
                holder.hideBadge();
                holder.hidePendingBadge();
                holder.getTitle().setText(R.string.horario);
                holder.getIcon().setBackgroundColor(Color.parseColor("#FFB1EC"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#FFB1EC"));
                break;
            case R.drawable.main_mensajes:
                Log.i("Mensajes", "poniendo mensajes");
                messages = prefs.getMessagesCount();
                // The pending badge shows the sum of both pending sources. For example, 2 pending
                // plus 3 other pending displays "5".
                pendientes = CasviApplication.getInstance().getMessageCount() +
                        CasviApplication.getInstance().getAnnouncementCount();

                holder.getTitle().setText(R.string.mensajes);
                // Same colour as the comunicados entry.
                holder.getIcon().setBackgroundColor(Color.parseColor("#43A047"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#43A047"));
                if(messages> 0){
                    holder.showBadge(messages);
                }
                else{
                    holder.hideBadge();
                }
                if(pendientes> 0){
                    holder.showPendingBadge(pendientes);
                    Log.i("Mensajes", "poniendo numero de mensajes pendientes");
                }
                else{
                    try {
                        holder.hidePendingBadge();
                        Log.i("Mensajes", "No hay mensajes pendientes");

                    } catch (Exception e) {

                    }
                }
                break;
            case R.drawable.main_tutorias:
                int tutorias = prefs.getTutoringCount();
                pendientes = CasviApplication.getInstance().getTutoringCount();
                holder.getTitle().setText(R.string.tutorias);
                holder.getIcon().setBackgroundColor(Color.parseColor("#71C2FD"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#71C2FD"));
                if(tutorias> 0){
                    holder.showBadge(tutorias);
                }
                else{
                    holder.hideBadge();
                }
                if(pendientes> 0){
                    holder.showPendingBadge(pendientes);
                }
                else{
                    try {
                        holder.hidePendingBadge();

                    } catch (Exception e) {

                    }
                }

                break;
            case R.drawable.main_noticias:
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }
                int news = prefs.getNewsCount();
                holder.getTitle().setText(R.string.noticias);
                holder.getIcon().setBackgroundColor(Color.parseColor("#8A8A8A"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#8A8A8A"));
                if(news> 0){
                    holder.showBadge(news);
                }
                else{
                    holder.hideBadge();
                }


                break;
            case R.drawable.main_comunidados:
                // This entry has only the main badge; the pending badge is hidden.
                notices = prefs.getNoticesCount();
                holder.hidePendingBadge();

                holder.getTitle().setText(R.string.comunicados);
                holder.getIcon().setBackgroundColor(Color.parseColor("#43A047"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#43A047"));
                if(notices> 0){
                    holder.showBadge(notices);
                }
                else{
                    holder.hideBadge();
                }
                break;
            case R.drawable.main_incidencias:

                Log.i("Incidencias", "poniendo incidencias");
                int incidents = prefs.getIncidentsCount();
                int pendingIncidents = CasviApplication.getInstance().getIncidentCount();

                holder.getTitle().setText(R.string.incidencias);
                holder.getIcon().setBackgroundColor(Color.parseColor("#E9AA1B"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#E9AA1B"));
                if(incidents> 0){
                    holder.showBadge(incidents);
                }
                else{
                    holder.hideBadge();
                }

                if(pendingIncidents> 0){
                    holder.showPendingBadge(pendingIncidents);

                    Log.i("Incidencias", "poniendo numero de incidencias pendientes");
                }
                else{

                    try {
                        holder.hidePendingBadge();
                        Log.i("Incidencias", "no hay incidencias pendientes");

                    } catch (Exception e) {

                    }
                }

                break;

            case R.drawable.main_intranet:
                holder.hideBadge();
                holder.hidePendingBadge();
                holder.getTitle().setText(R.string.intranet);
                holder.getIcon().setBackgroundColor(Color.parseColor("#007dda"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#007dda"));
                break;
            case R.drawable.main_comedor:
                holder.hideBadge();
                holder.hidePendingBadge();
                holder.getTitle().setText(R.string.comedor);
                holder.getIcon().setBackgroundColor(Color.parseColor("#4FDACF"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#4FDACF"));
                break;

            case R.drawable.ubicacion2:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }
                // Literal titles here and in the hijos_rutas and ubicacion cases do not come from
                // string resources, so they are not localised.
                holder.getTitle().setText("Rutas Monitor");
                holder.getIcon().setBackgroundColor(Color.parseColor("#8F99D3"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#8F99D3"));

                break;

            case R.drawable.main_calendario:
                holder.hideBadge();
                holder.hidePendingBadge();
                holder.getTitle().setText(R.string.informacion);
                holder.getIcon().setBackgroundColor(Color.parseColor("#FF6367"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#FF6367"));
                break;
            case R.drawable.main_notas:
                holder.hideBadge();
                holder.hidePendingBadge();
                holder.getTitle().setText(R.string.notas);
                holder.getIcon().setBackgroundColor(Color.parseColor("#00E6FF"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#00E6FF"));

                break;
            case R.drawable.icon_persona:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }
                // Shows the item's own title text instead of a fixed string resource.
                holder.getTitle().setText(items.get(position).getTitle());
                break;
            //opciones de menu de cada alumno
            case R.drawable.hijos_doc_alum:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }
                holder.getTitle().setText(R.string.docAlumno);


                break;
            case R.drawable.hijos_agenda:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }

                holder.getTitle().setText(R.string.agenda);

                break;
            case R.drawable.hijos_horario:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }

                holder.getTitle().setText(R.string.horario);


                break;
            case R.drawable.hijos_infogrupo:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }

                holder.getTitle().setText(R.string.titGrupo);

                break;
            case R.drawable.hijos_notas:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }

                holder.getTitle().setText(R.string.notas);

                break;
            case R.drawable.hijos_libros:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }

                holder.getTitle().setText(R.string.libros);
                break;
            case R.drawable.hijos_tutorias:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }
                holder.getTitle().setText(R.string.tutorias);
                break;
            case R.drawable.main_test:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }

                holder.getTitle().setText(R.string.test);
                holder.getIcon().setBackgroundColor(Color.parseColor("#005481"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#005481"));

                break;
            case R.drawable.hijos_test:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }
                holder.getTitle().setText(R.string.test);
                break;
            case R.drawable.hijos_tareas:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }
                holder.getTitle().setText(R.string.tareas);

                break;
            case R.drawable.item_club:

                holder.hideBadge();
                holder.hidePendingBadge();
                holder.getTitle().setText("");

                break;
            case R.drawable.hijos_grupo:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }
                holder.getTitle().setText(R.string.grupoMensajeAlumnos);
                break;
            case R.drawable.hijos_rutas:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }
                holder.getTitle().setText("Rutas");

                break;
            case R.drawable.ubicacion:
                holder.hideBadge();
                try {
                    holder.hidePendingBadge();
                } catch (Exception e) {

                }
                holder.getTitle().setText("Rutas");
                holder.getIcon().setBackgroundColor(Color.parseColor("#8F99D3"));
                holder.getTitle().setBackgroundColor(Color.parseColor("#8F99D3"));
                break;
            default:
        }

    }

    /**
     * Return the view type of the item at <code>position</code> for the purposes
     * of view recycling.
     * <p>
     * <p>The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>. Type codes need not be contiguous.
     */
    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to the separator layout and 1 to the "new" layout. Any other value, not only
        // 2, gets the default icon layout.
        if (isSeparator(position)) {
            return viewTypeSeparator;
        } else if (items.get(position).getType() == 1) {
            return viewTypeNew;
        } else {
            return viewTypeIcon;
        }
    }

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // getItemViewType only returns these three values, so each of its results matches a
        // branch. Any other viewType throws.
        if (viewType == viewTypeSeparator) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separador_main_hijo,
                    parent, false);
            return new ViewHolder(view);
        } else if (viewType == viewTypeNew) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_main_new, parent, false);
            return new ViewHolder(view);
        } else if (viewType == viewTypeIcon) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_main_hijo, parent, false);
            return new ViewHolder(view);
        } else {
            throw new RuntimeException("No match for " + viewType + ".");

        }
    }

    /**
     * Caches the four sub-views of one cell. A lookup gives null when the inflated layout has no
     * view with that id, and the badge helpers below then throw.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView badge;
        private final TextView title, pendingBadge;

        public ImageView getIcon() {
            return icon;
        }

        public TextView getTitle() {
            return title;
        }

        /**
         * INVISIBLE rather than GONE keeps the badge's space, so the cell layout does not shift.
         * The text is also reset to "0".
         */
        public void hideBadge() {
            getBadge().setVisibility(View.INVISIBLE);
            getBadge().setText("0");
        }

        public void hidePendingBadge() {
            getPendingBadge().setVisibility(View.INVISIBLE);
            getPendingBadge().setText("0");
        }

        /**
         * The number is shown as given, with no cap: 150 displays "150".
         */
        public void showBadge(int number) {
            getBadge().setVisibility(View.VISIBLE);
            getBadge().setText(String.valueOf(number));
        }

        public void showPendingBadge(int number) {
            getPendingBadge().setVisibility(View.VISIBLE);
            getPendingBadge().setText(String.valueOf(number));
        }

        public TextView getBadge() {
            return badge;
        }

        public TextView getPendingBadge() {
            return pendingBadge;
        }

        public ViewHolder(View view) {
            super(view);
            // The listener is attached once, when the holder is created, not on every bind. It
            // looks up the item only when clicked, so it stays correct after the holder is rebound
            // to another position.
            view.setOnClickListener(new MenuClickListener(this, MenuAdapter.this));
            icon = view.findViewById(R.id.imageMainItem);
            badge = view.findViewById(R.id.textBadge);
            title = view.findViewById(R.id.textMainItem);
            pendingBadge = view.findViewById(R.id.textBadgeP);


        }
    }
}
