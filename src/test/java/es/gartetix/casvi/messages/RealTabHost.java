package es.gartetix.casvi.messages;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code (robolectric.properties names it, with RealTabSpec). Robolectric's
 * default shadow keeps the tabs in a list of its own and finds the TabWidget only through an
 * activity, so the messages screen, which builds its tabs in onCreateView before its view is
 * attached, finds no TabWidget.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
}
