/*
 * Binds each absence record to a row of the absence list and sends justifications for those
 * absences. getView fills a row and gives its button a JustificarClickListener that holds the row
 * position. That listener's dialog ends in justificar, which queues a JustificarRequest. On
 * success, that request's listener shows a snackbar and, through SnackbarCallback, calls the
 * Refreshable passed in here to reload the list. The list given to the constructor is stored
 * directly, so the adapter shows whatever that list contains.
 */
package es.gartetix.casvi.faltas;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Falta;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

public class FaltasAdapter extends BaseAdapter implements ListAdapter {
    /**
     * Read by the justify click and dialog listeners and by the success listener. The success
     * listener casts it to Activity to find the snackbar anchor, so it must be an Activity.
     */
    final Context context;
    private final ArrayList<Falta> faltas;
    /**
     * Called after a justification succeeds, to reload the absences; FaltasFragment passes itself
     * here.
     */
    Refreshable refreshable;

    public FaltasAdapter(Context context, ArrayList<Falta> faltas, Refreshable refreshable) {
        this.context = context;
        this.faltas = faltas;
        this.refreshable = refreshable;
    }

    /**
     * Sends one justification: idAsistencia is the absence id and justificacion the text. The
     * dialog is shown first and is closed by whichever listener runs.
     */
    public void justificar(String idAsistencia, String justificacion) {
        ProgressDialog progressDialog = CasviHelper.createProgressDialog(this.context);
        progressDialog.show();
        JustificarRequest request = new JustificarRequest(this, Request.Method.POST, "https://intranet.escuela.example/App_Post.asp?function=consultar", new JustificarSuccessListener(this, progressDialog), new JustificarErrorListener(this, progressDialog), idAsistencia, justificacion);
        // The request is only queued: the method returns before any reply arrives, and the list is
        // not touched here.
        RequestManager.getInstance().addToRequestQueue(request);
    }

    @Override
    public int getCount() {
        return this.faltas.size();
    }

    @Override
    public Object getItem(int position) {
        return this.faltas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id string is parsed as a decimal long, so "1523" gives 1523; an id that is not
        // numeric throws NumberFormatException.
        return Long.valueOf(this.faltas.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Falta falta = this.faltas.get(position);
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Rows are recycled, so an existing view is reused and every field below must be set again
        // for each position.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_faltas, parent, false);
        }
        TextView tvNombre = (TextView) convertView.findViewById(R.id.tvFaltaNombre);
        tvNombre.setTextColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        TextView tvFecha = (TextView) convertView.findViewById(R.id.tvFaltaFecha);
        TextView tvHora = (TextView) convertView.findViewById(R.id.tvFaltaHora);
        TextView tvJustifi = (TextView) convertView.findViewById(R.id.tvJustifi);
        ImageView icon = (ImageView) convertView.findViewById(R.id.imageViewFalta);
        Button btnJustificar = (Button) convertView.findViewById(R.id.btnJustificar);
        TextView tvJustificado = (TextView) convertView.findViewById(R.id.tvJustificado);
        // A new listener is attached on each bind so that a recycled row's button acts on its
        // current position, not on the one it was first built for.
        btnJustificar.setOnClickListener(new JustificarClickListener(this, position));
        icon.setColorFilter(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        // The findChildById result is used directly, so every absence's alumno must resolve to a
        // known student.
        tvNombre.setText(CasviHelper.findChildById(falta.getAlumno()).getAlumno());
        tvFecha.setText(falta.getFecha());
        tvHora.setText(falta.getHora());
        // There are three states. No estado means the absence is not yet justified. An estado with
        // justification text equal to the string "null" means a justification was sent and is
        // pending. Anything else is justified, and its text is shown. Each branch sets the state
        // of the button and the status views so that a recycled row keeps nothing from its
        // previous absence.
        if (falta.getEstado() == null) {
            tvJustificado.setVisibility(View.GONE);
            btnJustificar.setVisibility(View.VISIBLE);
            tvJustifi.setText(null);
            tvJustifi.setBackgroundColor(Color.TRANSPARENT);
        } else if (falta.getJustificacion().equals("null")) {
            tvJustificado.setVisibility(View.GONE);
            btnJustificar.setVisibility(View.VISIBLE);
            tvJustifi.setText(R.string.pendiente);
            tvJustifi.setBackgroundColor(this.context.getResources().getColor(R.color.md_orange_500));
        } else {
            tvJustificado.setVisibility(View.VISIBLE);
            tvJustificado.setText(falta.getJustificacion());
            tvJustifi.setText(R.string.faltaJustificada);
            tvJustifi.setBackgroundColor(this.context.getResources().getColor(R.color.md_green_600));
            btnJustificar.setVisibility(View.GONE);
        }
        return convertView;
    }
}
