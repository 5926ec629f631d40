/*
 * Opens a news item in a non-cancelable dialog whose body is a WebView rendering the item's HTML
 * content, then reports the item as read. It indexes the same list the adapter was built from.
 */
package es.gartetix.casvi.news;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.NewsItem;

import java.util.ArrayList;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
  final NewsFragment fragment;
  final ArrayList news;

  NewsItemClickListener(NewsFragment newsFragment, ArrayList arrayList) {
    fragment = newsFragment;
    news = arrayList;
  }
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    NewsItem item = (NewsItem) news.get(position);
    String info = item.getContent();
    WebView wv = new WebView(fragment.getActivity());
    // With a null base URL the content is loaded as plain data with no page origin.
    wv.loadDataWithBaseURL(null, info, "text/html; charset=UTF-8", "UTF-8", null);
    AlertDialog alertDialog = new AlertDialog.Builder(fragment.getActivity())
            .setTitle(item.getTitle())
            .setNeutralButton(R.string.cerrar, new CloseDialogListener(this))
            .setCancelable(false)
            .setView(wv)
            .show();
    // The item is marked read as soon as the dialog is shown, not when it is closed.
    fragment.markNewsRead(((NewsItem)news.get(position)).getId());
  }
}
