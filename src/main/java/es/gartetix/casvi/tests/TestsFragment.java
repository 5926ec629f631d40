package es.gartetix.casvi.tests;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;

import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

public class TestsFragment extends Fragment {
    ListView listView;
    View snackbarPosition;

    public TestsFragment() {
    }

    public static TestsFragment newInstance() {
        return new TestsFragment();
    }

    /**
     * Each call uses a fresh list, so results from different requests never merge.
     */
    private void loadTests() {
        final ArrayList list = new ArrayList();

        TestRequest request = new TestRequest(this, Request.Method.POST,
                "https://intranet.example/App_Post.asp?function=consultar",
                new TestResponseListener(this, list), new TestErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.test);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tests, container,
                false);
        listView = (ListView) rootView.findViewById(R.id.lvTest);
        // Both views must be bound before loadTests, because the response listener reads them.
        snackbarPosition = rootView.findViewById(R.id.snackbarPosition);
        // Runs on every view creation, so returning to this fragment requests the tests again.
        loadTests();
        return rootView;
    }
}
