package start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's documents app, in the host's part of the start: asked where to save a new document
 * (ACTION_CREATE_DOCUMENT), the user keeps the name the app proposes and the device answers a document URI whose
 * content is written to target/run under that name, as a file chosen in the device's Documents folder.
 */
final class Documents {
    private Documents() {
    }

    /** Answers the intent if it asks for a new document: true when it did. */
    static boolean answer(Activity activity, Intent intent) {
        if (!Intent.ACTION_CREATE_DOCUMENT.equals(intent.getAction())) return false;
        String title = intent.getStringExtra(Intent.EXTRA_TITLE);
        File file = new File("target/run", title != null ? title : "document");
        file.getParentFile().mkdirs();
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADocuments%2F" + Uri.encode(file.getName()));
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(uri, () -> {
            try {
                System.out.println("start: the app writes " + file);
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        System.out.println("start: saved as " + file.getName() + " in Documents");
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(uri));
        return true;
    }
}
