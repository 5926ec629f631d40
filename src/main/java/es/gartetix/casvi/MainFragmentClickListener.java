package es.gartetix.casvi;

import android.app.FragmentManager;
import android.content.DialogInterface;

import es.gartetix.casvi.menu.MainFragment;

final class MainFragmentClickListener implements DialogInterface.OnClickListener {

    final FragmentManager fragmentManager;

    MainFragmentClickListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainFragment fragment = MainFragment.newInstance();
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame_main, fragment)
                .commit();
    }
}
