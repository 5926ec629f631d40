/*
 * List adapter that draws one row per Message for a single folder fixed at construction. getView
 * inflates or reuses a row and fills sender, subject, preview, date, icons and student name
 * according to the folder, the read flag and whether the user counts as a student. Row ids come
 * from the recipient id or the message id, again chosen by folder. The list passed in is stored as
 * is, not copied.
 */
package es.gartetix.casvi.messages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.MailFolder;
import es.gartetix.casvi.model.Message;

import java.util.ArrayList;

public class MessageListAdapter extends BaseAdapter implements ListAdapter {

	private Context context;
	private ArrayList<Message> messages;
	private MailFolder folder;
	/**
	 * Reassigned on every getView call, so it always refers to the icon of the row bound last.
	 */
	private ImageView attachmentIcon;

	/**
	 * Crea un adaptador listado de mensajes
	 * 
	 * @param context Actividad padre
	 * @param messages Lista de mensaje
	 * @param folder Carpeta
	 */
	public MessageListAdapter(Context context, ArrayList<Message> messages,
			MailFolder folder) {
		this.context = context;
		this.messages = messages;
		this.folder = folder;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		String id;
		// Inbox and deleted rows use the recipient id, drafts and sent rows the message id. The
		// chosen string must be a decimal number: "42" gives 42L, while null or non-numeric text
		// makes Long.valueOf throw NumberFormatException.
		switch (folder) {
		case ENTRADA:
		case ELIMINADOS:
			id = messages.get(pos).getRecipientId();
			break;
		case BORRADORES:
		case ENVIADOS:
			id = messages.get(pos).getMessageId();
			break;
		default:
			return 0L;
		}
		return Long.valueOf(id);
	}

	@Override
	public View getView(int pos, View inView, ViewGroup parent) {
		final Message message = messages.get(pos);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view;

		// Android passes a previously used row in inView when one is available; reusing it avoids
		// inflating, but the row still holds the last message's texts and visibility settings.
		if (inView == null)
			view = inflater.inflate(R.layout.item_mesaje_nuevo, parent, false);
		else
			view = inView;

		String userType = CasviApplication.getInstance().getUserData().getUserType();
		// Types "1" to "6" count as a student, so "7" gives false; parseInt throws
		// NumberFormatException if the stored type is not a number.
		boolean userIsAlumno = (Integer.parseInt(userType) > 0 && Integer
				.parseInt(userType) <= 6);

		ImageView icon = (ImageView) view
				.findViewById(R.id.imageViewMensajeItem);

		TextView senders = (TextView) view.findViewById(R.id.tvMensajesDe);
		TextView senderCenter = (TextView) view.findViewById(R.id.txtCentro);
		// Color.parseColor throws IllegalArgumentException if the stored school colour is not a
		// colour string it understands, such as "#RRGGBB".
		senders.setTextColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
		senders.setTypeface(null, Typeface.BOLD);

		TextView subjects = (TextView) view.findViewById(R.id.tvMensajesAsunto);
		TextView dates = (TextView) view.findViewById(R.id.tvMensajesFecha);
		TextView times = (TextView) view.findViewById(R.id.tvMensajesHora);
		TextView attachmentCount = (TextView) view
				.findViewById(R.id.numeroAdjuntos);
		TextView studentName = (TextView) view
				.findViewById(R.id.tvMensajesIdAlumno);
		this.attachmentIcon = (ImageView) view
				.findViewById(R.id.imageViewAdjuntoItem);
		TextView mensaje = (TextView) view.findViewById(R.id.tvMensaje);
		String[] parts;
		switch (folder) {
		case ENTRADA:
			parts = message.getSentDate().split(" ");
			// Read rows get a gray sender and ic_sobre_a. Unread rows keep the school colour set
			// above and get ic_sobre_b.
			if (message.isRead()) {
				subjects.setText(message.getSubject());
				senders.setTextColor(Color.GRAY);
				senders.setText(message.getSender());
				if (userIsAlumno) {
					// The centre line is shown only to student users and hidden (GONE) for
					// everyone else.
					senderCenter.setVisibility(View.VISIBLE);
					String tempCenter = message.getSenderCenter();

					// Only codes "1" to "3" set a centre name; any other code clears it.
					switch (tempCenter) {
					case "1":
						senderCenter.setText("Villaviciosa");
						break;
					case "2":
						senderCenter.setText("Boadilla");
						break;
					case "3":
						senderCenter.setText("TresCantos");
						break;
					default:
						senderCenter.setText("");
						break;
					}
				} else {
					senderCenter.setVisibility(View.GONE);
				}
				if (message.getBody() != null) {
					// Turning <br /> into spaces before HTML parsing keeps the preview as one run
					// of text instead of separate lines.
					mensaje.setText(Html.fromHtml(message.getBody()
							.replace("<br />", " ")));
				} else {
					mensaje.setText("");
				}
				icon.setImageResource(R.drawable.ic_sobre_a);

				// Both states are set so that a reused row does not keep the badge of the message
				// it showed before; a count of 2 shows "(2)".
				if (message.getAttachmentCount() > 0) {
					attachmentIcon.setVisibility(View.VISIBLE);
					attachmentCount.setVisibility(View.VISIBLE);
					attachmentCount.setText("(" + message.getAttachmentCount()
							+ ")");
				} else {
					attachmentIcon.setVisibility(View.GONE);
					attachmentCount.setVisibility(View.GONE);
				}
			} else {
				senders.setText(message.getSender());
				subjects.setText(message.getSubject());
				if (message.getBody() != null) {
					mensaje.setText(Html.fromHtml(message.getBody()
							.replace("<br />", " ")));
				} else {
					mensaje.setText("");
				}

				if (userIsAlumno) {
					senderCenter.setVisibility(View.VISIBLE);
					String tempCenter = message.getSenderCenter();

					switch (tempCenter) {
					case "1":
						senderCenter.setText("Villaviciosa");
						break;
					case "2":
						senderCenter.setText("Boadilla");
						break;
					case "3":
						senderCenter.setText("TresCantos");
						break;
					default:
						senderCenter.setText("");
						break;
					}
				} else {
					senderCenter.setVisibility(View.GONE);
				}

				icon.setImageResource(R.drawable.ic_sobre_b);
				if (message.getAttachmentCount() > 0) {
					attachmentIcon.setVisibility(View.VISIBLE);
					attachmentCount.setVisibility(View.VISIBLE);
					attachmentCount.setText("(" + message.getAttachmentCount()
							+ ")");
				} else {
					attachmentIcon.setVisibility(View.GONE);
					attachmentCount.setVisibility(View.GONE);
				}
			}

			// The text "null" counts as no student. When getStudentId returns null, none of this
			// runs and the name view keeps whatever state the reused row had.
			if (message.getStudentId() != null) {
				if (!message.getStudentId().equals("null")) {
					Alumno alumno = CasviHelper.findChildById(
							message.getStudentId());
					if (alumno != null) {
						studentName.setText(alumno.getAlumno());
						studentName.setVisibility(View.VISIBLE);
					} else {
						studentName.setVisibility(View.GONE);
					}
				} else {
					studentName.setVisibility(View.GONE);
				}
			}

			// Only the text before the first space of the sent date is shown; for "A B" the row
			// shows "A".
			dates.setText(parts[0]);

			break;
		case BORRADORES:
			// Drafts and sent rows show recipient names where inbox and deleted rows show the
			// sender.
			senders.setText(message.getRecipientNames());
			subjects.setText(message.getSubject());
			// The envelope icon is tinted with the school colour rather than swapped for another
			// drawable, and the date view is hidden.
			icon.setColorFilter(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
			dates.setVisibility(View.GONE);
			break;
		case ENVIADOS:
			parts = message.getSentDate().split(" ");
			senders.setText(message.getRecipientNames());
			subjects.setText(message.getSubject());
			icon.setImageResource(R.drawable.mensaje_entrada);
			mensaje.setText(Html.fromHtml(message.getBody().replace("<br />",
					" ")));

			if (message.getAttachmentCount() > 0) {
				attachmentIcon.setVisibility(View.VISIBLE);
			} else {
				attachmentIcon.setVisibility(View.GONE);
			}
			dates.setText(parts[0]);

			// Both null and the text "null" hide the student name; an id with no matching child
			// leaves the name view as it was.
			if (message.getStudentId() != null
					&& !message.getStudentId().equals("null")) {
				Alumno alumno = CasviHelper.findChildById(
						message.getStudentId());
				if (alumno != null) {
					studentName.setText(alumno.getAlumno());
					studentName.setVisibility(View.VISIBLE);
				}
			} else {
				studentName.setVisibility(View.GONE);
			}
			break;
		case ELIMINADOS:
			parts = message.getSentDate().split(" ");
			senders.setText(message.getSender());
			subjects.setText(message.getSubject());
			icon.setColorFilter(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
			dates.setText(parts[0]);

			break;
		}

		return view;
	}

}
