/*
 * Runs the messaging screen: a tab host for received messages, sent messages and announcements, a
 * compose button, and a menu that opens drafts or deleted messages. Each list is filled by queuing
 * a POST request through RequestManager with listeners built around this fragment. showFolderList
 * and showAnnouncements are the package-visible methods that bind a list. loadMessages chooses its
 * request from currentFolder, so onCreateView sets that field before each of its two calls, and
 * onResume reloads whatever folder the field holds. A progress dialog made in onCreate is shown
 * again by onResume and is cancelled when a folder list is bound.
 */
package es.gartetix.casvi.messages;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.volley.Request;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;
import es.gartetix.casvi.comunicados.AnnouncementAdapter;
import es.gartetix.casvi.model.Comunicado;
import es.gartetix.casvi.model.Message;
import es.gartetix.casvi.model.MailFolder;

import java.util.ArrayList;

public class MessagesFragment extends Fragment {
	static final String TAG = MessagesFragment.class.getSimpleName();
	AppPreferences session = AppPreferences.getInstance();

	/**
	 * Read by loadMessages: the folder shown, set by onCreateView and by a tap on a row.
	 */
	MailFolder currentFolder;
	/**
	 * onCreateView assigns each folder list just before the loadMessages call that requests that
	 * folder, so the list exists before its request is queued.
	 */
	ListView receivedList, sentList;
	TabHost tabHost;
	/**
	 * Announcements list, bound by showAnnouncements. onCreateView finds it before calling
	 * loadAnnouncements.
	 */
	private ListView messageList;
	/**
	 * Created once in onCreate and shown again by onResume. showFolderList cancels it only while
	 * it is showing, so the second folder reply to arrive leaves it alone.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Swaps in a new adapter and a new click listener. The listener gets the same list as the
	 * adapter, so a tapped position indexes the announcement shown in that row.
	 */
	void showAnnouncements(ArrayList<Comunicado> comunicados) {
		BaseAdapter adapter = new AnnouncementAdapter(this.getActivity(), comunicados);
		this.messageList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		this.messageList.setOnItemClickListener(new MessageItemClickListener2(this, comunicados));
	}

	/**
	 * Binds messages to the given list, with an adapter that knows the folder, and gives the click
	 * listener the same list so positions line up. When both folders load together, the first
	 * reply to arrive closes the dialog.
	 */
	final void showFolderList(ArrayList<Message> messages, ListView list, MailFolder folder) {
		BaseAdapter adapter = new MessageListAdapter(this.getActivity(), messages, folder);
		list.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		list.setOnItemClickListener(new MessageItemClickListener(this, messages));
		if (progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}

	/**
	 * The listeners only log, so the list is not refreshed after marking a message read.
	 */
	void markMessageRead(String recipientId) {
		// The recipient id is sent in the id_mensaje_para field of MarkReadRequest.
		MarkReadRequest request = new MarkReadRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar", new ReadMessageResponseListener(this), new ReadMessageErrorListener(this), recipientId);
		RequestManager.getInstance().addToRequestQueue(request);
	}

	/**
	 * Attaches an empty argument bundle; nothing in this class reads arguments.
	 */
	public static MessagesFragment newInstance() {
		MessagesFragment fragment = new MessagesFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * currentFolder must be non-null, because a switch on a null enum throws NullPointerException.
	 * onCreateView sets the field before the first call, and onResume runs after it. Only ENTRADA
	 * and ENVIADOS queue a request and set a title; any other folder value does nothing.
	 */
	private void loadMessages() {
		switch (currentFolder) {
			case ENTRADA:
				this.getActivity().setTitle(R.string.recibidos);
				// Opening the inbox clears the stored messages count before the fresh list is
				// requested.
				AppPreferences.getInstance().setMessagesCount(0);
				MessageQueryRequest request = new MessageQueryRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar", new InboxResponseListener3(this), new EmptyErrorListener2(this));
				RequestManager.getInstance().addToRequestQueue(request);
				break;
			case ENVIADOS:
				// The sent folder sets its title but resets no stored count.
				this.getActivity().setTitle(R.string.enviados);
				SentMessagesRequest sentRequest = new SentMessagesRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar", new InboxResponseListener(this), new OutboxErrorListener(this));
				RequestManager.getInstance().addToRequestQueue(sentRequest);
				break;
		}
	}

	/**
	 * Queues the announcements request with listeners built around this fragment. onCreateView
	 * calls it once, after messageList has been found.
	 */
	public void loadAnnouncements() {
		AnnouncementsRequest request = new AnnouncementsRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar", new AnnouncementsResponseListener(this), new AnnouncementsErrorListener(this));
		RequestManager.getInstance().addToRequestQueue(request);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Provisional title: on the first start, the two loadMessages calls in onCreateView
		// replace it with the received folder's title.
		this.getActivity().setTitle(R.string.mensajes);
		this.setHasOptionsMenu(true);
		// A dialog is created and shown only when the field is still empty; onResume shows the
		// same dialog again later.
		if (this.progressDialog == null) {
			this.progressDialog = CasviHelper.createProgressDialog(this.getActivity());
			this.progressDialog.show();
		}
		// Entering this screen clears both stored counts, for notices and for messages.
		AppPreferences.getInstance().setNoticesCount(0);
		AppPreferences.getInstance().setMessagesCount(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mensajes_tab, container, false);
		this.getResources();
		this.messageList = (ListView) view.findViewById(R.id.lvComunicados);
		this.loadAnnouncements();
		FragmentManager fragmentManager = this.getFragmentManager();
		FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab);
		// A ColorStateList with a single empty state set matches every state, so the button keeps
		// the same green tint when it is pressed or disabled.
		fab.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{this.getResources().getColor(R.color.md_green_600)}));
		fab.setOnClickListener(new ComposeClickListener(this, fragmentManager));
		this.tabHost = (TabHost) view.findViewById(android.R.id.tabhost);
		this.tabHost.setup();
		// Tab badge counts come from the application object. A positive count is written on the
		// badge, while zero or less sets the text to "0" and hides the badge.
		int receivedCount = CasviApplication.getInstance().getMessageCount();
		int comunicadosCount = CasviApplication.getInstance().getAnnouncementCount();
		TabHost.TabSpec receivedTab = this.tabHost.newTabSpec("Tab1");
		receivedTab.setContent(R.id.tab1);
		View receivedIndicator = inflater.inflate(R.layout.item_tab_mensaje, this.tabHost.getTabWidget(), false);
		TextView receivedBadge = (TextView) receivedIndicator.findViewById(R.id.textBadgeTab);
		TextView receivedText = (TextView) receivedIndicator.findViewById(R.id.textTab);
		ImageView receivedIcon = (ImageView) receivedIndicator.findViewById(R.id.imageTab);
		receivedIcon.setImageResource(R.drawable.tab_recibidos);
		receivedText.setText(this.getResources().getString(R.string.recibidos));
		if (receivedCount > 0) {
			receivedBadge.setText(String.valueOf(receivedCount));
		} else {
			// Any exception while hiding the badge is swallowed, so the tab is still added.
			try {
				receivedBadge.setText("0");
				receivedBadge.setVisibility(View.GONE);
			} catch (Exception e) {
			}
		}
		receivedTab.setIndicator(receivedIndicator);
		this.tabHost.addTab(receivedTab);
		TabHost.TabSpec sentTab = this.tabHost.newTabSpec("Tab2");
		sentTab.setContent(R.id.tab2);
		View sentIndicator = inflater.inflate(R.layout.item_tab_mensaje, this.tabHost.getTabWidget(), false);
		TextView sentBadge = (TextView) sentIndicator.findViewById(R.id.textBadgeTab);
		TextView sentText = (TextView) sentIndicator.findViewById(R.id.textTab);
		ImageView sentIcon = (ImageView) sentIndicator.findViewById(R.id.imageTab);
		sentIcon.setImageResource(R.drawable.tab_enviados);
		sentText.setText(this.getResources().getString(R.string.enviados));
		// The sent tab never shows a badge.
		sentBadge.setText("0");
		sentBadge.setVisibility(View.GONE);
		sentTab.setIndicator(sentIndicator);
		this.tabHost.addTab(sentTab);
		TabHost.TabSpec comunicadosTab = this.tabHost.newTabSpec("Tab3");
		comunicadosTab.setContent(R.id.tab3);
		View comunicadosIndicator = inflater.inflate(R.layout.item_tab_mensaje, this.tabHost.getTabWidget(), false);
		TextView comunicadosBadge = (TextView) comunicadosIndicator.findViewById(R.id.textBadgeTab);
		TextView comunicadosText = (TextView) comunicadosIndicator.findViewById(R.id.textTab);
		ImageView comunicadosIcon = (ImageView) comunicadosIndicator.findViewById(R.id.imageTab);
		comunicadosIcon.setImageResource(R.drawable.tab_comu);
		comunicadosText.setText(this.getResources().getString(R.string.comunicados));
		if (comunicadosCount > 0) {
			comunicadosBadge.setText(String.valueOf(comunicadosCount));
		} else {
			try {
				comunicadosBadge.setText("0");
				comunicadosBadge.setVisibility(View.GONE);
			} catch (Exception e) {
			}
		}
		comunicadosTab.setIndicator(comunicadosIndicator);
		this.tabHost.addTab(comunicadosTab);
		// Tab 0, the received tab, is selected first, and only its indicator gets the grey
		// background here. Later tab changes go to TabChangeListener.
		this.tabHost.setCurrentTab(0);
		this.tabHost.getTabWidget().getChildAt(0).setBackgroundColor(Color.parseColor("#E6E6E6"));
		this.tabHost.setOnTabChangedListener(new TabChangeListener(this));
		// Sent loads first. Each loadMessages call reads currentFolder immediately, so setting the
		// field just before each call chooses which request goes out.
		currentFolder = MailFolder.ENVIADOS;
		this.sentList = (ListView) view.findViewById(R.id.lvMensajesEnviados);
		this.loadMessages();
		// Received loads last, so the title and the folder onResume reloads are those of tab 0,
		// the one shown.
		currentFolder = MailFolder.ENTRADA;
		this.receivedList = (ListView) view.findViewById(R.id.lvMensajesRecibidos);
		this.loadMessages();
		return view;
	}

	/**
	 * Drafts and deleted messages are listed by MessagesFragment2, which takes its folder as the
	 * "tipo" argument.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The string resource ids also serve as the menu item ids, which onOptionsItemSelected
		// compares against.
		menu.add(Menu.NONE, R.string.borradores, Menu.NONE, R.string.borradores);
		menu.add(Menu.NONE, R.string.eliminados, Menu.NONE, R.string.eliminados);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any other item goes to the default handling, which decides whether it is consumed.
		if (item.getItemId() != R.string.borradores && item.getItemId() != R.string.eliminados) {
			return super.onOptionsItemSelected(item);
		}
		Bundle args = new Bundle();
		args.putSerializable("tipo", item.getItemId() == R.string.borradores ? MailFolder.BORRADORES : MailFolder.ELIMINADOS);
		MessagesFragment2 fragment = new MessagesFragment2();
		fragment.setArguments(args);
		// The transaction is added to the back stack, so Back returns to this fragment.
		this.getFragmentManager().beginTransaction().replace(R.id.content_frame_main, fragment).addToBackStack("Mensajes").commit();
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		this.progressDialog.show();
		this.loadMessages();
	}
}
