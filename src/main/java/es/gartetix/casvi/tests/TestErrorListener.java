package es.gartetix.casvi.tests;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Created with each test request and holds the same fragment.
 */
class TestErrorListener implements Response.ErrorListener {
    final TestsFragment fragment;

    TestErrorListener(TestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
