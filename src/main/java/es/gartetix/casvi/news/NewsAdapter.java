/*
 * Turns a list of NewsItem objects into list rows showing each item's title and date. The adapter
 * keeps a reference to the caller's list rather than a copy. As a result the row count follows
 * that list, and each row is rebuilt from it whenever the ListView asks.
 */
package es.gartetix.casvi.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.NewsItem;

import java.util.ArrayList;

/**
 * Adaptar texto plano.
 */
public class NewsAdapter extends BaseAdapter implements ListAdapter {
    private Context context;
    private ArrayList<NewsItem> news;

    public NewsAdapter(Context context, ArrayList<NewsItem> news) {
        this.context = context;
        this.news = news;
    }


    @Override
    public int getCount() {
        return news.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id comes from parsing the item's string id with Long.valueOf. For example, "42"
        // gives 42, while a non-decimal id throws NumberFormatException.
        return Long.valueOf(news.get(i).getId());
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        NewsItem currentItem = news.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row view is reused as is and only its two text fields are overwritten. A new
        // row is inflated with the parent's layout params but is not attached.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_noticias, viewGroup, false);
        }
        TextView titulo = (TextView) view.findViewById(R.id.tvNoticiasTitulo);
        titulo.setText(currentItem.getTitle());

        TextView fecha = (TextView) view.findViewById(R.id.tvNoticiasFecha);
        fecha.setText(currentItem.getDate());
        return view;
    }
}
