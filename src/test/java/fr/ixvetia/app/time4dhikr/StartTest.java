/*
 * Checks the start-up path: that MainActivity opens on FragmentHome with the database file .t4d8
 * written to external storage, that a saved translator survives a second start, and that a
 * database file failing its check is removed and installed again. The last test drives
 * LaunchActivity by hand, damaging the file before the permission box is answered.
 */
package fr.ixvetia.app.time4dhikr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fr.ixvetia.app.time4dhikr.datas.Translator;
import fr.ixvetia.app.time4dhikr.fragments.FragmentHome;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnTheHomeScreenOnceTheDatabaseIsInstalled() {
        MainActivity main = TestApp.start();

        assertTrue(TestApp.shown(main) instanceof FragmentHome);
        RecyclerView books = main.findViewById(R.id.books);
        assertEquals(14, books.getAdapter().getItemCount());
        // The installed database file exists and is not empty.
        assertTrue(new File(main.getExternalFilesDir(null), ".t4d8").length() > 0);
    }

    @Test
    public void theTranslationPickedIsKeptWhenTheAppStartsAgain() {
        UserPreferences prefs = TestApp.start().getUserPreferences();
        prefs.translator = Translator.de_bubenheim;
        // save stores the change, and the next start reads it back.
        prefs.save();

        MainActivity again = TestApp.start();
        assertEquals(Translator.de_bubenheim, again.getUserPreferences().translator);
    }

    @Test
    public void aDatabaseThatFailsItsCheckIsInstalledAgain() throws Exception {
        LaunchActivity launch = TestApp.launch().get();
        // a translation picked before: the database installed again holds only the shipped one
        PreferenceManager.getDefaultSharedPreferences(launch).edit().putInt("translator", Translator.de_bubenheim.id).commit();
        File db = new File(launch.getExternalFilesDir(null), ".t4d8");
        // the shipped database, whole in size but with a broken table page: only the check can find it
        try (ZipInputStream zip = new ZipInputStream(launch.getAssets().open("t4d8.zip"))) {
            // The archive's first entry is the database. Files.copy throws
            // FileAlreadyExistsException if the target already exists, so this requires no file at
            // that path yet.
            zip.getNextEntry();
            Files.copy(zip, db.toPath());
        }
        try (RandomAccessFile damaged = new RandomAccessFile(db, "rw")) {
            // Writing inside the file changes bytes in place and leaves its length as it was.
            damaged.seek(4096 + 3);
            damaged.write(new byte[]{0, 5});
        }

        ShadowDialog.getLatestDialog().findViewById(R.id.permission_success).performClick();
        TestApp.idle();
        // No activity is started: the failed check stops the launch before MainActivity.
        assertNull(shadowOf(launch).getNextStartedActivity());

        // the damaged file is gone and the permission box asks again: this time the install runs
        MainActivity main = TestApp.accept(launch);
        assertTrue(TestApp.shown(main) instanceof FragmentHome);
        // The de_bubenheim stored before the damage is not kept; the shipped translation is back.
        assertEquals(Translator.fr_hamidullah, main.getUserPreferences().translator);
    }
}
