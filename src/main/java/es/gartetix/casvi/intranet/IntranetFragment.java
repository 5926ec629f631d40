package es.gartetix.casvi.intranet;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import es.gartetix.casvi.R;

/** The school intranet's own site in a web view. */
public class IntranetFragment extends Fragment {

    public static IntranetFragment newInstance() {
        IntranetFragment fragment = new IntranetFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.intranet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_informacion, container, false);
        WebView webView = view.findViewById(R.id.webInformacion);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://intranet.colegio.example/");
        return view;
    }
}
