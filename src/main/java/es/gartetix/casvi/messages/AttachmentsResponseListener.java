/*
 * Parses the reply, a JSON array of objects, into Attachment models and updates the message view.
 * A non-empty list goes to showAttachments, and the label gets the count: three items give the
 * adjuntos string followed by " (3)". An empty array hides both the label and the grid. The views
 * change only after the whole array parses, so malformed JSON at any item is printed and leaves
 * them as they were.
 */
package es.gartetix.casvi.messages;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Attachment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AttachmentsResponseListener implements Response.Listener<String> {
	final ViewMessageFragment fragment;

	AttachmentsResponseListener(ViewMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONArray items = new JSONArray(response);
			Log.i("onResponse adjuntos", items.toString());
			ArrayList attachments = new ArrayList();

			for (int index = 0; index < items.length(); ++index) {
				JSONObject item = items.getJSONObject(index);
				Attachment attachment = new Attachment(item);
				attachments.add(attachment);
			}

			if (attachments.size() > 0) {
				this.fragment.showAttachments(attachments);
				this.fragment.attachmentLabel.setText(this.fragment.getString(R.string.adjuntos) + " (" + attachments.size() + ")");
			} else {
				this.fragment.attachmentLabel.setVisibility(View.GONE);
				this.fragment.attachmentsGrid.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
