package start;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.shadows.ShadowPackageManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's files app, in the host's part of the start: it takes a file that the app views (ACTION_VIEW of a
 * content or file URI, of any type); the device has no viewer that renders a PDF, so the start prints the intent
 * with its type, as the browser prints a page it does not load.
 */
final class Viewer {
    private static final ComponentName APP = new ComponentName("org.local.files", "org.local.files.Viewer");

    private Viewer() {
    }

    /** The device has the files app. */
    static void install(Context app) {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(APP);
        IntentFilter files = new IntentFilter(Intent.ACTION_VIEW);
        files.addCategory(Intent.CATEGORY_DEFAULT);
        files.addDataScheme("content");
        files.addDataScheme("file");
        try {
            files.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        packages.addIntentFilterForActivity(APP, files);
    }

    /** The app started [intent]: a file to view is printed (null), any other intent is answered as it is. */
    static Intent open(Context app, Intent intent) {
        ComponentName target = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(app.getPackageManager());
        if (!APP.equals(target)) return intent;
        System.out.println("start: the files app is asked to view " + intent.getData() + " (" + intent.getType() + ")");
        return null;
    }
}
