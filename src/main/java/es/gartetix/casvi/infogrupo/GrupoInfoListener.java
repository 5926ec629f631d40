/*
 * Turns the group information JSON into display rows. It adds a header plus grupo and tutor, then
 * a header and one row per entry for documentos, asignaturas and alumnos, appending each section
 * in that order to the fragment's items list. After parsing, whether it succeeded or not, it
 * builds a fresh GrupoInfoAdapter over that list, with DocumentOpenListener for document taps, and
 * attaches it. The four section lists come from InfoGrupoFragment.loadItems and only stage each
 * section before it is appended.
 */
package es.gartetix.casvi.infogrupo;

import android.util.Log;

import com.android.volley.Response;

import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Seleccion;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GrupoInfoListener implements Response.Listener<String> {
    final InfoGrupoFragment fragment;
    final ArrayList infoItems;
    final ArrayList documentItems;
    final ArrayList subjectItems;
    final ArrayList studentItems;

    GrupoInfoListener(InfoGrupoFragment infoGrupoFragment, ArrayList<Seleccion> infoItems, ArrayList<Seleccion> documentItems, ArrayList<Seleccion> subjectItems, ArrayList<Seleccion> studentItems) {
        this.fragment = infoGrupoFragment;
        this.infoItems = infoItems;
        this.documentItems = documentItems;
        this.subjectItems = subjectItems;
        this.studentItems = studentItems;
    }

    @Override
    public void onResponse(String response) {

        // The reply may arrive after the fragment is detached, when its resources and activity are
        // no longer available.
        if (!this.fragment.isAdded()) return;
        Log.i("InfoGrupo", response);
        try {
            JSONObject json = new JSONObject(response);
            // All three sections are read before any row is added; a missing one adds no rows.
            JSONArray documentos = json.optJSONArray("documentos");
            JSONArray alumnos = json.optJSONArray("alumnos");
            JSONArray asignaturas = json.optJSONArray("asignaturas");
            // Reading grupo and tutor first makes a reply that lacks either one fail before any
            // row is added.
            json.getString("grupo");
            json.getString("tutor");
            // Headers carry the placeholder detail cab; their layout is chosen by the cabecera
            // tipo.
            this.infoItems.add(new Seleccion("cabecera", this.fragment.getResources().getString(R.string.infoGrupo), "cab"));
            this.infoItems.add(new Seleccion("informacion", this.fragment.getResources().getString(R.string.grupo), json.getString("grupo")));
            this.infoItems.add(new Seleccion("informacion", this.fragment.getResources().getString(R.string.tutor), json.getString("tutor")));
            this.fragment.items.addAll(this.infoItems);
            this.documentItems.add(new Seleccion("cabecera", this.fragment.getResources().getString(R.string.documentos), "cab"));
            // For example, two documentos, no asignaturas and three alumnos give 3 + 3 + 1 + 4 =
            // 11 rows in items.
            for (int i = 0; documentos != null && i < documentos.length(); i++) {
                this.documentItems.add(new Seleccion(documentos.getJSONObject(i), "documentos"));
            }
            this.fragment.items.addAll(this.documentItems);
            this.subjectItems.add(new Seleccion("cabecera", this.fragment.getResources().getString(R.string.asignaturas), "cab"));
            for (int i = 0; asignaturas != null && i < asignaturas.length(); i++) {
                this.subjectItems.add(new Seleccion(asignaturas.getJSONObject(i), "asignaturas"));
            }
            this.fragment.items.addAll(this.subjectItems);
            this.studentItems.add(new Seleccion("cabecera", this.fragment.getResources().getString(R.string.alumnos), "cab"));
            for (int i = 0; alumnos != null && i < alumnos.length(); i++) {
                this.studentItems.add(new Seleccion(alumnos.getJSONObject(i), "alumnos"));
            }
            this.fragment.items.addAll(this.studentItems);
        } catch (JSONException e) {
            Log.e("InfogrupoFragment", "Error al leer JSON");
            Log.e("InfogrupoFragment", e.toString());
            // Rows appended before the failing entry stay in items and are still shown by the
            // adapter set below.
            CasviHelper.showReadError(this.fragment.getActivity(), this.fragment.getFragmentManager());
        }
        // This also runs after the catch, replacing any earlier adapter.
        this.fragment.adapter = new GrupoInfoAdapter(this.fragment.items, new DocumentOpenListener(this));
        this.fragment.recyclerView.setAdapter(this.fragment.adapter);
    }


}
