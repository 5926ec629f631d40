package es.gartetix.casvi.map.routes;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Stop;
import es.gartetix.casvi.model.Ubicacion;
import es.gartetix.casvi.network.RequestManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the student's route stops on a map. The student's stop id is requested on creation, and
 * the route stops are requested once it is known. A timer reloads routes every four seconds while
 * the fragment is resumed.
 */
public class RoutesMapFragment extends Fragment implements
		com.google.android.gms.maps.OnMapReadyCallback,
		com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
		com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
		com.google.android.gms.location.LocationListener, Runnable {

	private MapView mapView;
	com.google.android.gms.maps.GoogleMap map;
	private com.google.android.gms.common.api.GoogleApiClient apiClient;
	private Location lastLocation;
	private LocationRequest locationRequest = new LocationRequest();
	private String schedule;
	String date;

	private View rootView;

	String studentId;
	String stopId;
	String routeId;
	String morningFlag;
	String afternoonFlag;

	ArrayList<Stop> stops;
	ArrayList<Ubicacion> positions;
	double latitude;
	double longitude;

	private Timer refreshTimer;
	private TimerTask refreshTask;

	String status = "0";
	int counter = 0;
	// Id of the last bus position drawn, sent as "desde"; "0" asks for the day's whole trail.
	String lastPositionId = "0";

	/**
	 * Create instance of the fragment and passes the fragment schedule as a parameter
	 *
	 * @param horario
	 * @return The instance of RoutesMapFragment
	 */
	public static RoutesMapFragment newInstance(String horario) {
		RoutesMapFragment fragment = new RoutesMapFragment();
		Bundle args = new Bundle();
		args.putString("horario", horario);
		fragment.setArguments(args);
		return fragment;
	}

	public RoutesMapFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			rootView = inflater.inflate(R.layout.fragment_location, container, false);
			//Create a map
			mapView = (MapView) rootView.findViewById(R.id.map);
			mapView.onCreate(savedInstanceState);

			//Get a map
			mapView.getMapAsync(this);

			com.google.android.gms.maps.MapsInitializer.initialize(getActivity());

		} catch (InflateException e) {
			Log.e("SchoolApp", "Inflate exception");

		}
		return rootView;
	}

	/**
	 * Location updates start for any request code or result code, whatever the activity returned.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//Start the coordinates update
		startLocationUpdates();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Today's date as a four-digit year, a two-digit month and a two-digit day joined by
		// hyphens.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		date = dateFormat.format(Calendar.getInstance().getTime());

		if (getArguments() != null) {
			schedule = getArguments().getString("horario");
		}
		// The flags must be set before loadStudentRoute runs, because its response listener uses
		// them to choose the morning or afternoon stop field.
		setShiftFlags();
		studentId = CasviApplication.getInstance().getPupilId();

		loadStudentRoute();

		//Change the activity title
		getActivity().setTitle("Rutas");

		//Define the connection parameters
		com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(getActivity());
		builder.addConnectionCallbacks(this);
		builder.addOnConnectionFailedListener(this);
		builder.addApi(com.google.android.gms.location.LocationServices.API);
		apiClient = builder.build();
	}

	/**
	 * apiClient and the timer are also stopped in onPause and onStop. Stopping them again here is
	 * harmless for the timer.
	 */
	@Override
	public void onDestroy() {
		apiClient.disconnect();
		mapView.onDestroy();

		refreshTask.cancel();
		refreshTimer.cancel();
		refreshTimer.purge();

		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		apiClient.disconnect();

		refreshTask.cancel();
		refreshTimer.cancel();
		refreshTimer.purge();

		super.onDestroyView();
	}


	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mapView.onLowMemory();
	}

	@Override
	public void onLocationChanged(Location location) {
		handleLocation(location);
	}

	@Override
	public void onPause() {
		apiClient.disconnect();
		mapView.onPause();
		refreshTask.cancel();
		refreshTimer.cancel();
		refreshTimer.purge();
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	/**
	 * The refresh timer is started here, anew after each onPause, and cancelled in onPause, onStop,
	 * onDestroyView and onDestroy. Repeated cancel and purge calls have no further effect.
	 */
	@Override
	public void onResume() {
		apiClient.connect();
		mapView.onResume();
		//Start the refresh timer
		startRefreshTimer();
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		apiClient.connect();
	}

	@Override
	public void onStop() {
		apiClient.disconnect();

		refreshTask.cancel();
		refreshTimer.cancel();
		refreshTimer.purge();

		super.onStop();
	}
	
	/**
	 * Without fine location permission, only a toast is shown and none of the map settings below
	 * are applied.
	 */
	public void configureMap(){
		// Validates that the user has granted permissions for location
		if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
				!= PackageManager.PERMISSION_GRANTED) {

			Toast.makeText(getActivity(), "Se requieren permisos de localización para cargar el mapa", Toast.LENGTH_LONG).show();

		} else {

			//Enable my location button
			map.setTrafficEnabled(true);

			//Enable my location layer
			map.setMyLocationEnabled(true);

			//Enable zoom
			map.setIndoorEnabled(true);

			//Enable rotate and tilt for StreetView
			map.setBuildingsEnabled(true);

			//Limits the maximum map zoom
			map.setMaxZoomPreference(20.0f);

			//Limits the minimum map zoom
			map.setMinZoomPreference(10.0f);

			//Enable compass
			map.getUiSettings().setCompassEnabled(true);
		}
	}

	/*****
	 * GOOGLE MAPS AND LOCATIONS
	 */
	final void loadRoutes() {

		AppPreferences appPreferences = AppPreferences.getInstance();
		//Make the request
		RouteDrawRequest strRequest = new RouteDrawRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar",
				new MarkersResponseListener(this),
				new RouteErrorListener(this),
				appPreferences);

		// Each call queues a new request. The timer calls this every four seconds whether or not
		// the previous response has arrived.
		RequestManager.getInstance().addToRequestQueue(strRequest);
	}

	/**
	 *  Get and initialize Stops from the server
	 */
	final void loadStops() {

		AppPreferences appPreferences = AppPreferences.getInstance();
		//Make the request
		RouteStopsRequest strRequest = new RouteStopsRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar",
				new StopsListener(this),
				new MapConnectionErrorListener(this),
				appPreferences);

		RequestManager.getInstance().addToRequestQueue(strRequest);
	}


	/**
	 * Only the exact string "Mañana" selects morning. Null or any other value selects afternoon,
	 * so exactly one flag is "1".
	 */
	private void setShiftFlags(){
		if(schedule != null && schedule.equals("Mañana")){
			morningFlag = "1";
			afternoonFlag = "0";

		}else{
			morningFlag = "0";
			afternoonFlag = "1";
		}
	}


	/**
	 *  Gets the student route Id
	 *  */
	private void loadStudentRoute() {
		// Any exception while building or queuing the request is only logged.
		try {

			AppPreferences appPreferences = AppPreferences.getInstance();
			//Make the request
			StudentRouteRequest strRequest = new StudentRouteRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar",
					new StudentStopListener(this),
					new StudentNoStopErrorListener(this),
					appPreferences);

			RequestManager.getInstance().addToRequestQueue(strRequest);

		} catch (Exception ex) {
			Log.i("error", ex.toString());
		}
	}

	/**
	 *  Get and initialize RouteId from the server
	 */
	 final void loadRouteId() {
		// Any exception while building or queuing the request is only logged.
		try {

			AppPreferences appPreferences = AppPreferences.getInstance();
			//Make the request
			StopMarkerRequest strRequest = new StopMarkerRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar",
					new RouteIdResponseListener(this),
					new RouteMapNetworkErrorListener(this),
					appPreferences);

			RequestManager.getInstance().addToRequestQueue(strRequest);

		} catch (Exception ex) {
			Log.i("error", ex.toString());
		}
	}

	/**
	 * POPULATE MARKERS ON MAIN THREAD
	 */
	final void refreshOnMainThread(){
		// Posting to the main looper makes the runnable run on the UI thread, even when this is
		// called from a network or timer thread.
		new Handler(Looper.getMainLooper()).post(new MarkersRunnable(this));

	}

	/**
	 * DRAW MARKERS METHOD
	 */

	final void drawStops(){

		//Center map on the marker
		try {

			// Only the first stored stop decides the camera. A zero latitude or longitude moves
			// the camera to fixed fallback coordinates and shows a notice that no route matches.
			// An empty list throws here; the exception is logged and marker drawing still runs.
			if ((CasviApplication.getInstance().getStops().get(0).getLatitude() == 0) || (CasviApplication.getInstance().getStops().get(0).getLongitude() == 0)){

				LatLng destination = new LatLng(40.4167, -3.70325);

				//Configuracion inicial de la camara
				com.google.android.gms.maps.CameraUpdate camera = com.google.android.gms.maps.CameraUpdateFactory.newLatLng(destination);

				//mueve la camara a las coordenadas del marcador
				map.moveCamera(camera);

				AlertDialog.Builder noticeBuilder = new AlertDialog.Builder(getActivity())
						.setTitle("Aviso")
						.setMessage("No existe ruta con la selección actual")
						.setPositiveButton("Aceptar", new DismissClickListener(this))
						.setCancelable(false)
						.setIcon(android.R.drawable.ic_dialog_alert);

				noticeBuilder.show();



			}else {


				LatLng destination = new LatLng(CasviApplication.getInstance().getStops().get(0).getLatitude(),
						CasviApplication.getInstance().getStops().get(0).getLongitude());

				//Configuracion inicial de la camara
				com.google.android.gms.maps.CameraUpdate camera = com.google.android.gms.maps.CameraUpdateFactory.newLatLng(destination);

				//mueve la camara a las coordenadas del marcador
				map.moveCamera(camera);
			}

		}catch (Exception ex){

			Log.i("Error", ex.toString());
		}


		//Painting markers
		int i = 0;

		try {
			// Stops with a zero latitude or longitude get no marker. The student's own stop uses
			// the marcador drawable, and all other stops use the default marker. Any exception
			// stops the remaining markers from being drawn.
			while (CasviApplication.getInstance().getStops().size() > i) {

				Stop stop = CasviApplication.getInstance().getStops().get(i);
				if (stop.getStopId().equals(stopId)){

					if((stop.getLatitude() != 0) && (stop.getLongitude() != 0)) {

						com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
						markerOptions.position(new LatLng(stop.getLatitude(), stop.getLongitude()));
						markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.marcador));
						markerOptions.title(stop.getName());
						map.addMarker(markerOptions);
					}

				} else {

					if ((stop.getLatitude() != 0) && (stop.getLongitude() != 0)) {

						com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
						markerOptions.position(new LatLng(stop.getLatitude(), stop.getLongitude()));
						markerOptions.title(stop.getName());
						map.addMarker(markerOptions);
					}
				}
				i++;
			}

		} catch (Exception ex) {
			Log.i("error", ex.toString());
		}
	}

	// TIMER
	private void startRefreshTimer(){
		refreshTask = new RefreshTask(this);

		refreshTimer = new Timer();
		// The first run happens with no delay. After that the task runs every 4*1000 = 4000 ms at
		// a fixed rate, on the Timer's own thread.
		refreshTimer.scheduleAtFixedRate(refreshTask, 0, 4*1000);

	}


	private void startLocationUpdates(){
		// Permission is checked on every call. Without it, only a toast is shown.
		if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
				!= PackageManager.PERMISSION_GRANTED) {

			Toast.makeText(getActivity(), "Se requieren permisos de localización para cargar el mapa", Toast.LENGTH_LONG).show();

		} else {
			com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
		}
	}

	/**
	 * Each call adds one blue segment between the two points. Earlier segments are not removed.
	 */
	public void drawPolyline(double startLatitude, double startLongitude, double endLatitude, double endLongitude){

		com.google.android.gms.maps.model.PolylineOptions newPolyLine = new com.google.android.gms.maps.model.PolylineOptions();
		newPolyLine.add(new LatLng(startLatitude, startLongitude), new LatLng(endLatitude, endLongitude));
		newPolyLine.width(15.0f);
		newPolyLine.geodesic(true);
		newPolyLine.color(Color.BLUE);
		map.addPolyline(newPolyLine);
	}
	public void handleLocation(Location l){
	}

	@Override
	public void onConnectionSuspended(int arg0) {
		Log.d("Conection","Conexion interrumpida con Google Play Services");

	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// Gets the best and most recent location currently available, which may be null
		if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
				!= PackageManager.PERMISSION_GRANTED) {

			Toast.makeText(getActivity(), "Se requieren permisos de localización para cargar el mapa", Toast.LENGTH_LONG).show();

		} else {
			lastLocation = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(apiClient);
			handleLocation(lastLocation);
		}
	}

	@Override
	public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
		Log.d("Connect","Faailed");
	}

	@Override
	public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
		// A null map shows a toast, but the field is still assigned and configureMap still runs.
		if (googleMap == null) {
			Toast.makeText(getActivity(), "no se puede mostrar el mapa", Toast.LENGTH_LONG).show();
		}
		// map must be stored before configureMap, which reads it.
		map = googleMap;
		//Configura el mapa (Zoom, ubicación, gmaps default)
		configureMap();
	}

	@Override
	public void run() {

	}

}
