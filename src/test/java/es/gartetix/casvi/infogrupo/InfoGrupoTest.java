/*
 * Drives the logged-in home screen to a child's group sheet and checks the texts it shows against
 * seeded server data, which a test may trim before logging in. Each test logs in as the family
 * account, taps the group tile and waits for the sheet's adapter before reading its texts in
 * order. One test also clicks a document row and checks that a PDF viewer intent is started and
 * that the downloaded bytes are written to the external cache. Another removes the child's
 * enrolment and expects the server-error dialog over an empty sheet.
 */
package es.gartetix.casvi.infogrupo;

import static es.gartetix.casvi.AppHarness.layOut;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.texts;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;

/** A child's group: its details and documents, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class InfoGrupoTest {

    @Before
    public void setUp() throws Exception {
        // Tests edit server tables before logging in, so the shared harness is reset before each
        // one.
        AppHarness.reset();
    }

    @Test
    public void showsTheChildsGroupAndOpensItsDocument() throws Exception {
        MainLoggedActivity home = login("familia", "1234");
        RecyclerView sheet = groupSheet(home);
        // The flat list is section headings followed by their rows: a subject gives its name then
        // its teacher, and a pupil gives a name then a number.
        assertEquals(Arrays.asList("Información del grupo", "Grupo", "Infantil 5 años B", "Tutor", "Lucía Ramos",
                "Documentos", "Horario Infantil 5 años B", "Asignaturas", "Psicomotricidad", "Lucía Ramos",
                "Alumnos", "Hugo Ruiz", "2", "Marta García", "4"), texts(sheet));

        // Adapter position 4 is taken as the document row; positions count rows, not the texts
        // asserted above, so this index shifts if rows are added above the documents.
        sheet.findViewHolderForAdapterPosition(4).itemView.performClick();
        // A one-element array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        Intent[] viewer = new Intent[1];
        // getNextStartedActivity consumes the intent, so the assignment inside the condition keeps
        // the one that ended the wait.
        waitUntil(() -> (viewer[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("application/pdf", viewer[0].getType());
        File saved = new File(home.getExternalCacheDir(), "documento.pdf");
        assertEquals("%PDF-1.4 horario 5B", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aGroupWithNoDocumentsShowsItsOtherSections() throws Exception {
        // Deletes every documentosGrupo row of group g2 before login, so the sheet loads with no
        // documents.
        server().data().table("documentosGrupo").removeAll(server().data().rows("documentosGrupo", "grupo", "g2"));
        MainLoggedActivity home = login("familia", "1234");
        RecyclerView sheet = groupSheet(home);
        // The Documentos heading stays even with no documents and is followed directly by
        // Asignaturas.
        assertEquals(Arrays.asList("Información del grupo", "Grupo", "Infantil 5 años B", "Tutor", "Lucía Ramos",
                "Documentos", "Asignaturas", "Psicomotricidad", "Lucía Ramos",
                "Alumnos", "Hugo Ruiz", "2", "Marta García", "4"), texts(sheet));
    }

    /** Opens the second pupil's group sheet and lays it out. */
    private static RecyclerView groupSheet(MainLoggedActivity home) {
        tapTile(home, "Grupo", 1);
        RecyclerView sheet = home.findViewById(R.id.recyclerViewInfoGrupo);
        waitUntil(() -> sheet.getAdapter() != null);
        // The sheet is laid out first so that its child views exist for texts and
        // findViewHolderForAdapterPosition.
        layOut(sheet);
        return sheet;
    }

    @Test
    public void aChildWithNoGroupShowsTheConnectionError() throws Exception {
        // Removes the enrolment row of pupil 13, so the group query has nothing for that child.
        server().data().table("matriculas").remove(server().data().row("matriculas", "alumno", "13"));
        MainLoggedActivity home = login("familia", "1234");
        tapTile(home, "Grupo", 1);
        String error = home.getString(R.string.errorServidor);
        // String.valueOf is used because getMessage returns a CharSequence, which would not equal
        // the String.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && error.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // A failed query leaves the sheet with no rows.
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recyclerViewInfoGrupo)).getChildCount());
    }
}
