/*
 * Parses the news reply as a JSON array and builds one NewsItem per element. It hands the list to
 * NewsFragment.showNews and warns with a dialog when the list is empty.
 */
package es.gartetix.casvi.news;

import android.app.AlertDialog;
import android.util.Log;

import com.android.volley.Response;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.NewsItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class NewsResponseListener implements Response.Listener<String> {
  final NewsFragment fragment;

  NewsResponseListener(NewsFragment newsFragment) {
    fragment = newsFragment;
  }

  @Override
  public void onResponse(String response) {
    // Replies can arrive after the fragment has left its activity. Returning here avoids touching
    // getActivity or the list view at that point.
    if (!fragment.isAdded()) return;
    try {
      JSONArray jsonArray = new JSONArray(response);
      Log.i("onResponse noticias", jsonArray.toString());
      ArrayList<NewsItem> news = new ArrayList<>();
      for (int i = 0 ; i < jsonArray.length() ; i++) {
        news.add(new NewsItem(jsonArray.getJSONObject(i)));
        Log.i("noticia nº", news.get(i).toString());
      }
      // An empty array still reaches showNews below, so the list is cleared and the notice dialog
      // appears over it.
      if (news.size() < 1) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
        alertDialogBuilder.setMessage("No hay ninguna noticia") .setTitle(R.string.aviso)
                .setPositiveButton(R.string.aceptar, new CancelDialogListener(NewsResponseListener.this)).setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
      }
      fragment.showNews(news);
    } catch (JSONException e) {
      // Any malformed element stops parsing and only logs the trace. showNews is then never
      // called, so the list keeps whatever it showed before.
      e.printStackTrace();
    }
  }
}
