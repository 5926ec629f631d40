/*
 * RecyclerView adapter for the group information screen. Each Seleccion row gets one of five
 * layouts chosen from its tipo label: header, information, documents, subjects or students. Every
 * layout uses the same ItemViewHolder, which fills a name and a detail text; only document rows
 * get a click listener that forwards the row to the supplied ItemClickListener. The list is held
 * by reference, not copied.
 */
package es.gartetix.casvi.infogrupo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Seleccion;

import java.util.ArrayList;

public class GrupoInfoAdapter extends RecyclerView.Adapter<GrupoInfoAdapter.ItemViewHolder> {
   private ArrayList<Seleccion> items;
   private ItemClickListener itemClickListener;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; the header
     * code also serves as the fallback.
     */
    private int TYPE_CABECERA = 0;
    private int TYPE_INFORMACION = 1;
    private int TYPE_DOCUMENTOS = 2;
    private int TYPE_ASIGNATURAS = 3;
    private int TYPE_ALUMNOS = 4;

    public GrupoInfoAdapter(ArrayList<Seleccion> items, ItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (this.items != null) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Seleccion item = this.items.get(position);
        // Document rows show only the name and become clickable, and all other rows show name and
        // detail. Because each type has its own layout, a recycled document holder is reused only
        // for document rows, where the listener is set again.
        if (item.getTipo() == "documentos") {
            holder.bindWithListener(item, this.itemClickListener);
        } else {
            holder.bind(item);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Any tipo other than the five labels falls back to the header layout.
        if (this.items.get(position).getTipo() == "cabecera") {
            return this.TYPE_CABECERA;
        } else if (this.items.get(position).getTipo() == "informacion") {
            return this.TYPE_INFORMACION;
        } else if (this.items.get(position).getTipo() == "documentos") {
            return this.TYPE_DOCUMENTOS;
        } else if (this.items.get(position).getTipo() == "asignaturas") {
            return this.TYPE_ASIGNATURAS;
        } else {
            return this.items.get(position).getTipo() == "alumnos" ? this.TYPE_ALUMNOS : this.TYPE_CABECERA;
        }
    }

    @Override
    public GrupoInfoAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == this.TYPE_CABECERA) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_infogrupo_cabecera, parent, false);
            return new GrupoInfoAdapter.ItemViewHolder(view);
        } else if (viewType == this.TYPE_INFORMACION) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_infogrupo_informacion, parent, false);
            return new GrupoInfoAdapter.ItemViewHolder(view);
        } else if (viewType == this.TYPE_DOCUMENTOS) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_infogrupo_documentos, parent, false);
            return new GrupoInfoAdapter.ItemViewHolder(view);
        } else if (viewType == this.TYPE_ASIGNATURAS) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_infogrupo_asignaturas, parent, false);
            return new GrupoInfoAdapter.ItemViewHolder(view);
        } else if (viewType == this.TYPE_ALUMNOS) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_infogrupo_alumnos, parent, false);
            return new GrupoInfoAdapter.ItemViewHolder(view);
        } else {
            // getItemViewType only returns the five codes above, so this is reached only if the
            // two methods stop agreeing.
            throw new RuntimeException("No match for " + viewType + ".");
        }
    }

    /**
     * Implemented by DocumentOpenListener for document rows; position is the row's adapter
     * position at click time.
     */
    public interface ItemClickListener {
        void onItemClick(Seleccion item, int position);
    }

   /**
    * The class is non-static, so each holder keeps a reference to its adapter; both text views are
    * looked up once per inflated row.
    */
   public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView detailView;

       public ItemViewHolder(View itemView) {
           super(itemView);
           this.dateView = (TextView)itemView.findViewById(R.id.tvFechaDoc);
           this.detailView = (TextView)itemView.findViewById(R.id.detalle);
       }

       public void bind(Seleccion item) {
           this.dateView.setText(item.getNombre());
           this.detailView.setText(item.getDetalle());
       }

       public void bindWithListener(Seleccion item, ItemClickListener listener) {
           this.dateView.setText(item.getNombre());
           // Each bind replaces any earlier listener with a new one that captures this row's item.
           this.itemView.setOnClickListener(new DocumentClickListener(this, listener, item));
       }
   }
}
