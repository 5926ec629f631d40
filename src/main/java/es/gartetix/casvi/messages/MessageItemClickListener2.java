/*
 * Row tap handler for a list of Comunicado items. It marks the tapped item read through the
 * fragment using its recipient id, then replaces the main content with a LeerComunicadoFragment
 * for that item, on the back stack under "Inicio". The items list must be the adapter's own list
 * so that position matches the row shown.
 */
package es.gartetix.casvi.messages;

import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.comunicados.LeerComunicadoFragment;
import es.gartetix.casvi.model.Comunicado;

import java.util.ArrayList;

class MessageItemClickListener2 implements AdapterView.OnItemClickListener {
	final MessagesFragment fragment;
	final ArrayList items;

	MessageItemClickListener2(MessagesFragment fragment, ArrayList items) {
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.fragment.markMessageRead(((Comunicado)this.items.get(position)).getRecipientId());
		this.fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame_main, LeerComunicadoFragment.newInstance((Comunicado)this.items.get(position))).addToBackStack("Inicio").commit();
	}
}
