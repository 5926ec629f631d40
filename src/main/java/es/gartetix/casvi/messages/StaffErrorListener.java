package es.gartetix.casvi.messages;

/**
 * A failed staff request is ignored, and the student request that follows a success is not made.
 */
class StaffErrorListener implements b.a.a.r.a_2 {

    final ComposeMessageFragment fragment;

    StaffErrorListener(ComposeMessageFragment fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void a(b.a.a.w error) {

    }

}
