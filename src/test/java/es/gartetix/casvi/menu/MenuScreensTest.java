/*
 * Taps the family home grid's tiles, checks which fragment each one opens, and then follows
 * several screens further. It walks the announcement list into a reader and the tutoring request
 * through the choice of child. It also reads the grades and information web pages back from the
 * URLs their WebViews load, and covers the book loans list with its empty and error cases. Each
 * test logs in fresh after a reset, and some first delete server rows to steer a branch, such as
 * leaving only one child or no loans.
 */
package es.gartetix.casvi.menu;

import static es.gartetix.casvi.AppHarness.fragment;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.texts;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;
import es.gartetix.casvi.comedor.CanteenFragment;
import es.gartetix.casvi.comunicados.LeerComunicadoFragment;
import es.gartetix.casvi.documentos.DocumentosFragment;
import es.gartetix.casvi.faltas.FaltasFragment;
import es.gartetix.casvi.grades.GradesFragment;
import es.gartetix.casvi.incidencias.IncidenciasFragment;
import es.gartetix.casvi.infogrupo.InfoGrupoFragment;
import es.gartetix.casvi.informacion.InformacionFragment;
import es.gartetix.casvi.libros.LibrosFragment;
import es.gartetix.casvi.messages.MessagesFragment;
import es.gartetix.casvi.news.NewsFragment;
import es.gartetix.casvi.tutorias.SolicitarTutoriaFragment;
import es.gartetix.casvi.tutorias.TutoriasFragment;
import es.gartetix.casvi.tutorias.TutoriasFragment2;

/** The screens the home grid opens: routing, announcements, child choice, grades, information and books. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    /**
     * Reads the whole body at a URL as UTF-8. The shadow WebView only records the URL it was
     * given, so the page is fetched here to check its content.
     */
    private static String get(String url) throws Exception {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    @Test
    public void eachFamilyTileOpensItsSection() {
        MainLoggedActivity home = login("familia", "1234");
        // LinkedHashMap keeps insertion order, so the tiles are tapped in the listed order.
        Map<String, Class<?>> top = new LinkedHashMap<>();
        top.put("Mensajes", MessagesFragment.class);
        top.put("Faltas de asistencia", FaltasFragment.class);
        top.put("Incidencias", IncidenciasFragment.class);
        top.put("Tutorías", TutoriasFragment2.class);
        top.put("Comedor", CanteenFragment.class);
        top.put("Información", InformacionFragment.class);
        top.put("Noticias", NewsFragment.class);
        top.put("Documentos del alumno", DocumentosFragment.class);
        top.put("Grupo", InfoGrupoFragment.class);
        top.put("Notas", GradesFragment.class);
        top.put("Libros", LibrosFragment.class);
        for (Map.Entry<String, Class<?>> tile : top.entrySet()) {
            tapTile(home, tile.getKey());
            // The tile title is the failure message, so a mismatch names the tile.
            assertEquals(tile.getKey(), tile.getValue(), fragment(home).getClass());
            // Waits one second of wall-clock time so the screen's loading runs before going back;
            // with 11 tiles this adds at least 11 seconds to the test.
            long loaded = System.currentTimeMillis() + 1000;
            waitUntil(() -> System.currentTimeMillis() > loaded);
            // Returns to the grid before the next tile is tapped.
            home.getFragmentManager().popBackStackImmediate();
        }
        // The per-child Tutorías tile reached with index 1 opens TutoriasFragment for pupil 3,
        // unlike the account-wide tile, which opens TutoriasFragment2.
        tapTile(home, "Tutorías", 1);
        assertEquals(TutoriasFragment.class, fragment(home).getClass());
        assertEquals("3", fragment(home).getArguments().getString("idAlumno"));
    }

    @Test
    public void announcementsTileListsTheAccountsAnnouncementsAndOpensOneToRead() {
        MainLoggedActivity home = login("familia", "1234");
        tapTile(home, "Comunicados");
        ListView list = fragment(home).getView().findViewById(R.id.lvComunicados);
        waitUntil(() -> list.getAdapter() != null);
        // The family account sees three announcements.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        waitUntil(() -> fragment(home) instanceof LeerComunicadoFragment);
        assertTrue(texts(fragment(home).getView()).contains("Excursión al museo"));
    }

    @Test
    public void tutoringRequestListsTheChildrenAndOpensTheChosenOne() {
        MainLoggedActivity home = login("familia", "1234");
        tapTile(home, "Tutorías");
        fragment(home).getView().findViewById(R.id.btnSolicitarTutoria).performClick();
        // Commits the switch to the child choice before it is checked.
        home.getFragmentManager().executePendingTransactions();
        assertTrue(fragment(home) instanceof ChildSelectFragment);
        ListView children = fragment(home).getView().findViewById(R.id.lvHijos);
        assertEquals(2, children.getAdapter().getCount());
        // A row's item id is the child's id, 13 for the second row.
        assertEquals(13L, children.getAdapter().getItemId(1));
        shadowOf(children).performItemClick(1);
        Fragment request = fragment(home);
        assertTrue(String.valueOf(request), request instanceof SolicitarTutoriaFragment);
        assertEquals("13", es.gartetix.casvi.CasviApplication.getInstance().getPupilId());
    }

    @Test
    public void withOneChildTheChoiceIsMadeAlone() throws Exception {
        // Removes child 13, leaving only child 3.
        server().data().table("hijos").removeIf(child -> "13".equals(child.optString("id")));
        MainLoggedActivity home = login("familia", "1234");
        tapTile(home, "Tutorías");
        fragment(home).getView().findViewById(R.id.btnSolicitarTutoria).performClick();
        // Run twice so that a transaction queued while the first batch runs is also committed.
        home.getFragmentManager().executePendingTransactions();
        home.getFragmentManager().executePendingTransactions();
        assertTrue(String.valueOf(fragment(home)), fragment(home) instanceof SolicitarTutoriaFragment);
        assertEquals("3", es.gartetix.casvi.CasviApplication.getInstance().getPupilId());
    }

    @Test
    public void gradesShowTheChildsPageFromTheServer() throws Exception {
        MainLoggedActivity home = login("familia", "1234");
        tapTile(home, "Notas", 1);
        WebView page = fragment(home).getView().findViewById(R.id.webView1);
        String url = shadowOf(page).getLastLoadedUrl();
        // Tile index 1 puts pupil 13 in the IdApp parameter.
        assertEquals("https://intranet.colegio.example/Us_NotasAlumnoApp.asp?IdApp=13", url);
        // The served page must hold the child's name and her subject, and no subject she does not
        // take.
        String html = get(url);
        assertTrue(html, html.contains("Marta García") && html.contains("Psicomotricidad"));
        assertTrue(html, !html.contains("Matemáticas"));
    }

    @Test
    public void informationShowsTheSchoolsPage() throws Exception {
        MainLoggedActivity home = login("familia", "1234");
        tapTile(home, "Información");
        WebView page = fragment(home).getView().findViewById(R.id.webInformacion);
        String html = get(shadowOf(page).getLastLoadedUrl());
        assertTrue(html, html.contains("Las clases empiezan el 8 de septiembre"));
        // The negative check catches a page with a different start date.
        assertTrue(html, !html.contains("9 de septiembre"));
    }

    @Test
    public void booksListTheChildsLoans() {
        MainLoggedActivity home = login("familia", "1234");
        tapTile(home, "Libros");
        ListView books = fragment(home).getView().findViewById(R.id.lvLibros);
        waitUntil(() -> books.getAdapter() != null);
        assertEquals(1, books.getAdapter().getCount());
        String row = String.join(" ", texts(books.getAdapter().getView(0, null, books)));
        // A loan row shows its title and its due date.
        assertTrue(row, row.contains("El principito") && row.contains("15/12/2026"));
    }

    @Test
    public void booksOfAChildWithNoLoansShowTheEmptyText() {
        // Removes pupil 13's loans, so tile index 1 lists none.
        server().data().table("libros").removeIf(book -> "13".equals(book.optString("alumno")));
        MainLoggedActivity home = login("familia", "1234");
        tapTile(home, "Libros", 1);
        ListView books = fragment(home).getView().findViewById(R.id.lvLibros);
        waitUntil(() -> books.getAdapter() != null);
        assertEquals(0, books.getAdapter().getCount());
        // With no loans, tvSinLibros is the list's empty view.
        assertEquals(books.getEmptyView(), fragment(home).getView().findViewById(R.id.tvSinLibros));
    }

    @Test
    public void booksWithALapsedSessionShowTheConnectionError() throws Exception {
        MainLoggedActivity home = login("familia", "1234");
        // The token expires after login, so only the book query fails.
        server().data().row("usuarios", "id", "101").put("token", "caducado");
        tapTile(home, "Libros");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && home.getString(R.string.errorServidor)
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The neutral button of the error dialog ends the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitUntil(home::isFinishing);
    }
}
