package es.gartetix.casvi.comedor;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Representación del fragmento que muestra el menú
 */
public class CanteenFragment extends Fragment implements OnDateSelectedListener {

    /**
     * Two-digit day, month and year, the form the menu request sends. Locale.US keeps ASCII digits
     * whatever the device locale.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.US);

    TextView menuView, menuTitleView;

    public static CanteenFragment newInstance() {
        CanteenFragment myFragment = new CanteenFragment();
        Bundle args = new Bundle();
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Solicita el menú del día seleccinado
     *
     * @param day El día
     */
    private void loadMenu(String day) {
        // Each call queues a new request. Responses fill menuView and menuTitleView, which
        // onCreateView assigns.
        MenuRequest request = new MenuRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=comedor",
                new MenuResponseListener(this, day), new MenuErrorListener(this), day);
        RequestManager.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Each tap on a calendar date asks for that day's menu.
        loadMenu(dateFormat.format(date.getDate()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivity().setTitle(R.string.comedor);

        Calendar calendar = Calendar.getInstance();
        // Requests today's menu as soon as the fragment is created, without waiting for a calendar
        // tap.
        loadMenu(dateFormat.format(calendar.getTime()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_menu_comedor, container,
                false);

        MaterialCalendarView materialCalendar = (MaterialCalendarView) view.findViewById(R.id.calendarViewComedor);
        // getSchoolColor() must be a string that Color.parseColor accepts, such as "#RRGGBB", or
        // it throws.
        materialCalendar.setArrowColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        materialCalendar.setSelectionColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        materialCalendar.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        materialCalendar.setOnDateChangedListener(this);
        // Selects today in the calendar, matching the menu requested in onCreate.
        materialCalendar.setSelectedDate(Calendar.getInstance());

        menuView = (TextView) view.findViewById(R.id.tvMenuComedor);
        menuTitleView = (TextView) view.findViewById(R.id.tvMenuComedorTitulo);
        // This placeholder title stays until a menu response replaces it.
        menuTitleView.setText(R.string.seleccionDia);

        return view;
    }

}
