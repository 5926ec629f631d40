/*
 * Lists school news and marks an item read when the user opens it. onCreate clears the stored news
 * count and posts the list query. NewsResponseListener parses the reply and calls showNews, which
 * fills the ListView and wires NewsItemClickListener; that listener in turn calls markNewsRead for
 * the opened item. Both requests go through the shared RequestManager queue to the same endpoint
 * and differ only in the form parameters their request classes send.
 */
package es.gartetix.casvi.news;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

/** Fragmento de noticias de la app. */
public class NewsFragment extends Fragment {
  private ListView newsList;

  public static NewsFragment newInstance(){
    NewsFragment newsFragment = new NewsFragment();
    newsFragment.setArguments(new Bundle());
    return newsFragment;
  }

  /**
   * Fire-and-forget. The id is passed to ReadMarkRequest, which adds it to the form parameters,
   * and the reply listeners do nothing with the outcome.
   */
  void markNewsRead(String id) {
    ReadMarkRequest readMarkRequest = new ReadMarkRequest(NewsFragment.this, Request.Method.POST,
            "https://intranet.colegio.example/App_Post.asp?function=consultar", new ReadMarkResponseListener(NewsFragment.this),
            new ReadMarkErrorListener(NewsFragment.this), id);
    RequestManager.getInstance().addToRequestQueue(readMarkRequest);
  }

  /**
   * Reached from the response path, so it needs newsList, which onCreateView sets. The click
   * listener gets the same list the adapter shows, so clicked positions match the displayed items.
   */
  void showNews(ArrayList items) {
    NewsAdapter newsAdapter = new NewsAdapter(getActivity(), items);
    newsList.setAdapter(newsAdapter);
    newsAdapter.notifyDataSetChanged();
    newsList.setOnItemClickListener(new NewsItemClickListener(this, items));
  }

  private void loadNews() {
    NewsListRequest postRequest = new NewsListRequest(NewsFragment.this, Request.Method.POST,
            "https://intranet.colegio.example/App_Post.asp?function=consultar", new NewsResponseListener(NewsFragment.this),
            new NewsErrorListener(NewsFragment.this));
    RequestManager.getInstance().addToRequestQueue(postRequest);
  }

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    getActivity().setTitle(R.string.noticias);
    // Opening this screen resets the stored news count to zero before any news has loaded.
    AppPreferences.getInstance().setNewsCount(0);
    // The request is queued before the view exists. Its reply arrives later through the queue's
    // callback.
    loadNews();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_noticias, container, false);
    newsList = (ListView) rootView.findViewById(R.id.lvNoticias);

    return rootView;
  }
}
