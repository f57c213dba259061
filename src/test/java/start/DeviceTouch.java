package start;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a finger taps a visible text: where a screen shows the same words twice, as a heading and on a tab or row
 * that takes touches (a dialog whose tabs repeat its headings), the user taps the one that takes touches.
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
}
