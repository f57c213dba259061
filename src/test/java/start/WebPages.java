package start;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's web view, in the host's part of the start (Robolectric's WebView loads and draws nothing). The
 * page that the app loads into a web view of the screen is fetched as the device's web view fetches it when it is
 * a page of the local stand-in: the app's WebViewClient hears it start and finish (or fail to connect), and its
 * text is what the web view shows (AppStart lists it in screen.txt). A link of a shown page is tapped by its text:
 * the app's client may take it (shouldOverrideUrlLoading), else the web view loads it. A page of another host is
 * only printed, as the browser prints one.
 */
final class WebPages {
    private static final List<String> LOCAL_HOSTS = List.of("127.0.0.1", "localhost");
    private static final Pattern LINK = Pattern.compile("<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /** The URL each web view was last asked for, and the page it shows. */
    private static final Map<WebView, String> asked = new WeakHashMap<>();
    private static final Map<WebView, Page> pages = new WeakHashMap<>();
    private static OkHttpClient client;

    private WebPages() {
    }

    /** A loaded page: its lines of text and its links (text to URL). */
    private static final class Page {
        final List<String> lines = new ArrayList<>();
        final Map<String, String> links = new LinkedHashMap<>();
    }

    /** Loads the pages that the app asked the web views of [windows] for since the last look. */
    static void load(List<View> windows) {
        for (View window : windows) {
            for (WebView view : webViews(window, new ArrayList<>())) {
                String url = shadowOf(view).getLastLoadedUrl();
                if (url == null || url.equals(asked.get(view))) continue;
                asked.put(view, url);
                pages.remove(view);
                Uri page = Uri.parse(url);
                if (!"http".equals(page.getScheme()) && !"https".equals(page.getScheme())) continue; // about:blank
                if (!LOCAL_HOSTS.contains(page.getHost())) {
                    System.out.println("start: the web view opens " + url + " (another host's page, not on this machine)");
                    continue;
                }
                WebViewClient app = shadowOf(view).getWebViewClient() != null ? shadowOf(view).getWebViewClient() : new WebViewClient();
                app.onPageStarted(view, url, null);
                if (client == null) client = new OkHttpClient();
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    Page shown = parse(response.request().url(), response.body().string());
                    pages.put(view, shown);
                    System.out.println("start: the web view shows " + url + " (" + response.code() + "): " + String.join(" / ", shown.lines));
                } catch (IOException e) {
                    app.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url);
                }
                app.onPageFinished(view, url);
            }
        }
    }

    /** The text that [view] shows, a line each (none before a page is loaded). */
    static String text(WebView view) {
        Page page = pages.get(view);
        return page == null || page.lines.isEmpty() ? "" : String.join("\n", page.lines) + "\n";
    }

    /** Taps the link named [name] on a shown page of [windows] (topmost first); false when none is there. */
    static boolean tap(List<View> windows, String name) {
        for (View window : windows) {
            for (WebView view : webViews(window, new ArrayList<>())) {
                Page page = pages.get(view);
                String url = page != null && view.isShown() ? page.links.get(name) : null;
                if (url == null) continue;
                WebViewClient app = shadowOf(view).getWebViewClient() != null ? shadowOf(view).getWebViewClient() : new WebViewClient();
                if (!app.shouldOverrideUrlLoading(view, request(url))) view.loadUrl(url);
                return true;
            }
        }
        return false;
    }

    private static List<WebView> webViews(View view, List<WebView> out) {
        if (view instanceof WebView) out.add((WebView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) webViews(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static Page parse(HttpUrl base, String html) {
        Page page = new Page();
        String body = html.replaceAll("(?is)<(script|style|head)[^>]*>.*?</\\1>", "");
        Matcher link = LINK.matcher(body);
        while (link.find()) {
            HttpUrl target = base.resolve(unescape(link.group(1)));
            page.links.put(plain(link.group(2)), target != null ? target.toString() : unescape(link.group(1)));
        }
        for (String line : body.replaceAll("(?i)<(br|/p|/h\\d|/li|/div|/a|/button|/tr)[^>]*>", "\n").split("\n")) {
            String text = plain(line);
            if (!text.isEmpty()) page.lines.add(text);
        }
        return page;
    }

    private static String plain(String html) {
        return unescape(html.replaceAll("<[^>]*>", " ")).replaceAll("\\s+", " ").trim();
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    /** The request of a link that the user taps in the page (the main frame, with a gesture). */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
