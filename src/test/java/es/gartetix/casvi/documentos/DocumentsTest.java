/*
 * Checks the pupil-documents screen of a logged-in family, with Robolectric in control. Each test
 * starts from a reset harness, signs in and opens the documents tile, then waits for the list
 * adapter. Items are tapped through the adapter's own row views. The tests read back the viewer
 * intent the activity started, the cached copy of the file, and the progress dialog.
 */
package es.gartetix.casvi.documentos;

import static es.gartetix.casvi.AppHarness.fragment;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.texts;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;

import static org.robolectric.Shadows.shadowOf;

/** A child's documents: the list, and opening one in a viewer by its MIME type. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    private MainLoggedActivity home;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        home = login("familia", "1234");
        tapTile(home, "Documentos del alumno");
        list = fragment(home).getView().findViewById(R.id.lvDocAlumno);
        waitUntil(() -> list.getAdapter() != null);
        // Drains every activity started during login and navigation, so that
        // getNextStartedActivity in a test returns only what a tap on a document launched.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // only what the document opens counts
        }
    }

    private void tap(int position) {
        // Builds the row from the adapter instead of taking a laid-out child, so the click works
        // even though the list was never measured; position and id both come from the adapter.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    @Test
    public void listsTheFirstChildsDocuments() {
        // The expected pupil id "3" belongs to the family's first child.
        assertEquals("3", ((DocumentosFragment) fragment(home)).idAlumno);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(List.of("Boletín de notas 1ª evaluación", "12/12/2026"), texts(list.getAdapter().getView(0, null, list)));
        assertEquals(List.of("Itinerario de la excursión", "01/12/2026"), texts(list.getAdapter().getView(1, null, list)));
    }

    @Test
    public void aDocumentOpensInAViewerOfItsType() throws Exception {
        tap(0);
        // One-element array so the waitUntil lambda can keep the intent it polled; a plain local
        // would have to be effectively final.
        Intent[] viewer = new Intent[1];
        waitUntil(() -> (viewer[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("application/pdf", viewer[0].getType());
        assertEquals("content://es.gartetix.casvi.fileprovider/adjuntos/colegio.pdf", viewer[0].getData().toString());
        // The copy written to the external cache under the provider's file name must match the
        // server's stub file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/intranet/data/files/boletin.pdf")),
                Files.readAllBytes(new File(home.getExternalCacheDir(), "colegio.pdf").toPath()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDocumentGoneFromTheServerClosesTheProgressAndOpensNothing() {
        // Deletes document row 3001 before the tap, so the download finds nothing on the server.
        server().data().table("documentos").remove(server().data().row("documentos", "id", "3001"));
        tap(0);
        // Taken straight after the tap, so the latest dialog is the progress one the download
        // shows.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
