/*
 * Test helpers that act like a user on Robolectric's paused main looper. waitFor is the base of
 * the others: it polls a condition while idling the looper in 20 ms steps, and finishCalls, next
 * and CloudCalls.waitForCall build on it. finishCalls waits until ApiClient's OkHttp dispatcher is
 * empty, no thread named "OkHttp http…" remains and the looper is idle. tap clears the click
 * guards before it clicks, and screenshot draws the decor view into a PNG. Everything runs on the
 * test thread, and the methods share only the main looper and the app's statics.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.callbacks.ApiClient;
import app.cache.ClickThrottle;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;

/** Drives the app the way a user does: starts screens from intents, waits for replies, saves what a screen shows. */
public final class AppHost {

    private AppHost() {
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), at most ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        // The deadline is in wall-clock time, not looper time. idleFor moves only the fake clock,
        // so the bound counts real waiting, which is mostly the 20 ms sleeps, about 500 rounds at
        // most.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idling before the check lets posted replies run first, so a condition met by a
            // callback is seen in the same round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller and gives up with false, as a
                // timeout does.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * The calls sent so far are answered, or dropped, and their replies run now. The runner calls it after each test, so
     * that they run while its session stands, not in a later test; a test, so that they land before the user's next
     * step. Cloud calls still open after the wait are cancelled (their failures run too); an OkHttp call of another
     * client runs on a thread it names.
     */
    public static void finishCalls() {
        Dispatcher cloud = ApiClient.getInstance().okHttpClient.dispatcher();
        // All three must hold at once: no cloud call queued or running, no OkHttp thread of any
        // client still alive under that name, and nothing left to run on the main looper.
        BooleanSupplier finished = () -> cloud.runningCallsCount() + cloud.queuedCallsCount() == 0
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http"))
                && shadowOf(Looper.getMainLooper()).isIdle();
        // If ten seconds pass, cancelAll makes the open cloud calls fail, and the second wait lets
        // those failure callbacks run on the looper. Its result is not checked.
        if (!waitFor(finished)) {
            cloud.cancelAll();
            waitFor(finished);
        }
    }

    /** Waits for the next activity the app starts and brings it up the way the system would. */
    public static Activity next() {
        Intent[] started = new Intent[1];
        // The lambda stores each polled intent in the one-slot array so the intent that ended the
        // wait can be used afterwards. A null here means nothing was started within ten seconds.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (started[0] == null) {
            return null;
        }
        try {
            // The activity class is loaded from the intent's component name. A missing class is a
            // setup error, so it becomes an IllegalStateException.
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives create, start, postCreate, resume and visible, as the system would
            // for a launched activity.
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A user's tap, not within the double-tap guards of the previous one: the screens' 400 ms click throttle, and
     * ButterKnife's one-frame debounce (whose re-enabling post is lost when a screen closes first); the clock moves on.
     */
    public static void tap(View view) {
        // Moves the looper clock 450 ms, past the 400 ms throttle and any pending one-frame
        // debounce post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        ClickThrottle.lastClickTime = 0;
        try {
            // The debounce flag is a private static field of DebouncingOnClickListener, so it is
            // set by reflection with a null target.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /** Saves what the activity's window shows as target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        // Math.max(1, …) keeps the bitmap at least 1x1, because createBitmap rejects a zero width
        // or height, as from a view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // Creates target/screens on first use. Its result is ignored, and a directory that already
        // exists is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
