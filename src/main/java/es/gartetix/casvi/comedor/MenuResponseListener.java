package es.gartetix.casvi.comedor;

import android.util.Log;

import com.android.volley.Response;

import es.gartetix.casvi.R;

class MenuResponseListener implements Response.Listener<String> {
    final CanteenFragment fragment;
    final String day;

    MenuResponseListener(CanteenFragment fragment, String day) {
        this.fragment = fragment;
        this.day = day;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse menu", response);
        if (!fragment.isAdded()) return;
        // day is the dd/MM/yy text the request was made with, so the title matches the menu shown.
        fragment.menuTitleView.setText(fragment.getString(R.string.menuDia) + " " + day);
        // The response is shown as plain text, not parsed.
        fragment.menuView.setText(response);
    }
}
