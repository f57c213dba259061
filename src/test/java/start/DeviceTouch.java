package start;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Where a finger taps a visible text: where a screen shows the same words twice, as a heading and on a tab or row
 * that takes touches (a dialog whose tabs repeat its headings), the user taps the one that takes touches. The finger
 * lands at the centre of what shows of the view; it cannot reach a view out of sight or one under a window or another
 * view that takes touches there (a list's last row under the bottom bar): a person scrolls it into sight first.
 */
final class DeviceTouch {

    private DeviceTouch() {
    }

    /** The view NAME in the window as AppStart finds it, or the first view of that text that takes touches if that one does not. */
    static View find(AppStart device, View window, String name) {
        View first = device.find(window, name);
        if (first == null || takesTouches(first) || !(first instanceof TextView)) return first;
        List<View> all = new ArrayList<>();
        AppStart.collect(window, all);
        for (View view : all) {
            if (view instanceof TextView && name.contentEquals(((TextView) view).getText()) && takesTouches(view)) return view;
        }
        return first;
    }

    private static boolean takesTouches(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v.hasOnClickListeners(); // a screen's root that only holds touches back does nothing with them
            if (v.getParent() instanceof AdapterView) return true;
        }
        return false;
    }

    /** Why a finger cannot reach the view in its window (out of sight, or under what takes the finger there), or null when it can. */
    static String unreachable(AppStart device, View window, View view) {
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) return "out of sight";
        int x = shown.centerX(), y = shown.centerY();
        List<View> windows = device.windows();
        View screen = windows.get(windows.size() - 1);
        Rect at = AppStart.placed(window, screen.getWidth(), screen.getHeight());
        for (View above : windows.subList(0, windows.indexOf(window))) {
            if (AppStart.placed(above, screen.getWidth(), screen.getHeight()).contains(at.left + x, at.top + y)) return "under another window";
        }
        View top = hit(window, view, x, y);
        if (top == null || within(top, view) || within(view, top)) return null;
        List<View> inside = new ArrayList<>();
        AppStart.collect(top, inside);
        for (View v : inside) if (v instanceof TextView && ((TextView) v).length() > 0) return "under " + ((TextView) v).getText();
        return "under another view";
    }

    /** A finger down, then up, at the centre of what shows of the view, through its window; false when nothing there takes the touch. */
    static boolean press(View window, View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && AppStart.press(window, shown.exactCenterX(), shown.exactCenterY());
    }

    /** The topmost view at the point of the window that takes touches, or the named view if the touch reaches it first, as a touch is handed down (the highest, then the last drawn, first). */
    private static View hit(View view, View named, int x, int y) {
        Rect shown = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) return null;
        if (view == named) return view; // a label over a button: the finger goes through it to what takes touches beneath
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) children.add(((ViewGroup) view).getChildAt(i));
            children.sort(Comparator.comparingDouble(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View hit = hit(children.get(i), named, x, y);
                if (hit != null) return hit;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View view, View outer) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == outer) return true;
        return false;
    }
}
