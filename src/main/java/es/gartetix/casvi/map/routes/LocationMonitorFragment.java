package es.gartetix.casvi.map.routes;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.Request;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Stop;
import es.gartetix.casvi.network.RequestManager;

/**
 * Map for one route: draws the stops held by the application and, while the toggle is on, adds a
 * marker for each position fix and uploads it with routeId.
 */
public class LocationMonitorFragment extends Fragment implements
        com.google.android.gms.maps.OnMapReadyCallback,
        com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener, Runnable {
    /**
     * Never assigned here, so it keeps the int default of 0. onActivityResult does not compare
     * request codes.
     */
    static int REQUEST_RESOLVE_SETTINGS;

    String routeMorning;
    String routeAfternoon;
    public ToggleButton toggleButton;
    String routeId;
    private Location lastLocation;
    private MapView mapView;
    com.google.android.gms.maps.GoogleMap map;
    // Set when this route's stops have arrived; the map and the stops come in either order.
    boolean stopsLoaded;
    private LocationRequest locationRequest;
    private com.google.android.gms.common.api.GoogleApiClient apiClient;
    private View rootView;

    private final LocationListener locationListener = new LocationUpdateListener(this);

    public LocationMonitorFragment() {
        // Required empty public constructor
    }


    /**
     * The "idRuta" key must match the one read back in onCreate.
     */
    public static LocationMonitorFragment newInstance(String idRuta) {
        LocationMonitorFragment fragment = new LocationMonitorFragment();
        Bundle args = new Bundle();
        args.putString("idRuta", idRuta);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Aquí se hace la llamada a [App_Post.asp] para insertar el marcador
     * @param codigo, latitud y longitud
     */
    final void saveMarker(String codigo, String latitud, String longitud) {
        String url = "https://intranet.example/App_Post.asp?function=consultar";

        // Coordinates arrive already formatted as strings. The response is only logged and
        // failures go to SaveEventErrorListener.
        RouteCoordinateRequest request = new RouteCoordinateRequest(this,
                Request.Method.POST,
                url,
                new MarkerSaveResponseListener(this),
                new SaveEventErrorListener(this), codigo, latitud, longitud);

        RequestManager.getInstance().addToRequestQueue(request);
    }

    /**
     * Receives the toggle's new state. True starts the settings check, and updates begin only if
     * it succeeds. False unregisters at once.
     */
    void setLocationUpdates(boolean checked) {
        if (checked){
            startLocationUpdates();
        }
        else{
            removeLocationUpdates();
        }
    }

    /**
     * A new request is built on every switch-on. Updates are not requested here;
     * LocationSettingsCallback calls requestLocationUpdates only when the check reports success.
     */
    private void startLocationUpdates() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1500L);
        locationRequest.setFastestInterval(1500L);
        // Prioridad de alta precisión
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        com.google.android.gms.location.LocationSettingsRequest settingsRequest = builder.build();
        com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsRequest).setResultCallback(new LocationSettingsCallback(this));
    }

    /**
     * Función que obtiene las paradas de la ruta seleccionada
     */
    private void loadRouteStops() {
        String url = "https://intranet.example/App_Post.asp?function=consultar";

        AppPreferences filter = AppPreferences.getInstance();

        // The filter comes from AppPreferences. Results go to StopsLoadListener and failures to
        // SessionErrorListener.
        RouteStopsRequest2 request = new RouteStopsRequest2(this,
                Request.Method.POST,
                url,
                new StopsLoadListener(this),
                new SessionErrorListener(this), filter);

        RequestManager.getInstance().addToRequestQueue(request);
    }

    /**
     * Función para realizar las peticiones necesarias a las especifiaciones de actualizaciones
     * de localización
     */
    final void requestLocationUpdates() {
        // Needs the locationRequest built by startLocationUpdates. Without fine-location
        // permission it only shows a toast and returns.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), "Se requieren permisos de localización para cargar el mapa", Toast.LENGTH_LONG).show();
            return;
        }
        com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(
                apiClient, locationRequest, this);
    }

    /**
     * Conexión suspendida con Google Play Services
     *
     * @param cause
     */
    @Override
    public void onConnectionSuspended(int cause) {
        Log.d("Conection", "Conexion interrumpida con Google Play Services");
    }

    /**
     * Función que agrega un marcados al mapa con la información de la posición actual
     *
     * @param location
     */
    public void addLocationMarker(Location location) {

        // Each fix adds one more marker and earlier markers stay on the map. It must run on the
        // main thread, which onLocationChanged ensures.
        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
        markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.noti_bolx6));
        markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
        map.addMarker(markerOptions);
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Same permission gate as requestLocationUpdates.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), "Se requieren permisos de localización para cargar el mapa", Toast.LENGTH_LONG).show();
            return;
        } else {
            lastLocation = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(apiClient);
            handleLocation(lastLocation);
        }
    }

    /**
     * Función para el manejo de errores
     *
     * @param result
     */
    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        Log.d("Connect", "Failed");
    }

    /*Mapa listo: se guarda y se dibujan las paradas de la ruta*/
    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        if (googleMap == null) {
            Toast.makeText(getActivity(), "no se puede mostrar el mapa", Toast.LENGTH_LONG).show();
        }

        this.map = googleMap;
        if (stopsLoaded) {
            drawRouteStops();
        }
    }

    /**
     *  Función que detiene las actualizaciones de ubicación.
     */
    public void removeLocationUpdates() {
        com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
    }

    public void handleLocation(Location location) {

    }

    /**
     * Función que dibuja en el mapa las paradas de la ruta
     */
    public void drawRouteStops() {
        // Without fine-location permission a toast is shown and the my-location layer stays off;
        // the stops are drawn either way.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), "Se requieren permisos de localización para cargar el mapa", Toast.LENGTH_LONG).show();
        } else {
            this.map.setMyLocationEnabled(true);
        }

        // Tipo de mapa normal
        this.map.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL);

        this.map.setTrafficEnabled(true);

        this.map.setIndoorEnabled(true);

        this.map.setBuildingsEnabled(true);
        this.map.setMaxZoomPreference(15.0F);
        this.map.setMinZoomPreference(10.0F);

        this.map.getUiSettings().setCompassEnabled(true);

        //si la primera parada tiene coordenadas
        if (!CasviApplication.getInstance().getStops().isEmpty() && CasviApplication.getInstance().getStops().get(0).getLongitude() != 0 && CasviApplication.getInstance().getStops().get(0).getLatitude() != 0) {
            com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new LatLng(CasviApplication.getInstance().getStops().get(0).getLatitude(), CasviApplication.getInstance().getStops().get(0).getLongitude()));
            this.map.moveCamera(update);
        }
        //si no hay coordenadas
        else {
            // Fallback centre, used when the route has no stops or the first stop has a latitude or
            // longitude of exactly 0.
            com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new LatLng(40.4167, -3.70325));
            this.map.moveCamera(update);
            /** Se muestra un Dialog en caso de no haber coordenadas*/
            new AlertDialog.Builder(getActivity())
                    .setTitle("Aviso")
                    .setMessage("No hay coordenadas para las paradas de esta ruta")
                    .setPositiveButton("Aceptar", new NoCoordinatesDialogListener(this))
                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }

        /**
         * Se dibujan en el mapa las paradas de una Ruta
         */
        try {
            // A stop with either coordinate exactly 0 gets no marker. Any exception ends the loop,
            // so later stops are not drawn.
            for (int x = 0; x < CasviApplication.getInstance().getStops().size(); x++) {
                Stop item = CasviApplication.getInstance().getStops().get(x);
                if (item.getLongitude() != 0 && item.getLatitude() != 0) {

                    com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                    markerOptions.position(new LatLng(item.getLatitude(), item.getLongitude()));
                    markerOptions.title(item.getName());
                    this.map.addMarker(markerOptions);


                }
            }
        } catch (Exception e) {
            Log.i("error", e.toString());
        }
    }

    /**
     *  Tras el diálogo para activar el GPS se piden las actualizaciones de ubicación
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Updates are requested only when the user accepted; a declined dialog switches the toggle
        // off again, as when the settings can't be changed.
        if (resultCode == Activity.RESULT_OK) {
            requestLocationUpdates();
        } else {
            toggleButton.setChecked(false);
        }
    }

    /**
     * Attach
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Create
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, routeId stays null.
        if (getArguments() != null) {
            routeId = getArguments().getString("idRuta");
        }

        // Any shift other than "1" is treated as afternoon. Both flags are the strings "1" or "0".
        if (CasviApplication.getInstance().getRouteShift().equals("1")) {
            routeMorning = "1";
            routeAfternoon = "0";
            getActivity().setTitle(CasviApplication.getInstance().getRouteName() + " - Mañana");
        } else {
            routeMorning = "0";
            routeAfternoon = "1";
            getActivity().setTitle(CasviApplication.getInstance().getRouteName() + " - Tarde");
        }
        loadRouteStops();

        com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(getActivity());
        // Registers this fragment for both callback interfaces it implements.
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(com.google.android.gms.location.LocationServices.API);

        apiClient = builder.build();
    }

    /**
     * CreateView
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(
                    R.layout.fragment_location_monitor, container, false);
            // toggleButton is read by LocationToggleListener and LocationSettingsCallback, so it
            // must be set before any click or settings result arrives.
            toggleButton = (ToggleButton) rootView.findViewById(R.id.btnActualizar);
            toggleButton.setOnClickListener(new LocationToggleListener(this));

            mapView = (MapView) rootView.findViewById(R.id.map);

            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(this);
            com.google.android.gms.maps.MapsInitializer.initialize(getActivity());
        } catch (InflateException e) {
            Log.e("SchoolApp", "Inflate exception");
        }
        // If inflation failed on first creation, this returns null and mapView is left unset.
        return rootView;
    }

    /**
     * Destroy - Rutina de desconexión del apiClient
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        apiClient.disconnect();
    }

    /**
     * DestroyView
     */
    @Override
    public void onDestroyView() {
        // Makes the same call as removeLocationUpdates before the view is torn down. A client that
        // is not connected has no updates to remove, and would throw.
        if (apiClient.isConnected()) {
            com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
        apiClient.disconnect();
        // Each view's MapView is destroyed with its view.
        mapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * Es necesario implementar este método de location updates
     *
     * @param location
     */
    @Override
    public void onLocationChanged(final Location location) {
        // Map markers must be added on the main thread, so the work is posted to the main looper
        // whichever thread delivered the fix.
        new Handler(Looper.getMainLooper()).post(new LocationPostRunnable(this, location));
    }

    /**
     * Llamado cuando el sistema está disminuyendo la cantidad de memoria en uso
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Método PAUSE del fragment
     */
    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /**
     * Permisos en tiempo de ejecución
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Método resume del fragment
     */
    @Override
    public void onResume() {
        apiClient.connect();
        super.onResume();
        mapView.onResume();
    }

    /**
     * Método para salvar el estado en el caso de que se produzca
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Metodo START del fragment
     */
    @Override
    public void onStart() {
        super.onStart();
        apiClient.connect();
    }

    /**
     * Metodo STOP del fragment
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void run() {
    }
}
