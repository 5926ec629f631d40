/*
 * Error callback for the news list request. Failures are ignored, so the list view is never given
 * an adapter.
 */
package es.gartetix.casvi.news;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NewsErrorListener implements Response.ErrorListener {
  final NewsFragment fragment;

  NewsErrorListener(NewsFragment newsFragment) {
    fragment = newsFragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
  }
}
