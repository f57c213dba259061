package start;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.recyclerview.widget.RecyclerView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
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
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import backend.LocalBackend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.se.module.testsupport.FakeAndroidKeyStore;
import com.se.module.testsupport.ScreenTestSupportKt;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test: it asserts nothing. It does the host's part: starts the
 * backend stand-in, lets Robolectric create the Application from the manifest, launches the launcher
 * activity (or -Dstart=activity class name or deep link), plays -Dsteps as a user on the device and
 * writes what the screen shows: target/run/screen.txt (visible texts in order, the topmost window's
 * first) and target/run/screen.png. A step is "tap:NAME" (NAME: a view's id name or visible text, an
 * options-menu item's id name or title, a Compose node's text, content description or test tag; ROW>NAME: NAME in the list row that shows ROW),
 * "type:NAME=text", "scroll:NAME" (the view NAME to its end, as a user's swipes), "swipe:up|down|left|right" or
 * "swipe:NAME[=DIRECTION]" (a finger's swipe, see Device), "show:NAME" (swipes until a finger reaches NAME), "enter" (the keyboard's action key on
 * the focused field) or "back"; steps are separated by ';'. A tap is a finger's touch where the view (or Compose node) takes touches;
 * a view out of sight, or under a window or view that would take the finger there (a bottom bar), is not tapped (DeviceTouch).
 * The device's download manager fetches what the app asks; its back camera shows the image file -Dcamera.frame
 * (DeviceCamera); its file picker hands back -Dpicker.file (Device). EmqStart plays its steps with the same device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = {ShadowPdfDocument.class, DeviceCamera.class, DevicePlayServices.class}) // the device's PDF writer (Robolectric has no native one), camera and Play services
public class AppStart {

    /** Before the application is created: the device's key store, which the JVM lacks. */
    @BeforeClass
    public static void keyStore() throws Exception {
        FakeAndroidKeyStore.INSTANCE.install();
        Browser.trustLocalAuthority();
    }

    @Test
    public void start() throws Exception {
        LocalBackend.start();
        Context app = app();
        ScreenTestSupportKt.connectNetwork(app); // the device is online
        Browser.install(app); // and has a browser
        DeviceCamera.install(app); // and a camera
        Viewer.install(app); // and a files app
        Device.install(app); // and a documents picker
        DeviceLocation.install(app); // and is where -Dlocation puts it
        // WorkManager, which a device starts from the work library's merged startup provider
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        // the display: a frame asked for comes at the next vsync as the clock passes it (an endless animation's next frame too, which the host's
        // unpaused choreographer ran at once, without end)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        String target = System.getProperty("start", "").trim();
        Intent intent;
        if (target.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (target.contains(":")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, target);
        }
        open(intent, null);
        follow();
        play(System.getProperty("steps", ""));
        write();
    }

    /** The shown activity, the ones under it, and how each was started (for its result). */
    private ActivityController<? extends Activity> shown;
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    private final Map<Activity, IntentForResult> startedBy = new HashMap<>();
    /** When the main looper's clock last caught up with the time that passed. */
    private long clock = System.currentTimeMillis();

    private static Context app() {
        return ApplicationProvider.getApplicationContext();
    }

    Activity shown() {
        return shown.get();
    }

    /** Opens the activity that the intent names over the shown one, which pauses and stops (or ends, if it finished). */
    void open(Intent intent, IntentForResult startedFor) throws Exception {
        ActivityInfo info = intent.resolveActivityInfo(app().getPackageManager(), 0);
        String name = info != null ? info.name : intent.getComponent().getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        if (shown != null) shown.pause();
        org.robolectric.shadows.ShadowChoreographer.setPaused(false); // a screen that opens is laid out as it shows, as a phone does before its network answers (the stand-in answers at once)
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
        View decor = next.get().getWindow().getDecorView(); // not laid out yet: its first layout runs now, before what its creation posted (the stand-in's answer, queued ahead of the layout's barrier), as on a phone
        if (decor.getViewRootImpl() == null && decor.getParent() != null) org.robolectric.util.ReflectionHelpers.callInstanceMethod(decor.getParent(), "doTraversal");
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        if (shown != null && shown.get().isFinishing()) { // it ends: the one below gets its result, which it takes when it comes back
            IntentForResult done = startedBy.remove(shown.get());
            if (done != null && done.requestCode >= 0 && !below.isEmpty()) {
                shadowOf(below.peek().get()).receiveResult(done.intent, shadowOf(shown.get()).getResultCode(), shadowOf(shown.get()).getResultIntent());
            }
            shown.stop().destroy();
        } else if (shown != null) below.push(shown.stop());
        shown = next;
        startedBy.put(next.get(), startedFor);
        settle();
    }

    /** The shown activity finished: the one below comes back (with the result, if it asked for one) and the finished one ends. */
    private void back() throws InterruptedException {
        ActivityController<? extends Activity> done = shown;
        shown = below.pop();
        System.out.println("start: " + done.get().getClass().getName() + " finished, back to " + shown().getClass().getName());
        done.pause();
        shown.restart();
        IntentForResult startedFor = startedBy.remove(done.get());
        if (startedFor != null && startedFor.requestCode >= 0) {
            shadowOf(shown()).receiveResult(startedFor.intent, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
        }
        shown.resume();
        done.stop().destroy();
        settle();
    }

    /**
     * Lets the app run as on a device until an activity is started (the system's permission dialog too) or
     * finishes, or five seconds pass and the backend has answered nothing for two (twenty seconds at most): the main looper's clock follows the time that passes, so delayed posts run
     * when due and the app's click guards see the time between two taps.
     */
    /** The network callbacks the device has told that its network is there. */
    private final Set<ConnectivityManager.NetworkCallback> told = Collections.newSetFromMap(new IdentityHashMap<>());

    void settle() throws InterruptedException {
        settle(false);
    }

    /** As settle(), and with untilMessage a second after a snackbar shows, while a person reads it (it goes after a few seconds). */
    void settle(boolean untilMessage) throws InterruptedException {
        long begun = System.currentTimeMillis(), end = begun + 5_000, answered = begun; // a sign-in's calls on a busy machine take longer
        int requests = answers();
        do {
            if (untilMessage && end - System.currentTimeMillis() > 1_000 && message()) end = System.currentTimeMillis() + 1_000;
            Thread.sleep(50);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            ConnectivityManager network = app().getSystemService(ConnectivityManager.class);
            for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
                if (told.add(callback)) DeviceNetwork.tell(network, callback); // the device is online: it tells a new network callback so (validated)
            }
            downloads(app());
            DeviceCamera.surfaces(windows());
            WebPages.load(windows()); // the device's web view loads the pages the app asks for
            if (answers() != requests) {
                requests = answers();
                answered = now;
            }
        } while (shadowOf(shown()).peekNextStartedActivity() == null && !shown().isFinishing()
                && (System.currentTimeMillis() < end || System.currentTimeMillis() - answered < 2_000 && System.currentTimeMillis() < begun + 20_000));
    }

    /** How many requests the backend has had. */
    private static int answers() {
        LocalBackend backend = LocalBackend.Companion.getCurrent();
        if (backend == null) return 0;
        synchronized (backend) {
            return backend.getRequests().size();
        }
    }

    private boolean message() {
        List<View> all = new ArrayList<>();
        for (View window : windows()) collect(window, all);
        for (View view : all) if (view instanceof com.google.android.material.snackbar.SnackbarContentLayout) return true;
        return false;
    }

    /** Follows the app as the device does: opens the activities it starts, goes back when one finishes, lets the user allow the permissions it asks for. */
    void follow() throws Exception {
        for (int hops = 0; hops < 20; hops++) {
            Activity activity = shown();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && activity.isFinishing() && !below.isEmpty()) {
                back();
                continue;
            }
            if (next == null) return;
            IntentForResult startedFor = shadowOf(activity).getNextStartedActivityForResult();
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) { // the system's dialog: the user allows them
                String[] names = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] results = new int[names.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                shadowOf((Application) app()).grantPermissions(names);
                System.out.println("start: allowed " + String.join(", ", names));
                shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                settle();
                continue;
            }
            if (startedFor != null && Device.pick(activity, next)) { // the device's file picker: the user picks the file
                settle();
                continue;
            }
            System.out.println("start: " + activity.getClass().getName() + " -> " + next);
            if (Documents.answer(activity, next)) { // the device's documents app: where to save a new document
                settle();
                continue;
            }
            next = Browser.open(next); // a web page opens in the device's browser, which may hand an intent back
            if (next == null) return;
            next = Viewer.open(app(), next); // a file to view goes to the device's files app
            if (next == null) return;
            ActivityController<? extends Activity> target = Browser.bringBack(app(), below, next);
            if (target != null) { // the activities over it end, and it comes back with the intent
                shown.pause().stop().destroy();
                shown = target.restart();
                shown.newIntent(next).resume();
                settle();
                continue;
            }
            if (next.getComponent() != null || next.resolveActivityInfo(app().getPackageManager(), 0) != null) {
                open(next, startedFor);
            }
            // else nothing on the device opens it
        }
    }

    /** Plays the steps as a user: taps and typing reach the topmost window first, back closes it first. */
    void play(String steps) throws Exception {
        String[] all = steps.split(";");
        for (int at = 0; at < all.length; at++) {
            String step = all[at].trim();
            if (step.isEmpty()) continue;
            if (step.equals("back")) {
                View top = windows().get(0);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (step.startsWith("tap:")) {
                tap(step.substring(4));
            } else if (step.startsWith("type:")) {
                String[] parts = step.substring(5).split("=", 2);
                type(parts[0], parts.length > 1 ? parts[1] : "");
            } else if (step.startsWith("scroll:")) {
                scroll(step.substring(7));
            } else if (step.startsWith("swipe:")) {
                if (!Device.swipe(this, step.substring(6))) System.out.println("start: no view " + step.substring(6));
            } else if (step.startsWith("show:")) {
                int swipes = Device.show(this, step.substring(5));
                for (int again = 0; swipes > 0 && again < 3; again++) { // a screen still filling in moves it again: the person looks once more
                    settle();
                    swipes = Device.show(this, step.substring(5));
                }
                if (swipes < 0) System.out.println("start: " + step.substring(5) + " does not come into reach");
            } else if (step.equals("enter")) {
                enter();
            } else if (!step.equals("wait")) { // wait: the user does nothing while the device's time passes, as after each step
                System.out.println("start: no such step " + step);
            }
            settle(at == all.length - 1); // the last step's screen is written while its message shows
            follow();
            frame();
        }
    }

    /**
     * The device draws a frame of each window after a step: views that compose or lay out what they show as they are drawn (Compose) do so;
     * a drawable's state change that its render thread animates (a box ticked) has played out by then, which Robolectric's renderer never plays.
     */
    private void frame() {
        for (View window : windows()) {
            if (window.getWidth() > 0 && window.getHeight() > 0) {
                window.jumpDrawablesToCurrentState();
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(String name) {
        for (View window : windows()) {
            View named = DeviceTouch.find(this, window, name); // the one of its words that takes touches
            View view = named;
            while (view != null && !view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null && !view.isEnabled()) {
                System.out.println("start: " + name + " is disabled");
            } else if (view != null && view.getParent() instanceof AdapterView) { // a row of a list (a popup menu's, a dialog's items)
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else if (view != null) { // the finger lands at the centre of what shows of it, on what takes it there (a map in its box), else on what around it does
                String unreachable = DeviceTouch.unreachable(this, window, named);
                if (unreachable != null) System.out.println("start: " + name + " is " + unreachable + ", where a finger cannot tap it");
                else if (!DeviceTouch.press(window, named)) view.performClick(); // nothing there takes the touch: the view gets the click
            }
            SemanticsNode node = view != null ? null : node(window, name, SemanticsActions.INSTANCE.getOnClick());
            if (node != null && node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                System.out.println("start: " + name + " is disabled");
            } else if (node != null && !touch(window, node)) { // a node out of sight, or one under nothing that takes the finger, gets its click
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            }
            if (view != null || node != null) return;
        }
        if (!WebPages.tap(windows(), name) && !select(name)) System.out.println("start: no view " + name);
    }

    /** Swipes the view NAME to its end: a list to its last row, any other view (a scroll view, a web page) to its bottom. */
    private void scroll(String name) {
        for (View window : windows()) {
            View view = find(window, name);
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
                ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
                return;
            } else if (view != null) {
                view.scrollTo(view.getScrollX(), 100_000);
                return;
            }
        }
        if (!Device.scrollToEnd(this, name)) System.out.println("start: no view " + name);
    }

    private void type(String name, String text) {
        for (View window : windows()) {
            View view = find(window, name);
            TextView field = view instanceof TextView ? (TextView) view : null;
            List<View> inside = new ArrayList<>();
            if (view != null) collect(view, inside);
            for (int i = 0; field == null && i < inside.size(); i++) { // a labelled field: the text field inside it
                if (inside.get(i) instanceof EditText) field = (EditText) inside.get(i);
            }
            if (field != null) {
                field.requestFocus(); // the field typed into has the keyboard
                field.setText(text);
                return;
            }
            SemanticsNode node = node(window, name, SemanticsActions.INSTANCE.getSetText());
            if (node != null) {
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getRequestFocus())) node.getConfig().get(SemanticsActions.INSTANCE.getRequestFocus()).getAction().invoke();
                node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
                typed = node;
                return;
            }
        }
        System.out.println("start: no text field " + name);
    }

    /** The Compose field typed into last. */
    private SemanticsNode typed;

    /**
     * The keyboard's action key on the focused field: the field's IME action as its input connection tells the
     * keyboard (a field without one gets the Enter key); on a Compose field, its IME action.
     */
    private void enter() {
        for (View window : windows()) {
            View focused = window.findFocus();
            if (!(focused instanceof TextView)) continue;
            TextView field = (TextView) focused;
            EditorInfo info = new EditorInfo();
            field.onCreateInputConnection(info);
            int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
            if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0 || action == EditorInfo.IME_ACTION_NONE) {
                field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            } else {
                field.onEditorAction(info.actionLabel != null ? info.actionId : action);
            }
            return;
        }
        if (typed != null && typed.getConfig().contains(SemanticsActions.INSTANCE.getOnImeAction())) {
            typed.getConfig().get(SemanticsActions.INSTANCE.getOnImeAction()).getAction().invoke();
        } else {
            System.out.println("start: no focused field");
        }
    }

    /** A finger's tap where the view takes touches: down, then up, at its centre; a view that takes no touch gets the click. */
    public static void touch(View view) {
        if (!view.isClickable() || !press(view)) view.performClick();
    }

    /** A finger down, then up, at the Compose node's centre in its window, as on a view; false when it is out of sight or nothing there takes the touch. */
    private static boolean touch(View window, SemanticsNode node) {
        androidx.compose.ui.geometry.Rect at = node.getBoundsInWindow();
        if (at.getWidth() <= 0 || at.getHeight() <= 0) return false;
        long now = SystemClock.uptimeMillis();
        float x = (at.getLeft() + at.getRight()) / 2, y = (at.getTop() + at.getBottom()) / 2;
        boolean taken = finger(window, MotionEvent.ACTION_DOWN, now, now, x, y);
        if (taken) finger(window, MotionEvent.ACTION_UP, now, now + 60, x, y);
        return taken;
    }

    /** A finger down, then up, at the view's centre; false when nothing there takes the touch. */
    private static boolean press(View view) {
        return press(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger down, then up, at that point of the view (a window); false when nothing there takes the touch. */
    static boolean press(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        boolean taken = finger(view, MotionEvent.ACTION_DOWN, now, now, x, y);
        if (taken) finger(view, MotionEvent.ACTION_UP, now, now + 60, x, y);
        return taken;
    }

    private static boolean finger(View view, int action, long down, long at, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        boolean taken = view.dispatchTouchEvent(event);
        event.recycle();
        return taken;
    }

    /** Download requests the device's download manager has finished. */
    private static final Set<DownloadManager.Request> downloaded = Collections.newSetFromMap(new IdentityHashMap<>());
    private static OkHttpClient downloader;

    /**
     * The device's download manager: fetches each new request's URL (with its headers), writes the destination
     * the app gave, and broadcasts the completion to the app.
     */
    private static void downloads(Context app) {
        DownloadManager manager = app.getSystemService(DownloadManager.class);
        ShadowDownloadManager downloads = shadowOf(manager);
        for (long id = 0; id <= downloads.getRequestCount() + downloaded.size(); id++) { // the ids given so far
            DownloadManager.Request request = downloads.getRequest(id);
            if (request == null || !downloaded.add(request)) continue;
            ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
            Request.Builder get = new Request.Builder().url(shadow.getUri().toString());
            for (Pair<String, String> header : shadow.getRequestHeaders()) get.header(header.first, header.second);
            if (downloader == null) downloader = new OkHttpClient();
            try (Response response = downloader.newCall(get.build()).execute()) {
                byte[] body = response.body().bytes();
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                File file = new File(shadow.getDestination().getPath());
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), body);
                shadow.setTotalSize(body.length);
                shadow.setBytesSoFar(body.length);
                shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                System.out.println("start: downloaded " + shadow.getUri() + " to " + file);
            } catch (Exception e) {
                shadow.setStatus(DownloadManager.STATUS_FAILED);
                System.out.println("start: download of " + shadow.getUri() + " failed (" + e + ")");
            }
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
    }

    /** The shown windows, topmost first: those over the shown activity (dialogs, bottom sheets, popups), then the activity's. */
    List<View> windows() {
        View activityWindow = shown().getWindow().getDecorView();
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> windows = new ArrayList<>();
        for (int i = all.indexOf(activityWindow) + 1; i > 0 && i < all.size(); i++) {
            if (all.get(i).isShown()) windows.add(0, all.get(i));
        }
        windows.add(activityWindow);
        return windows;
    }

    /** The shown view whose id name or text is the name, else the empty field whose hint it is. */
    View find(View root, String name) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        int in = name.indexOf('>');
        if (in > 0) { // ROW>NAME: the view NAME in the list's row that shows ROW
            View heading = find(root, name.substring(0, in)), row = heading;
            while (row != null && !(row.getParent() instanceof RecyclerView || row.getParent() instanceof AdapterView)) row = row.getParent() instanceof View ? (View) row.getParent() : null;
            for (View part = heading; row != null; part = (View) part.getParent()) { // the smallest part around ROW that holds a NAME (xlsx's Export, not pdf's)
                View found = find(part, name.substring(in + 1));
                if (found != null || part == row) return found;
            }
            // ROW heads a part that is no list (a range's name over its colour tiles): the first NAME after it, as the screen reads
            return heading != null ? find(all.subList(all.indexOf(heading) + 1, all.size()), name.substring(in + 1)) : null;
        }
        return find(all, name);
    }

    private View find(List<View> all, String name) {
        Context app = app();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        for (View view : all) {
            if (id != 0 && view.getId() == id) return view;
        }
        for (View view : all) {
            // an empty name: an empty field
            if (view instanceof TextView && name.contentEquals(((TextView) view).getText()) && (!name.isEmpty() || view instanceof EditText)) return view;
        }
        for (View view : all) { // an empty field by the hint it shows (a row to choose an address)
            if (view instanceof TextView && ((TextView) view).length() == 0 && !name.isEmpty() && name.contentEquals(String.valueOf(((TextView) view).getHint()))) return view;
        }
        return null;
    }

    static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The Compose node in the window whose text, content description or test tag is the name, or the nearest one around it that has the action. */
    SemanticsNode node(View window, String name, SemanticsPropertyKey<? extends AccessibilityAction<?>> action) {
        List<View> all = new ArrayList<>();
        collect(window, all);
        for (View view : all) {
            SemanticsNode node = view instanceof RootForTest ? ComposeRows.node(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), name, action) : null;
            if (node != null) return node;
        }
        return null;
    }

    static SemanticsNode node(SemanticsNode node, String name, SemanticsPropertyKey<? extends AccessibilityAction<?>> action) { // no action: the node itself
        SemanticsConfiguration config = node.getConfig();
        List<String> names = texts(config, "");
        List<String> descriptions = value(config, SemanticsProperties.INSTANCE.getContentDescription());
        if (descriptions != null) names.addAll(descriptions);
        SemanticsNode found = names.contains(name) || name.equals(value(config, SemanticsProperties.INSTANCE.getTestTag())) ? node : null;
        while (found != null && action != null && !found.getConfig().contains(action)) found = found.getParent();
        for (int i = 0; found == null && i < node.getChildren().size(); i++) found = node(node.getChildren().get(i), name, action);
        return found;
    }

    private static <T> T value(SemanticsConfiguration config, SemanticsPropertyKey<T> key) {
        return config.contains(key) ? config.get(key) : null;
    }

    /** A Compose node's texts, its field's text marked as the given mark says (none: no field). */
    private static List<String> texts(SemanticsConfiguration config, String fieldMark) {
        List<String> texts = new ArrayList<>();
        List<AnnotatedString> shown = value(config, SemanticsProperties.INSTANCE.getText());
        if (shown != null) for (AnnotatedString text : shown) if (text.length() > 0) texts.add(text.getText());
        AnnotatedString field = value(config, SemanticsProperties.INSTANCE.getEditableText());
        if (field != null && fieldMark != null) texts.add(fieldMark + field.getText());
        return texts;
    }

    private static void texts(SemanticsNode node, StringBuilder out) {
        for (String text : texts(node.getConfig(), "[field] ")) out.append(text).append('\n');
        for (SemanticsNode child : node.getChildren()) texts(child, out);
    }

    /** The options menus of the shown activity (its bar's and its toolbars'), with the items on the bar and in the overflow. */
    private List<Menu> menus() {
        List<View> all = new ArrayList<>();
        collect(shown().getWindow().getDecorView(), all);
        List<Menu> menus = new ArrayList<>();
        for (View view : all) {
            if (view instanceof androidx.appcompat.widget.Toolbar) menus.add(((androidx.appcompat.widget.Toolbar) view).getMenu());
            if (view instanceof android.widget.Toolbar) menus.add(((android.widget.Toolbar) view).getMenu());
        }
        return menus;
    }

    /** Selects the shown options-menu item whose id name or title is the name, as a tap on it does. */
    private boolean select(String name) {
        for (Menu menu : menus()) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                String idName = item.getItemId() > 0 ? app().getResources().getResourceEntryName(item.getItemId()) : "";
                if (!item.isVisible() || !(name.equals(idName) || item.getTitle() != null && name.contentEquals(item.getTitle()))) continue;
                if (item.isEnabled()) menu.performIdentifierAction(item.getItemId(), 0);
                else System.out.println("start: " + name + " is disabled");
                return true;
            }
        }
        return false;
    }

    /** Where the window manager places the window on a screen of that size (and keeps it on the screen unless it asks for no limits). */
    static Rect placed(View window, int width, int height) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        Rect at = new Rect();
        Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, width, height), params.x, params.y, at);
        if ((params.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == 0) Gravity.applyDisplay(params.gravity, new Rect(0, 0, width, height), at);
        return at;
    }

    /** Writes what the screen shows: the topmost window's texts first, then the activity's (and its menu items); the picture of them all. */
    void write() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the device's next frames come before the screen is read (a snackbar asked for as a step ended shows at the next one)
        frame();
        File dir = new File("target/run");
        dir.mkdirs();
        List<View> windows = windows();
        StringBuilder texts = new StringBuilder("screen: " + shown().getClass().getName() + "\n");
        for (View window : windows) {
            if (window != windows.get(windows.size() - 1)) texts.append("window: ").append(((WindowManager.LayoutParams) window.getLayoutParams()).getTitle()).append('\n');
            else if (windows.size() > 1) texts.append("below it:\n");
            List<View> all = new ArrayList<>();
            collect(window, all);
            for (View view : all) {
                if (view instanceof EditText) texts.append("[field] ").append(((TextView) view).getText()).append('\n');
                else if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append(((TextView) view).getText()).append('\n');
                if (view instanceof RootForTest) texts(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), texts);
                if (view instanceof android.webkit.WebView) texts.append(WebPages.text((android.webkit.WebView) view));
            }
        }
        List<String> items = new ArrayList<>();
        for (Menu menu : menus()) {
            for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).isVisible()) items.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        if (!items.isEmpty()) texts.append("[menu] ").append(String.join(", ", items)).append('\n');
        Files.writeString(new File(dir, "screen.txt").toPath(), texts);
        System.out.print(texts);
        try {
            View root = windows.get(windows.size() - 1);
            int width = root.getWidth() > 0 ? root.getWidth() : 480;
            int height = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (int i = windows.size() - 1; i >= 0; i--) {
                View window = windows.get(i);
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                Rect at = placed(window, width, height);
                canvas.save();
                canvas.translate(at.left, at.top);
                window.draw(canvas);
                WebPages.draw(window, canvas); // what the device's web views show
                canvas.restore();
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            System.out.println("start: no picture (" + e + ")");
        }
    }
}
