/*
 * POST request for the news list. Volley sends the getParams map as form fields: the query name
 * QUERY_NOTICIAS and the stored token under whereClausure.
 */
package es.gartetix.casvi.news;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class NewsListRequest extends StringRequest {
  final NewsFragment fragment;

  NewsListRequest(NewsFragment newsFragment, int method, String url, Response.Listener<String> responseListener,
                  Response.ErrorListener errorListener) {
    super(method, url, responseListener, errorListener);
    fragment = newsFragment;
  }

  @Override
  protected Map<String, String> getParams() {
    // The map is built on each call, so the token is read when Volley encodes the body, not when
    // the request is created.
    Map<String, String> params = new HashMap<>();
    params.put("nQuery", "QUERY_NOTICIAS");
    params.put("whereClausure", AppPreferences.getInstance().getToken());
    return params;
  }
}
