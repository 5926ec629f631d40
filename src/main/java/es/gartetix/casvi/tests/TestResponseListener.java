package es.gartetix.casvi.tests;

import android.support.design.widget.Snackbar;
import android.util.Log;
import android.widget.BaseAdapter;

import com.android.volley.Response;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Test;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Appends the parsed tests to the fragment's list, then binds that list to the list view.
 */
class TestResponseListener implements Response.Listener<String> {
    final TestsFragment fragment;

    final ArrayList list;

    TestResponseListener(TestsFragment fragment, ArrayList list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONArray(response);
            Log.i("onResponse test", array.toString());
            for (int i = 0; i < array.length(); i++) {
                list.add(new Test(array.getJSONObject(i)));
                Log.i("test nº", list.get(i).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after the catch, so a parse failure that added nothing also shows noTest.
        if (list.isEmpty()) {
            Snackbar.make(fragment.snackbarPosition, R.string.noTest, Snackbar.LENGTH_LONG).show();
        }

        BaseAdapter adapter = new TestListAdapter(fragment.getActivity(), list);
        fragment.listView.setAdapter(adapter);

        fragment.listView.setOnItemClickListener(new TestItemClickListener(this));
    }
}
