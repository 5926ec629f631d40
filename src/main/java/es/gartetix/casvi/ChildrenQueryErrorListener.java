/*
 * When the children query fails, closes the activity's progress dialog if it is showing and then
 * shows the shared connection-error message.
 */
package es.gartetix.casvi;

class ChildrenQueryErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    ChildrenQueryErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
        CasviHelper.showConnectionError(activity);
    }
}
