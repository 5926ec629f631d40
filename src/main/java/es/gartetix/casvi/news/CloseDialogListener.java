/*
 * Neutral-button listener for the news detail dialog. It does nothing itself, because AlertDialog
 * buttons dismiss the dialog on their own after the listener runs.
 */
package es.gartetix.casvi.news;

import android.content.DialogInterface;

/** Nada más, se cierra el diálogo. */
class CloseDialogListener implements DialogInterface.OnClickListener {
  final NewsItemClickListener owner;

  CloseDialogListener(NewsItemClickListener newsItemClickListener) {
    owner = newsItemClickListener;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {

  }
}
