package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import backend.LocalBackend;
import com.se.module.testsupport.FakeAndroidKeyStore;
import com.se.module.testsupport.ScreenTestSupportKt;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test: it asserts nothing. It does the host's part: starts the
 * backend stand-in, lets Robolectric create the Application from the manifest, launches the launcher
 * activity (or -Dstart=activity class name or deep link), performs -Dsteps ("tap:NAME", where NAME is
 * a view id name or a visible text, "type:NAME=text", "back"; separated by ';') and writes what the
 * screen shows: target/run/screen.txt (visible texts in order) and target/run/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Before the application is created: the device's key store, which the JVM lacks. */
    @BeforeClass
    public static void keyStore() throws Exception {
        FakeAndroidKeyStore.INSTANCE.install();
        Browser.trustLocalAuthority();
    }

    @Test
    public void start() throws Exception {
        LocalBackend backend = LocalBackend.start();
        Context app = ApplicationProvider.getApplicationContext();
        ScreenTestSupportKt.connectNetwork(app); // the device is online
        Browser.install(app); // and has a browser
        // WorkManager, which a device starts from the work library's merged startup provider
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        String target = System.getProperty("start", "").trim();
        Intent intent;
        if (target.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (target.contains(":")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, target);
        }
        Activity activity = launch(app, intent);
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            View root = activity.getWindow().getDecorView();
            if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.startsWith("tap:")) {
                View view = find(root, step.substring(4), app);
                if (view == null) System.out.println("start: no view " + step);
                else view.performClick();
            } else if (step.startsWith("type:")) {
                String[] parts = step.substring(5).split("=", 2);
                View view = find(root, parts[0], app);
                if (view instanceof TextView) ((TextView) view).setText(parts.length > 1 ? parts[1] : "");
                else System.out.println("start: no text field " + parts[0]);
            }
            settle(activity);
            activity = follow(app, activity);
        }
        write(activity);
    }

    /** The activities under the shown one, and the intent that started each shown one (for its result). */
    private final Deque<Activity> below = new ArrayDeque<>();
    private final Map<Activity, Intent> startedBy = new HashMap<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** A finished activity ends (stopped and destroyed) as on a device. */
    private void end(Activity activity) {
        ActivityController<? extends Activity> controller = controllers.remove(activity);
        if (controller != null) controller.pause().stop().destroy();
    }

    private Activity launch(Context app, Intent intent) throws Exception {
        ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
        String name = info != null ? info.name : intent.getComponent().getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        controllers.put(activity, controller);
        startedBy.put(activity, intent);
        settle(activity);
        return follow(app, activity);
    }

    /** Lets the main thread run what the background work posts, its clock moving as time passes (delayed work, such as
     *  polling a server task, comes due), until an activity is started or finishes, or five seconds pass. */
    private void settle(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the device's clock runs: delayed posts come due
            Thread.sleep(50);
        } while (shadowOf(activity).peekNextStartedActivity() == null && !activity.isFinishing() && System.currentTimeMillis() < end);
    }

    /** Follows the activities that the current one starts, and goes back with its result when it finishes, as the host would. */
    private Activity follow(Context app, Activity activity) throws Exception {
        for (int hops = 0; hops < 20; hops++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && activity.isFinishing() && !below.isEmpty()) {
                Activity back = below.pop();
                System.out.println("start: " + activity.getClass().getName() + " finished, back to " + back.getClass().getName());
                try {
                    shadowOf(back).receiveResult(startedBy.get(activity), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                } catch (NullPointerException notForResult) { // it was started without asking for a result
                }
                end(activity);
                activity = back;
                settle(activity);
                continue;
            }
            if (next == null) return activity;
            System.out.println("start: " + activity.getClass().getName() + " -> " + next);
            next = Browser.open(next); // a web page opens in the device's browser, which may hand an intent back
            if (next == null) return activity;
            Activity reused = Browser.bringBack(app, below, next);
            if (reused != null) {
                activity = reused;
                settle(activity);
                continue;
            }
            if (next.getComponent() == null && next.resolveActivityInfo(app.getPackageManager(), 0) == null) return activity;
            if (!activity.isFinishing()) below.push(activity);
            else end(activity);
            return launch(app, next);
        }
        return activity;
    }

    private View find(View root, String name, Context app) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id != 0 && root.findViewById(id) != null) return root.findViewById(id);
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View view : all) {
            if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
                View clickable = view;
                while (!clickable.isClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
                return clickable.isClickable() ? clickable : view;
            }
        }
        return null;
    }

    private void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private void write(Activity activity) throws Exception {
        File dir = new File("target/run");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        List<View> all = new ArrayList<>();
        collect(root, all);
        StringBuilder texts = new StringBuilder("screen: " + activity.getClass().getName() + "\n");
        for (View view : all) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.append(view instanceof EditText ? "[field] " : "").append(((TextView) view).getText()).append('\n');
            }
        }
        Files.writeString(new File(dir, "screen.txt").toPath(), texts);
        System.out.print(texts);
        try {
            int width = root.getWidth() > 0 ? root.getWidth() : 480;
            int height = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            System.out.println("start: no picture (" + e + ")");
        }
    }
}
