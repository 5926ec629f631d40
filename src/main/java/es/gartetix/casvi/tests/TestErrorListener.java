package es.gartetix.casvi.tests;

import b.a.a.r;
import b.a.a.w;

/**
 * Created with each test request and holds the same fragment.
 */
class TestErrorListener implements r.a_2 {
    final TestsFragment fragment;

    TestErrorListener(TestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w arg0) {

    }
}
