/*
 * Prints the home screen's action-bar title and each tile's joined texts, indented by two spaces,
 * after a fresh reset and a login with the seeded account. It asserts nothing.
 */
package es.gartetix.casvi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, run by name (see README.md): the stub intranet, the launcher, a login with the
 * seeded family account, and the texts that the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHarness.reset();
        MainLoggedActivity home = AppHarness.login("familia", "1234");
        System.out.println(home.getSupportActionBar().getTitle());
        for (String tile : AppHarness.tiles(home)) {
            System.out.println("  " + tile);
        }
    }
}
