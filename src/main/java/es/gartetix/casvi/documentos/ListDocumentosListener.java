/*
 * Success callback for the document list. It parses the reply as a JSON array, appends one Anuncio
 * per element to the list shared with the fragment, then sets a DocumentosAdapter and
 * DocumentoClickListener on the fragment's list view.
 */
package es.gartetix.casvi.documentos;

import android.util.Log;

import com.android.volley.Response;

import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.model.Anuncio;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class ListDocumentosListener implements Response.Listener<String> {

    final DocumentosFragment fragment;
    final ArrayList items;

    ListDocumentosListener( DocumentosFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onResponse(String response) {
        Log.i("DocAlumnos", response);
        try {
            JSONArray jsArray = new JSONArray( response);
            // If getJSONObject fails at index 2, items 0 and 1 stay in the list. The read error is
            // shown and the adapter below is still installed with them.
            for (int i = 0; i < jsArray.length(); i++ ) {
                items.add( new Anuncio( jsArray.getJSONObject(i) ));
            }
        } catch ( JSONException e) {
            Log.e(DocumentosFragment.TAG, "Error al leer JSON");
            CasviHelper.showReadError( fragment.getActivity(), fragment.getFragmentManager() );
        }
        // The adapter is set even after a parse error, so the view shows whatever was read,
        // possibly an empty list.
        DocumentosAdapter adapter = new DocumentosAdapter(fragment.getActivity(), items);
        fragment.documentosList.setAdapter(adapter);
        fragment.documentosList.setOnItemClickListener( new DocumentoClickListener(this));
    }
}
