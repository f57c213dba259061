package start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Binder;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.util.Deque;
import java.util.List;

import backend.SsoRoutes;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's browser, in the host's part of the start: the app opens a web page with an ACTION_VIEW or
 * Custom Tab intent (Auth0's AuthenticationActivity does so for the SSO pages). A page of the local backend
 * stand-in is loaded and its redirects followed; a redirect to a URI outside the web (the app's callback) is
 * handed back as the intent a browser fires, for the app to take. Any other page is only printed. The device
 * trusts the stand-in's certificate authority, as a device trusts a CA that its user installed.
 */
final class Browser {
    private static final ComponentName APP = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");
    /** Its Custom Tabs service. */
    private static final ComponentName TABS = new ComponentName("com.android.chrome", "org.chromium.chrome.browser.customtabs.CustomTabsConnectionService");
    private static final String TABS_ACTION = "android.support.customtabs.action.CustomTabsService";
    private static final List<String> LOCAL_HOSTS = List.of("127.0.0.1", "localhost");
    private static OkHttpClient client;

    private Browser() {
    }

    /** Before the application is created: the JVM's default trust store holds the JDK's roots and the stand-in's authority. */
    static void trustLocalAuthority() throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream roots = new FileInputStream(new File(System.getProperty("java.home"), "lib/security/cacerts"))) {
            store.load(roots, null);
        }
        store.setCertificateEntry("local-backend-authority", SsoRoutes.INSTANCE.getAuthority().certificate());
        File file = new File("target/run/truststore");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", store.getType());
    }

    /**
     * The device has a browser app: it takes web pages (ACTION_VIEW of http and https) and has a Custom Tabs service, which
     * connects an app that binds it with its component name (its binder answers no call: no warm-up, no session).
     */
    static void install(Context app) {
        shadowOf((Application) app.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(new Intent(TABS_ACTION).setPackage(TABS.getPackageName()), TABS, new Binder());
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addServiceIfNotPresent(TABS);
        packages.addIntentFilterForService(TABS, new IntentFilter(TABS_ACTION));
        packages.addActivityIfNotPresent(APP);
        IntentFilter pages = new IntentFilter(Intent.ACTION_VIEW);
        pages.addCategory(Intent.CATEGORY_DEFAULT);
        pages.addCategory(Intent.CATEGORY_BROWSABLE);
        pages.addDataScheme("http");
        pages.addDataScheme("https");
        packages.addIntentFilterForActivity(APP, pages);
    }

    /**
     * The app started [intent]. A web page opens in the browser: one of the stand-in is loaded, its redirects
     * followed, and the intent that a redirect to another URI fires is answered (null when the page stays
     * shown). Any other intent is answered as it is.
     */
    static Intent open(Intent intent) throws IOException {
        Uri page = intent.getData();
        boolean web = page != null && ("http".equals(page.getScheme()) || "https".equals(page.getScheme()));
        if (!Intent.ACTION_VIEW.equals(intent.getAction()) || !web || (intent.getComponent() != null && !APP.equals(intent.getComponent()))) return intent;
        for (int hops = 0; hops < 20; hops++) {
            if (!LOCAL_HOSTS.contains(page.getHost())) break;
            if (client == null) client = new OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build();
            try (Response response = client.newCall(new Request.Builder().url(page.toString()).build()).execute()) {
                String location = response.header("Location");
                if (!response.isRedirect() || location == null) {
                    System.out.println("start: the browser shows " + page + " (" + response.code() + "): " + response.body().string().replaceAll("<[^>]*>", " ").trim());
                    return null;
                }
                Uri next = Uri.parse(location);
                if (next.getScheme() == null) next = Uri.parse(response.request().url().resolve(location).toString());
                if (!"http".equals(next.getScheme()) && !"https".equals(next.getScheme())) {
                    System.out.println("start: the browser hands " + next + " to the app");
                    return new Intent(Intent.ACTION_VIEW, next).addCategory(Intent.CATEGORY_BROWSABLE);
                }
                page = next;
            }
        }
        System.out.println("start: the browser shows " + page);
        return null;
    }

    /**
     * The activity below that [intent] brings back to the top (FLAG_ACTIVITY_CLEAR_TOP to an activity that is
     * single-top or single-task), taken off [below] with the ones between it and the top, which end, as on a
     * device; null when the intent starts a new one.
     */
    static ActivityController<? extends Activity> bringBack(Context app, Deque<ActivityController<? extends Activity>> below, Intent intent) throws Exception {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0 || intent.getComponent() == null) return null;
        ActivityController<? extends Activity> target = null;
        for (ActivityController<? extends Activity> activity : below) {
            if (activity.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                target = activity;
                break;
            }
        }
        if (target == null) return null;
        int mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0 && mode == ActivityInfo.LAUNCH_MULTIPLE) return null;
        while (below.peek() != target) below.pop().destroy();
        return below.pop();
    }
}
