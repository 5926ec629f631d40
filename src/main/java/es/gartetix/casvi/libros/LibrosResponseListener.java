package es.gartetix.casvi.libros;

import com.android.volley.Response;

import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.model.Libro;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class LibrosResponseListener implements Response.Listener<String> {
    final LibrosFragment fragment;

    LibrosResponseListener(LibrosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<Libro> books = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                books.add(new Libro(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            CasviHelper.showReadError(fragment.getActivity(), fragment.getFragmentManager());
            return;
        }
        fragment.bookList.setAdapter(new LibrosAdapter(fragment.getActivity(), books));
    }
}
