/*
 * Fills the compose form for a forward from the first object of the JSON array reply. It sets the
 * subject, then a body made of a sender header followed by the message text with its HTML markup
 * converted, and finally sets messageId to "0". A malformed reply, an empty array or a missing key
 * throws JSONException, which is printed; any fields after the failing step stay unset.
 */
package es.gartetix.casvi.messages;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.android.volley.Response;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ForwardResponseListener implements Response.Listener<String> {
	final ComposeMessageFragment2 fragment;

	ForwardResponseListener(ComposeMessageFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.i("onResponse reenviar", response);
		try {
			JSONArray messages = new JSONArray(response);
			JSONObject message = messages.getJSONObject(0);
			this.fragment.subjectField.setText(message.getString("asunto"));
			String sender = this.fragment.getString(R.string.remitenteComunicado) + " " + message.getString("De");
			// Users of type 7 or 8 get no centre suffix. For all others, centroDE is mapped by the
			// first digit found, checked in the order 1, 2, 3, so "31" picks the name for 1; a
			// value containing none of these digits is shown as it is. A non-numeric user type
			// throws NumberFormatException, which this catch does not handle.
			if (Integer.parseInt(CasviApplication.getInstance().getUserData().getUserType()) != 7 && Integer.parseInt(CasviApplication.getInstance().getUserData().getUserType()) != 8) {
				String centroDE = message.getString("centroDE");
				if (centroDE.contains("1")) {
					centroDE = "Villaviciosa";
				} else if (centroDE.contains("2")) {
					centroDE = "Boadilla";
				} else if (centroDE.contains("3")) {
					centroDE = "TresCantos";
				}
				sender = sender + " (" + centroDE + ") ";
			}
			String header = sender + "\n\n";
			Spanned body = Html.fromHtml(message.getString("mensaje"));
			// Concatenating the Spanned with a String turns it into plain text, so the body keeps
			// the text without its tags and without any formatting spans.
			this.fragment.contentField.setText(header + body);
			this.fragment.messageId = "0";
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
