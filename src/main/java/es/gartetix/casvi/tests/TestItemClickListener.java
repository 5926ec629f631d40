package es.gartetix.casvi.tests;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.R;

class TestItemClickListener implements AdapterView.OnItemClickListener {
    final TestResponseListener listener;

    TestItemClickListener(TestResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Uses the same intranetTest string for every row, ignoring position and id.
        Snackbar.make(listener.fragment.snackbarPosition, R.string.intranetTest, Snackbar.LENGTH_LONG).show();
    }
}
