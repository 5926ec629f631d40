package es.gartetix.casvi;

class ChildrenQueryErrorListener implements b.a.a.r.a_2 {
    final MainActivity activity;

    ChildrenQueryErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.w error) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
        CasviHelper.showConnectionError(activity);
    }
}
