package fr.ixvetia.app.time4dhikr;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;
import fr.ixvetia.app.time4dhikr.services.playback.PlaybackService;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;

/** Starts the program as a user does: LaunchActivity, the permission box, the database install, then MainActivity. */
public final class TestApp {

    /**
     * Only static helpers; never instantiated.
     */
    private TestApp() {
    }

    /** LaunchActivity up to the permission box (the app's singletons cleared: each test has its own files). */
    public static ActivityController<LaunchActivity> launch() {
        // Static singletons outlive a test in the same JVM. Without this, a second start() in one
        // test would reuse preferences held in memory.
        clear(UserPreferences.class, "userPreferences");
        clear(SqliteHelper.class, "instance");
        // AsyncTasks run on the calling thread, so the install ends inside the click and idle()
        // below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(LaunchActivity.class).setup();
    }

    /** Accepts the permission box, lets the install run and opens the MainActivity it starts. */
    public static MainActivity accept(LaunchActivity launch) {
        // the host's part: Robolectric binds an activity to a service only when told which one answers
        PlaybackService service = Robolectric.setupService(PlaybackService.class);
        // Binds to PlaybackService are answered with this service's binder.
        shadowOf(launch.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(launch, PlaybackService.class), service.onBind(null));
        Dialog box = ShadowDialog.getLatestDialog();
        box.findViewById(R.id.permission_success).performClick();
        // Runs posted main-looper work so the install result and the activity start are done
        // before reading them.
        idle();
        // Robolectric only records started intents; MainActivity is built from this one below.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull("LaunchActivity did not open MainActivity", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets the pending navigation finish so shown() sees the first screen.
        idle();
        return main;
    }

    public static MainActivity start() {
        return accept(launch().get());
    }

    public static SQLiteDatabase db(MainActivity main) {
        return SqliteHelper.getInstance(main).getWritableDatabase();
    }

    public static Fragment shown(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The primary navigation fragment is the one the nav host shows now.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clear(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test instead of leaving stale state.
            throw new AssertionError(e);
        }
    }
}
