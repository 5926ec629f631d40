/*
 * Builds the main menu screen. The header shows the user's name, an optional downloaded user logo,
 * a school logo chosen by school code and a logout button, above a three-column grid of menu
 * entries. buildItems turns the permission levels and the children held by the application
 * singleton into MenuItem entries, and onCreateView shows them at once and then calls loadPending.
 * When the pending-counter reply arrives, PendingResponseListener stores the counters through
 * saveCounters and rebuilds the adapter from buildItems, so the grid is built twice. While the
 * fragment is resumed, NotificationReceiver listens for local "BroadcastNotificaciones"
 * broadcasts.
 */
package es.gartetix.casvi.menu;

import android.app.Fragment;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;
import es.gartetix.casvi.model.Item;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * fragment class.
 * Use the {@link MainFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class MainFragment extends Fragment {

    /**
     * Package-visible so PendingResponseListener and NotificationReceiver can reach them. The
     * adapter is replaced when the pending counters arrive, and both fields stay null until
     * onCreateView runs.
     */
    RecyclerView recyclerView;
    MenuAdapter adapter;
    private ImageView logoLeft;
    /**
     * The logo file name from the user data is appended to this base in onCreateView.
     */
    private String imageBaseUrl = "https://app.colegio.example/imagenes/usuarios/";
    private String logoUrl = "";
    private View rootView = null;
    /**
     * Created once per fragment, so the same object registered in onResume is the one unregistered
     * in onPause.
     */
    private BroadcastReceiver notificationReceiver = new NotificationReceiver(this);
    static MenuAdapter sharedAdapter;
    /**
     * Kept in a field so PendingResponseListener can give the same grid manager to the rebuilt
     * adapter.
     */
    GridLayoutManager layoutManager;
    private LayoutManagerType layoutManagerType;
    private enum LayoutManagerType {
      GRID_LAYOUT_MANAGER,
      LINEAR_LAYOUT_MANAGER
    }
    /**
     * Removes the notification that was posted with this tag and id 0. Notifications posted under
     * any other tag or id pair are left alone.
     */
    public static void cancelNotification(Context ctx, String notifyTag) {
        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(notifyTag, 0);
    }

    /**
     * Copies five pending counters from the reply into the application singleton, in order. getInt
     * throws JSONException when a key is missing or not numeric, and counters saved before that
     * point stay changed.
     */
    final void saveCounters(JSONObject jObj) throws JSONException {
        CasviApplication.getInstance().setMessageCount(jObj.getInt("mensajes"));
        CasviApplication.getInstance().setAnnouncementCount(jObj.getInt("comunicados"));
        CasviApplication.getInstance().setAbsenceCount(jObj.getInt("faltas"));
        CasviApplication.getInstance().setIncidentCount(jObj.getInt("incidencias"));
        CasviApplication.getInstance().setTutoringCount(jObj.getInt("tutorias"));
    }

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public MainFragment() {
    }

    /**
     * Builds the menu model in display order. General entries come first (second MenuItem argument
     * 1), each added only when its permission level is 1 or 2. Then, for every child, a person
     * entry (argument 0) is followed by that child's entries (argument 2). The third argument is 0
     * for general entries, the logged-in user id for the schedule entry and the child id for child
     * entries; the last argument is the child's name or empty.
     */
    final ArrayList<MenuItem> buildItems() {
        //ArrayList of elements of the menu
        ArrayList<MenuItem> items = new ArrayList<>();
        Item permissions = CasviApplication.getInstance().getPermissions();

        //Add menu layouts conditioned to the user school rights
        /*****************PRINCIPALES******************/
        if(permissions.getMessagesAccess() == 1 || permissions.getMessagesAccess() == 2){
            items.add(new MenuItem(R.drawable.main_mensajes, 1, 0, ""));
            items.add(new MenuItem(R.drawable.main_comunidados, 1, 0, ""));
        }

        if(permissions.getAbsenceAccess() == 1 || permissions.getAbsenceAccess() == 2){
            items.add(new MenuItem(R.drawable.main_faltas, 1, 0, ""));
        }

        // The incidents entry is gated by the same absence access level as the absences entry.
        if(permissions.getAbsenceAccess() == 1 || permissions.getAbsenceAccess() == 2){
            items.add(new MenuItem(R.drawable.main_incidencias, 1, 0, ""));
        }

        if(permissions.getTutoringAccess() == 1 || permissions.getTutoringAccess() == 2){
            items.add(new MenuItem(R.drawable.main_tutorias, 1, 0, ""));
        }

        if(permissions.getCanteenAccess() == 1 || permissions.getCanteenAccess() == 2){
            items.add(new MenuItem(R.drawable.main_comedor, 1, 0, ""));
        }

        if(permissions.getCalendarAccess() == 1 || permissions.getCalendarAccess() == 2) {
            items.add(new MenuItem(R.drawable.main_calendario, 1, 0, ""));
        }

        if(permissions.getNewsAccess() == 1 || permissions.getNewsAccess() == 2) {
            items.add(new MenuItem(R.drawable.main_noticias, 1, 0, ""));
        }

        // Tasks, tests and schedule also need the user's profile codes to contain "7"; the agenda
        // needs them not to contain "8".
        if((permissions.getTasksAccess() == 1 || permissions.getTasksAccess() == 2) && CasviApplication.getInstance().getUserData().getProfileCodes().contains("7")) {
            items.add(new MenuItem(R.drawable.main_tareas, 1, 0, ""));
        }

        if((permissions.getTestAccess() == 1 || permissions.getTestAccess() == 2) && CasviApplication.getInstance().getUserData().getProfileCodes().contains("7")) {
            items.add(new MenuItem(R.drawable.main_test, 1, 0, ""));
        }

        if((permissions.getAgendaAccess() == 1 || permissions.getAgendaAccess()  == 2) &&  !CasviApplication.getInstance().getUserData().getProfileCodes().contains("8")) {
                    items.add(new MenuItem(R.drawable.main_agenda, 1, 0, ""));
        }

        if((permissions.getScheduleAccess() == 1 || permissions.getScheduleAccess()  == 2) && CasviApplication.getInstance().getUserData().getProfileCodes().contains("7")){
            // Integer.parseInt on the logged-in user id throws NumberFormatException if the id is
            // not numeric.
            items.add(new MenuItem(R.drawable.main_horarios, 1, Integer.parseInt(CasviApplication.getInstance().getLoggedUserId()), ""));
        }

        // USO RUTAS
        if(permissions.getRoutesAccess() == 1 || permissions.getRoutesAccess() == 2) {
            items.add(new MenuItem(R.drawable.ubicacion2, 1, 0, ""));
        }

        /***************************HIJOS***************************/
        //Buscamos los alumnos a los que tiene acceso
        for(int i = 0; i<CasviApplication.getInstance().getChildren().size(); i++) {
            String idHijo = CasviApplication.getInstance().getChildren().get(i).getId();
            String nombreHijo = CasviApplication.getInstance().getChildren().get(i).getAlumno();
            items.add(new MenuItem(R.drawable.icon_persona, 0, Integer.parseInt(idHijo), nombreHijo));
        /*******************NOTAS*********************/
            if(permissions.getAgendaAccess()  == 1 || permissions.getAgendaAccess() == 2) {
                items.add(new MenuItem(R.drawable.hijos_agenda, 2, Integer.parseInt(idHijo), nombreHijo));
            }
            if (permissions.getAgendaAccess()  == 1 || permissions.getAgendaAccess() == 2) {
                items.add(new MenuItem(R.drawable.hijos_notas, 2, Integer.parseInt(idHijo), nombreHijo));
            }

    /******************TUTORIAS*********************/
            if(permissions.getTutoringAccess() == 1 || permissions.getTutoringAccess() == 2){
                items.add(new MenuItem(R.drawable.hijos_tutorias, 2, Integer.parseInt(idHijo), nombreHijo));
            }

    /*****************BIBLIOTECA********************/
            if (permissions.getBooksAccess()  == 1 || permissions.getBooksAccess() == 2) {
                items.add(new MenuItem(R.drawable.hijos_libros, 2, Integer.parseInt(idHijo), nombreHijo));
            }

    /****************DOCUMENTOS*********************/
            if (permissions.getScheduleAccess()  == 1 || permissions.getScheduleAccess() == 2) {
                items.add(new MenuItem(R.drawable.hijos_doc_alum, 2, Integer.parseInt(idHijo), nombreHijo));
            }

    /*******************INFO GRUPO******************/
            if (permissions.getScheduleAccess()  == 1 || permissions.getScheduleAccess() == 2) {
                items.add(new MenuItem(R.drawable.hijos_infogrupo, 2, Integer.parseInt(idHijo), nombreHijo));
            }


    /************************RUTAS******************/
            if(permissions.getRoutesAccess()  == 1 || permissions.getRoutesAccess() == 2){
                items.add(new MenuItem(R.drawable.hijos_rutas, 2, Integer.parseInt(idHijo), nombreHijo));
            }
        }

        return items;
    }

    /**
     * Queues a POST for the pending counters and returns at once. The result arrives later on
     * PendingResponseListener, or on PendingErrorListener when the request fails, so the log line
     * below runs right after queuing and not after the request finishes.
     */
    public void loadPending() {

        PendingRequest stringRequest = new PendingRequest(this,Request.Method.POST,"https://app.colegio.example/App_Post.asp?function=consultar",
                new PendingResponseListener(this),
                new PendingErrorListener(this)
        );
        RequestManager.getInstance().addToRequestQueue(stringRequest);
        Log.i("HILO PENDIENTE", "Termina la ejecucon del hilo pendientes");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity can be null if the fragment is not attached yet; the title is then left
        // unchanged.
        if(getActivity()!= null){
            getActivity().setTitle(CasviApplication.getInstance().getUserData().getUserName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("TAG", "0");
        Log.i("TAG", "1");

        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        rootView.setTag("RecyclerViewFragment");
        ImageView logoCasviView = rootView.findViewById(R.id.logoCentro);
        //obtenemos el logo del usuario para la imagen izquierda
        if(!"".equals(CasviApplication.getInstance().getUserData().getLogoName())){
            logoUrl = imageBaseUrl + CasviApplication.getInstance().getUserData().getLogoName();
            logoLeft = rootView.findViewById(R.id.logoCentroIz);
            new ImageLoadTask(logoLeft).execute(logoUrl);
        }

        //logo del centro según el código de colegio
        String schoolCode = CasviApplication.getInstance().getSchoolCode();
        // The first matching check wins, in the order "1", "2", "3"; for example, the code "21"
        // contains "1" and picks the first logo. A code that contains none of them leaves the
        // layout's image as it is.
        if(schoolCode.contains("1")){
            logoCasviView.setImageResource(R.drawable.logo_casvi_v_app);
        }else if(schoolCode.contains("2")){
            logoCasviView.setImageResource(R.drawable.logo_casvi_b_app);
        }else if(schoolCode.contains("3")){
            logoCasviView.setImageResource(R.drawable.logo_casvi_tc_app);
        }
        //logout button and user name
        TextView nombreUsuario = rootView.findViewById(R.id.usuarioLogeado);
        nombreUsuario.setText(CasviApplication.getInstance().getUserData().getUserName());

        ImageView btn_exit = rootView.findViewById(R.id.btn_exit);
        btn_exit.setOnClickListener(new ExitClickListener(this));

        //Carga las opciones del menu
        recyclerView = rootView.findViewById(R.id.recyclerViewMain);
        // Gives this list its own pool of recycled views instead of sharing one with other lists.
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        //GRID LAYOUT where span count is number of columns
        layoutManager = new GridLayoutManager(this.getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);

        // Crear y setear nuestro adaptador
        adapter = new MenuAdapter(buildItems(),getFragmentManager(),layoutManager,3);
        recyclerView.setAdapter(adapter);
        // Cargar mensajes y comunicados pendientes
        loadPending();
        return rootView;
    }

    @Override
    public void onPause() {
        // elminar el listener de las notificaciones.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(notificationReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        // registrar el listener de las notificaciones.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                notificationReceiver,
                new IntentFilter("BroadcastNotificaciones")
        );

        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("layoutManager", layoutManagerType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Downloads one image off the main thread and sets it on the ImageView if that view still
     * exists. The weak reference keeps the task from holding the view after the screen is gone.
     */
    public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        private final WeakReference<ImageView> imageViewRef;

        public ImageLoadTask(ImageView imageView) {
            imageViewRef = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            try {
                // Any exception is logged and turned into a null result, which onPostExecute
                // ignores.
                return downloadBitmap(strings[0]);
            } catch (Exception e) {
                Log.e("LoadImage class", "doInBackground() " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A cancelled task never sets an image, even if the download finished.
            if (isCancelled()){
                bitmap = null;
            }
            if (imageViewRef != null) {
                ImageView imageView = imageViewRef.get();
                if (imageView != null) {
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }
        }

        /**
         * Decodes the body only when the server answers HTTP 200. Any other status or failure
         * returns null, and once a connection exists it is disconnected in finally.
         */
        private Bitmap downloadBitmap(String strurl) {
            HttpsURLConnection urlConnection = null;
            try {
                URL url = new URL(strurl);
                urlConnection = (HttpsURLConnection) url.openConnection();
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    InputStream is = urlConnection.getInputStream();
                    if (is != null) {
                        return BitmapFactory.decodeStream(is);
                    }
                }
            } catch (Exception e) {
                urlConnection.disconnect();
                Log.e("LoadImage class", "Descargando imagen desde url: " + strurl);
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }
    }

}
