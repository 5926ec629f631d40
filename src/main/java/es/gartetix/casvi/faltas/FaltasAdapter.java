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

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Falta;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

/**
 * Lists absences. The context must be an Activity, because JustificarSuccessListener casts it.
 * refreshable reloads the list after a successful justification.
 */
public class FaltasAdapter extends BaseAdapter implements ListAdapter {
    final Context context;
    private final ArrayList<Falta> faltas;
    Refreshable refreshable;

    public FaltasAdapter(Context context, ArrayList<Falta> arrayList, Refreshable refreshable) {
        this.context = context;
        this.faltas = arrayList;
        this.refreshable = refreshable;
    }

    /**
     * Sends one justification: str is the absence id and str2 the text. The dialog is shown first
     * and is closed by whichever listener runs.
     */
    public void justificar(String str, String str2) {
        ProgressDialog progressDialog = CasviHelper.createProgressDialog(this.context);
        progressDialog.show();
        JustificarRequest request = new JustificarRequest(this, 1, "https://intranet.escuela.example/App_Post.asp?function=consultar", new JustificarSuccessListener(this, progressDialog), new JustificarErrorListener(this, progressDialog), str, str2);
        RequestManager.getInstance().addToRequestQueue(request);
    }

    @Override
    public int getCount() {
        return this.faltas.size();
    }

    @Override
    public Object getItem(int i) {
        return this.faltas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are kept as strings; a non-numeric id makes Long.valueOf throw
        // NumberFormatException.
        return Long.valueOf(this.faltas.get(i).getId());
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Falta falta = this.faltas.get(i);
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        // A recycled row view is reused as is; a new one is inflated only when none is given.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.adapter_faltas, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.tvFaltaNombre);
        textView.setTextColor(Color.parseColor(CasviApplication.getInstance().getDisabledColor()));
        TextView textView2 = (TextView) view.findViewById(R.id.tvFaltaFecha);
        TextView textView3 = (TextView) view.findViewById(R.id.tvFaltaHora);
        TextView textView4 = (TextView) view.findViewById(R.id.tvJustifi);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewFalta);
        Button button = (Button) view.findViewById(R.id.btnJustificar);
        TextView textView5 = (TextView) view.findViewById(R.id.tvJustificado);
        // A new listener on every bind, so the button always carries the current position.
        button.setOnClickListener(new JustificarClickListener(this, i));
        imageView.setColorFilter(Color.parseColor(CasviApplication.getInstance().getDisabledColor()));
        // The findByName result is used directly, so every absence's alumno must resolve to a
        // known student.
        textView.setText(CasviHelper.findByName(falta.getAlumno()).getAlumno());
        textView2.setText(falta.getFecha());
        textView3.setText(falta.getHora());
        // Three states: no estado yet; justification still the text "null" (pending); otherwise
        // the justification is shown and the button hidden.
        if (falta.getEstado() == null) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            textView5.setVisibility(8);
            button.setVisibility(0);
            textView4.setText(null);
            textView4.setBackgroundColor(0);
        } else if (falta.getJustificacion().equals("null")) {
            textView5.setVisibility(8);
            button.setVisibility(0);
            textView4.setText(R.string.pendiente);
            textView4.setBackgroundColor(this.context.getResources().getColor(R.color.md_orange_500));
        } else {
            textView5.setVisibility(0);
            textView5.setText(falta.getJustificacion());
            textView4.setText(R.string.faltaJustificada);
            textView4.setBackgroundColor(this.context.getResources().getColor(R.color.md_green_600));
            button.setVisibility(8);
        }
        return view;
    }
}
