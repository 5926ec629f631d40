package es.gartetix.casvi.comunicados;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Comunicado;

import java.util.ArrayList;

class AnnouncementClickListener implements AdapterView.OnItemClickListener {
    final BulletinFragment fragment;
    final ArrayList<Comunicado> items;

    AnnouncementClickListener(BulletinFragment fragment, ArrayList<Comunicado> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Marks the message read before opening it. The response does not gate navigation.
        fragment.markAsRead(items.get(position).getRecipientId());
        // items is the list the adapter was built from, so positions match the rows.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        Fragment announcementFragment = LeerComunicadoFragment.newInstance(items.get(position));

        // The "Inicio" back-stack entry lets Back return to the list.
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame_main, announcementFragment).addToBackStack("Inicio").commit();
    }
}
