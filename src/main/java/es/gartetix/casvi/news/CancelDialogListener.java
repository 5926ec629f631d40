/*
 * Button listener that cancels its dialog. NewsResponseListener attaches it to the accept button
 * of the empty-list notice, and owner is never read here.
 */
package es.gartetix.casvi.news;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
  final NewsResponseListener owner;

  CancelDialogListener(NewsResponseListener newsResponseListener) {
    owner = newsResponseListener;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.cancel();
  }
}
