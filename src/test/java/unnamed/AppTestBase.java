/*
 * Starts the app under Robolectric the way a launch does and gives subclasses the activity, its
 * "eq" fragment and the music service. Tests must call open before using activity, fragment or
 * service. It builds the activity first, then creates the service from the intent the activity
 * started, because Robolectric records started services but does not create them. After each test
 * the service is destroyed.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.media.AudioManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import wdtc.com.app.equalizer.service.MusicService;

// Opens the app as a user would, and ends the service it started after each test
public abstract class AppTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final AudioManager audio = app.getSystemService(AudioManager.class);
    protected ServiceController<MusicService> service;
    protected MainActivity activity;
    protected EqualizerFragment fragment;

    // The system creates the service the activity started
    protected void open(boolean granted) {
        // Granting before setup means any check the activity makes while starting already sees
        // RECORD_AUDIO.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        service = Robolectric.buildService(MusicService.class, shadowOf(app).getNextStartedService()).create();
        fragment = (EqualizerFragment) activity.getSupportFragmentManager().findFragmentByTag("eq");
        idle();
    }

    @After
    public void closeService() {
        // service is still null when a test never called open, and then there is nothing to
        // destroy.
        if (service != null) service.destroy();
    }

    protected static void idle() {
        // idleFor runs the main looper's due tasks, including those posted up to 300 ms ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
