package es.gartetix.casvi.messages;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Lets TabHost.TabSpec run its own code, so that its indicator view reaches the TabWidget. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {
}
