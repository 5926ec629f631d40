package es.gartetix.casvi.messages;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import es.gartetix.casvi.model.Message;

/**
 * Parses the message detail, stores it in message along with its id, and then renders it. On
 * malformed JSON the error is printed and nothing is shown.
 */
class DetailResponseListener implements Response.Listener<String> {
	final ViewMessageFragment fragment;

	DetailResponseListener(ViewMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			fragment.message = new Message(json, fragment.messageType);
			fragment.messageId = fragment.message.getMessageId();
			this.fragment.bindSentMessage(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
