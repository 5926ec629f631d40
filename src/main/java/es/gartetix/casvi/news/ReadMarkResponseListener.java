/*
 * Success callback for the read-mark request. The server's reply is accepted and not inspected.
 */
package es.gartetix.casvi.news;

import com.android.volley.Response;

class ReadMarkResponseListener implements Response.Listener<String> {
  final NewsFragment fragment;

  ReadMarkResponseListener(NewsFragment newsFragment) {
    fragment = newsFragment;
  }

  @Override
  public void onResponse(String response) {
  }
}
