/*
 * Highlights the selected messages tab by painting every tab one colour and then the current tab
 * another.
 */
package es.gartetix.casvi.messages;

import android.graphics.Color;
import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {

    final MessagesFragment fragment;

    TabChangeListener(MessagesFragment fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void onTabChanged(String tabId) {
        fragment.tabHost.getCurrentTab();

        // All tabs are reset first, so the tab selected before loses its highlight before the new
        // one gets it.
        for (int i = 0; i < fragment.tabHost.getTabWidget().getChildCount(); i++) {
            fragment.tabHost.getTabWidget().getChildAt(i).setBackgroundColor(
                    Color.parseColor("#FFFFFF"));
        }

        fragment.tabHost.getTabWidget().getChildAt(fragment.tabHost.getCurrentTab())
                .setBackgroundColor(Color.parseColor("#E6E6E6"));

    }

}
