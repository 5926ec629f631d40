/*
 * POST request that reports one news item as read. It sends the query name QUERY_NOTICIA_LEIDA,
 * the stored token and the item id as form fields.
 */
package es.gartetix.casvi.news;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class ReadMarkRequest extends StringRequest {
  final NewsFragment fragment;
  /**
   * Captured at construction so getParams can add it under id_noticia whenever Volley builds the
   * body.
   */
  final String newsId;

  ReadMarkRequest(NewsFragment newsFragment, int method, String url, Response.Listener<String> responseListener,
                  Response.ErrorListener errorListener, String id) {
    super(method, url, responseListener, errorListener);
    fragment = newsFragment;
    newsId = id;
  }

  @Override
  protected Map<String, String> getParams() {
    Map<String, String> params = new HashMap<>();
    params.put("nQuery", "QUERY_NOTICIA_LEIDA");
    params.put("whereClausure", AppPreferences.getInstance().getToken());
    params.put("id_noticia", newsId);
    return params;
  }
}
