package start;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewProvider;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's web view, in the host's part of the start (Robolectric's WebView loads and draws nothing). The
 * page that the app loads into a web view of the screen is fetched as the device's web view fetches it when it is
 * a page of the local stand-in, read from the app's assets when it is one of file:///android_asset/, and HTML that
 * the app hands it (loadDataWithBaseURL) is shown as it is: the app's WebViewClient hears it start and finish (or
 * fail to connect), and its text is what the web view shows (AppStart lists it in screen.txt and draws it in screen.png). A link of a shown page is tapped by its text:
 * the app's client may take it (shouldOverrideUrlLoading), else the web view loads it. A page of another host is
 * only printed, as the browser prints one.
 */
final class WebPages {
    private static final List<String> LOCAL_HOSTS = List.of("127.0.0.1", "localhost");
    private static final Pattern LINK = Pattern.compile("<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /** The URL each web view was last asked for, and the page it shows. */
    private static final Map<WebView, String> asked = new WeakHashMap<>();
    private static final Map<WebView, Page> pages = new WeakHashMap<>();
    /** The HTML each web view was last handed (loadDataWithBaseURL), and the web views that keep their frame. */
    private static final Map<WebView, ShadowWebView.LoadDataWithBaseURL> handed = new WeakHashMap<>();
    private static final Map<WebView, Boolean> framed = new WeakHashMap<>();
    private static final String ASSETS = "/android_asset/";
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
                framed(view);
                ShadowWebView.LoadDataWithBaseURL data = shadowOf(view).getLastLoadDataWithBaseURL();
                if (data != null && data != handed.get(view)) { // HTML the app hands it: shown as a page of its base URL
                    handed.put(view, data);
                    asked.put(view, shadowOf(view).getLastLoadedUrl());
                    show(view, data.baseUrl != null ? data.baseUrl : "about:blank", data.data);
                    continue;
                }
                String url = shadowOf(view).getLastLoadedUrl();
                if (url == null || url.equals(asked.get(view))) continue;
                asked.put(view, url);
                pages.remove(view);
                Uri page = Uri.parse(url);
                if ("file".equals(page.getScheme()) && page.getPath() != null && page.getPath().startsWith(ASSETS)) { // the app's own page
                    try (InputStream in = view.getContext().getAssets().open(page.getPath().substring(ASSETS.length()))) {
                        show(view, url, new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        System.out.println("start: the web view finds no " + url + " (" + e + ")");
                    }
                    continue;
                }
                if (!"http".equals(page.getScheme()) && !"https".equals(page.getScheme())) continue; // about:blank
                if (!LOCAL_HOSTS.contains(page.getHost())) {
                    System.out.println("start: the web view opens " + url + " (another host's page, not on this machine)");
                    continue;
                }
                WebViewClient app = shadowOf(view).getWebViewClient() != null ? shadowOf(view).getWebViewClient() : new WebViewClient();
                app.onPageStarted(view, url, null);
                if (client == null) client = new OkHttpClient();
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    Page shown = parse(response.request().url().toString(), response.body().string());
                    keep(view, shown);
                    System.out.println("start: the web view shows " + url + " (" + response.code() + "): " + String.join(" / ", shown.lines));
                } catch (IOException e) {
                    app.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url);
                }
                app.onPageFinished(view, url);
            }
        }
    }

    /** Shows [html] in [view] as the page [url], which the app's client hears start and finish. */
    private static void show(WebView view, String url, String html) {
        WebViewClient app = shadowOf(view).getWebViewClient() != null ? shadowOf(view).getWebViewClient() : new WebViewClient();
        app.onPageStarted(view, url, null);
        Page shown = parse(url, html);
        keep(view, shown);
        System.out.println("start: the web view shows " + url + ": " + String.join(" / ", shown.lines));
        app.onPageFinished(view, url);
    }

    /** [view] shows [page]: a web view as high as its content (wrap_content) takes the page's height. */
    private static void keep(WebView view, Page page) {
        pages.put(view, page);
        view.setMinimumHeight(page.lines.isEmpty() ? 0 : layout(view, text(view)).getHeight() + 2 * margin(view));
    }

    /**
     * Robolectric's web view keeps no place on the screen (its provider's view delegate takes the frame its parent lays
     * it out in and drops it): the device's keeps it, as the platform's web view does.
     */
    private static void framed(WebView view) {
        if (framed.containsKey(view)) return;
        framed.put(view, true);
        WebViewProvider provider = ReflectionHelpers.getField(view, "mProvider");
        WebViewProvider.ViewDelegate delegate = provider.getViewDelegate();
        WebView.PrivateAccess access = view.new PrivateAccess();
        Object frame = Proxy.newProxyInstance(WebPages.class.getClassLoader(), new Class<?>[] {WebViewProvider.ViewDelegate.class}, (proxy, method, args) ->
                method.getName().equals("setFrame") ? access.super_setFrame((int) args[0], (int) args[1], (int) args[2], (int) args[3]) : method.invoke(delegate, args));
        ReflectionHelpers.setField(view, "mProvider", Proxy.newProxyInstance(WebPages.class.getClassLoader(), new Class<?>[] {WebViewProvider.class}, (proxy, method, args) ->
                method.getName().equals("getViewDelegate") ? frame : method.invoke(provider, args)));
        view.requestLayout();
    }

    /** The text that [view] shows, a line each (none before a page is loaded). */
    static String text(WebView view) {
        Page page = pages.get(view);
        return page == null || page.lines.isEmpty() ? "" : String.join("\n", page.lines) + "\n";
    }

    /** Draws the text of the pages that [window]'s shown web views hold where they are, as the device's web view draws its page (Robolectric's draws nothing). */
    static void draw(View window, Canvas canvas) {
        for (WebView view : webViews(window, new ArrayList<>())) {
            String text = view.isShown() ? text(view) : "";
            if (text.isEmpty() || view.getWidth() <= 0) continue;
            int margin = margin(view);
            StaticLayout page = layout(view, text);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            canvas.save();
            canvas.clipRect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            int scrolled = Math.min(view.getScrollY(), Math.max(0, page.getHeight() + 2 * margin - view.getHeight())); // scrolled to its end at most
            canvas.translate(at[0] + margin, at[1] + margin - scrolled);
            page.draw(canvas);
            canvas.restore();
        }
    }

    private static int margin(WebView view) {
        return (int) (8 * view.getResources().getDisplayMetrics().density);
    }

    /** The lines of [text] as the web view lays them out over its width (the screen's before it has one). */
    private static StaticLayout layout(WebView view, String text) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * view.getResources().getDisplayMetrics().density);
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width - 2 * margin(view))).build();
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

    private static Page parse(String base, String html) {
        Page page = new Page();
        String body = html.replaceAll("(?is)<(script|style|head)[^>]*>.*?</\\1>", "");
        Matcher link = LINK.matcher(body);
        while (link.find()) {
            HttpUrl target = HttpUrl.parse(base) != null ? HttpUrl.parse(base).resolve(unescape(link.group(1))) : null; // a link of the app's own page as it is written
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
