package es.gartetix.casvi.informacion;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.R;

/** The school's information page (calendar and notices of the user's school), shown as a web page. */
public class InformacionFragment extends Fragment {

    WebView webView;

    public static InformacionFragment newInstance() {
        InformacionFragment fragment = new InformacionFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.informacion);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_informacion, container, false);
        webView = view.findViewById(R.id.webInformacion);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://intranet.colegio.example/Us_InformacionApp.asp?token="
                + AppPreferences.getInstance().getToken());
        return view;
    }
}
