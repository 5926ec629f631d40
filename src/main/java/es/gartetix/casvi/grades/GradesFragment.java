/*
 * Shows one student's grades page in a WebView. The student id travels from newInstance through
 * the arguments bundle into onCreate, which also looks up an Alumno for it through CasviHelper.
 * onCreateView then appends the id to the page address and loads it.
 */
package es.gartetix.casvi.grades;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Alumno;

public class GradesFragment extends Fragment {

  WebView webView;
  private Alumno student;
  private String studentId;

  public GradesFragment() {
    // Required empty public constructor
  }

  /**
   * Stores the id under the key "idAlumno", the same key onCreate reads back. The arguments bundle
   * is how the id reaches a new instance.
   */
  public static GradesFragment newInstance(String studentId) {
    GradesFragment fragment = new GradesFragment();
    Bundle bundle = new Bundle();
    bundle.putString("idAlumno", studentId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) { studentId = getArguments().getString("idAlumno"); }
    // When no matching student is found, an Alumno is built from the bare id, so student is never
    // null once onCreate has run.
    student = CasviHelper.findChildById(studentId);
    if(student == null)
      student = new Alumno(studentId);

    getActivity().setTitle("NOTAS");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_layout, null);

    webView = view.findViewById(R.id.webView1);
    // The id is concatenated as is. If no arguments were set, studentId is null and the query ends
    // in the text "null".
    webView.loadUrl("https://intranet.colegio.example/Us_NotasAlumnoApp.asp?IdApp=" + studentId);

    // JavaScript and a plain WebViewClient are set on the same thread right after loadUrl. The
    // client keeps link navigation inside this WebView instead of handing it to another app.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient());

    return view;
  }
}
