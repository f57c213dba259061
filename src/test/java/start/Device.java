package start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.PatternMatcher;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's parts that AppStart's steps reach besides taps and typing: the finger's swipe over the screen, a view
 * or a Compose node (views and Compose lists scroll as they do under a finger, and a lazy list composes the rows that
 * come in), and the file picker and gallery, which answer an app's GET_CONTENT / OPEN_DOCUMENT / PICK with the file the start
 * setting {@code -Dpicker.file} names (by default a small PDF, or for an image pick a PNG, made under target/run/picker),
 * handed back as a content Uri of the picker's provider (name, size, type and contents readable).
 */
final class Device {
    private Device() {}

    private static final List<String> DIRECTIONS = List.of("up", "down", "left", "right");

    /**
     * {@code swipe:up|down|left|right} swipes the topmost window, {@code swipe:NAME[=DIRECTION]} (up by default) the view
     * or Compose node NAME, or the list or scroll view it sits in. False when nothing has the name.
     */
    static boolean swipe(AppStart device, String step) {
        String[] parts = step.split("=", 2);
        boolean screen = parts.length == 1 && DIRECTIONS.contains(parts[0]);
        String direction = screen ? parts[0] : parts.length > 1 ? parts[1] : "up";
        for (View window : device.windows()) {
            RectF area = screen ? new RectF(0, 0, window.getWidth(), window.getHeight()) : area(device, window, parts[0], device.find(window, parts[0]), direction);
            if (area == null) continue;
            drag(window, area, direction);
            return true;
        }
        return false;
    }

    /**
     * Swipes the list that the view NAME sits in, as a person does, until a finger can reach NAME (up while it lies below
     * the list's middle, else down); how many swipes that took, or -1 when it is not there or the list moves no further first.
     */
    static int show(AppStart device, String name) {
        swiping:
        for (int swipes = 0; swipes <= 10; swipes++) {
            for (View window : device.windows()) {
                View view = DeviceTouch.find(device, window, name); // the one that a tap reaches
                if (view == null) continue;
                if (DeviceTouch.unreachable(device, window, view) == null) return swipes;
                int[] at = new int[2];
                view.getLocationInWindow(at);
                RectF area = area(device, window, name, view, "up");
                if (area == null || swipes == 10) return -1;
                drag(window, area, at[1] + view.getHeight() / 2f > area.centerY() ? "up" : "down");
                int[] after = new int[2];
                view.getLocationInWindow(after);
                if (after[1] == at[1]) return -1;
                continue swiping;
            }
            return -1;
        }
        return -1;
    }

    /** Swipes the Compose list or scroll node NAME up until it moves no further (its end); false when there is none. */
    static boolean scrollToEnd(AppStart device, String name) {
        for (int swipes = 0; swipes < 50; swipes++) {
            SemanticsNode node = null;
            for (View window : device.windows()) if (node == null) node = device.node(window, name, SemanticsActions.INSTANCE.getScrollBy());
            if (node == null) return swipes > 0;
            ScrollAxisRange range = node.getConfig().contains(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange())
                    ? node.getConfig().get(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange()) : null;
            float before = range != null ? range.getValue().invoke() : 0;
            if (!swipe(device, name + "=up") || range == null || range.getValue().invoke() <= before) return true;
        }
        return true;
    }

    /** Where the finger swipes NAME, in its window: the view's (or the list it sits in) or the Compose node's that scrolls. */
    private static RectF area(AppStart device, View window, String name, View view, String direction) {
        boolean vertical = direction.equals("up") || direction.equals("down");
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (vertical ? v.canScrollVertically(1) || v.canScrollVertically(-1) : v.canScrollHorizontally(1) || v.canScrollHorizontally(-1)) {
                view = v;
                break;
            }
        }
        if (view != null) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            return new RectF(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        }
        SemanticsNode node = device.node(window, name, SemanticsActions.INSTANCE.getScrollBy());
        if (node == null) return null;
        Rect bounds = node.getBoundsInWindow();
        RectF area = new RectF(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
        return area.intersect(0, 0, window.getWidth(), window.getHeight()) ? area : null;
    }

    /**
     * A finger's swipe across the area: down at one fifth from its edge, moves in steps to four fifths across
     * (the content follows it that far), holds still, then lifts, so the content moves by the drag and does not fling.
     */
    private static void drag(View window, RectF area, String direction) {
        float x0 = area.centerX(), y0 = area.centerY(), x1 = x0, y1 = y0;
        float dx = area.width() * 0.3f, dy = area.height() * 0.3f;
        switch (direction) {
            case "up": y0 += dy; y1 -= dy; break;
            case "down": y0 -= dy; y1 += dy; break;
            case "left": x0 += dx; x1 -= dx; break;
            default: x0 -= dx; x1 += dx; break;
        }
        long down = SystemClock.uptimeMillis();
        finger(window, MotionEvent.ACTION_DOWN, down, x0, y0);
        for (int i = 1; i <= 12; i++) {
            passes(16);
            finger(window, MotionEvent.ACTION_MOVE, down, x0 + (x1 - x0) * i / 12, y0 + (y1 - y0) * i / 12);
        }
        for (int i = 0; i < 10; i++) { // the finger rests before it lifts, still on the screen, so the content stops with it and does not fling
            passes(16);
            finger(window, MotionEvent.ACTION_MOVE, down, x1, y1);
        }
        finger(window, MotionEvent.ACTION_UP, down, x1, y1);
        passes(16);
    }

    private static void passes(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void finger(View window, int action, long down, float x, float y) {
        MotionEvent.PointerProperties pointer = new MotionEvent.PointerProperties();
        pointer.id = 0; // the first finger down: a touchscreen numbers it 0 (PointerProperties starts at INVALID_POINTER_ID, which a scroll view's drag ignores)
        pointer.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
        at.x = x;
        at.y = y;
        at.pressure = 1;
        at.size = 1;
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1, new MotionEvent.PointerProperties[] {pointer},
                new MotionEvent.PointerCoords[] {at}, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The picker's content provider: the picked file's name, size, type and contents. */
    static final String PICKER = "start.device.picker";

    /** The device's documents picker, which an app finds for GET_CONTENT, OPEN_DOCUMENT and an image PICK. */
    private static final ComponentName PICKER_APP = new ComponentName("org.local.documents", "org.local.documents.Picker");

    /** The device's gallery, which an app finds for a PICK on the media store's images and which hands back as the picker does. */
    private static final ComponentName GALLERY_APP = new ComponentName("org.local.gallery", "org.local.gallery.Gallery");

    /** The device has its documents picker and its gallery. */
    static void install(Context app) throws Exception {
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(PICKER_APP);
        for (String action : new String[] {Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT}) {
            IntentFilter documents = new IntentFilter(action);
            documents.addCategory(Intent.CATEGORY_DEFAULT);
            documents.addCategory(Intent.CATEGORY_OPENABLE);
            documents.addDataType("*/*");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(PICKER_APP, documents);
        }
        IntentFilter images = new IntentFilter(Intent.ACTION_PICK);
        images.addCategory(Intent.CATEGORY_DEFAULT);
        images.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(PICKER_APP, images);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(GALLERY_APP);
        IntentFilter gallery = new IntentFilter(Intent.ACTION_PICK); // a PICK on the media store's images
        gallery.addCategory(Intent.CATEGORY_DEFAULT);
        Uri media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        gallery.addDataScheme(media.getScheme());
        gallery.addDataAuthority(media.getAuthority(), null);
        gallery.addDataPath(media.getPath(), PatternMatcher.PATTERN_LITERAL);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(GALLERY_APP, gallery);
    }

    /**
     * The file picker: when the app starts GET_CONTENT, OPEN_DOCUMENT or PICK for a result, the user picks the file
     * {@code -Dpicker.file} names and the picker hands it back (a content Uri). False for any other intent.
     */
    static boolean pick(Activity activity, Intent request) throws Exception {
        String action = request.getAction();
        if (!Intent.ACTION_GET_CONTENT.equals(action) && !Intent.ACTION_OPEN_DOCUMENT.equals(action) && !Intent.ACTION_PICK.equals(action)) return false;
        boolean image = request.getType() != null && request.getType().startsWith("image/")
                || request.getData() != null && request.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString());
        File file = new File(System.getProperty("picker.file", ""));
        if (!file.isFile()) file = shipped(image);
        Robolectric.setupContentProvider(Picked.class, PICKER);
        Uri picked = new Uri.Builder().scheme("content").authority(PICKER).appendPath("document").appendPath(file.getAbsolutePath()).build();
        System.out.println("start: picked " + file + " for " + action);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        return true;
    }

    /** The picker's default file: a one-page PDF (or a grey PNG for an image pick) made under target/run/picker. */
    private static File shipped(boolean image) throws Exception {
        File dir = new File("target/run/picker");
        dir.mkdirs();
        File file = new File(dir, image ? "photo.png" : "document.pdf");
        if (image) {
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } else {
            Files.writeString(file.toPath(), "%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
                    + "2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1>> endobj\n3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 200 100]>> endobj\n"
                    + "trailer <</Root 1 0 R>>\n%%EOF\n", StandardCharsets.US_ASCII);
        }
        return file;
    }

    /** The picker's provider: a picked document's Uri names its file's path. */
    public static class Picked extends ContentProvider {
        private static File file(Uri uri) {
            return new File(uri.getLastPathSegment());
        }

        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            File file = file(uri);
            String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = OpenableColumns.DISPLAY_NAME.equals(columns[i]) ? file.getName() : OpenableColumns.SIZE.equals(columns[i]) ? file.length() : null;
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }

        @Override public String getType(Uri uri) {
            String name = file(uri).getName();
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
