/*
 * Error callback for the read-mark request. Failures are dropped, and nothing here retries the
 * mark.
 */
package es.gartetix.casvi.news;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReadMarkErrorListener implements Response.ErrorListener {
  final NewsFragment fragment;

  ReadMarkErrorListener(NewsFragment newsFragment) {
    fragment = newsFragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
  }
}
