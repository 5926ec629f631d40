package es.gartetix.casvi.agenda;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    DeleteConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The event id is read from the entry when the user confirms, not when the dialog opened.
        AgendaEventFragment.deleteEvent(owner.fragment, owner.agenda.getId());
    }
}
