/*
 * ViewPump interceptor that, after normal inflation, checks framework and AndroidX toolbars and
 * passes the resource ids of their title and subtitle attributes to $InternalALPlugin. Only values
 * beginning with "@" count as resource references. Title and subtitle are taken directly from the
 * layout in bare, android: or app: form, or from a style resolved through obtainStyledAttributes.
 * Every other view, and any view inflated without attributes, is returned untouched.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public class ToolbarTextInterceptor implements Interceptor {

    /**
     * This Toolbar is the androidx.appcompat class, which does not extend android.widget.Toolbar,
     * so each type needs its own instanceof check.
     */
    public final boolean isAndroidxToolbar(View view) {
        return view instanceof Toolbar;
    }

    public final boolean isFrameworkToolbar(View view) {
        return view instanceof android.widget.Toolbar;
    }

    @Override
    public InflateResult intercept(Chain chain) {
        final InflateResult result = chain.proceed(chain.request());
        final View view = result.view();
        final AttributeSet attrs = result.attrs();
        final Context context = result.context();

        if (view == null || (!isFrameworkToolbar(view) && !isAndroidxToolbar(view))) {
            // View is not a toolbar. It does not need our attention.
            return result;
        }

        if (attrs == null) {
            return result;
        }

        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrValue = attrs.getAttributeValue(i);
            // The name is read before the value check, but only entries holding a resource
            // reference reach the switch.
            String attrName = attrs.getAttributeName(i);
            if (attrValue == null || !attrValue.startsWith("@")) {
                continue;
            }
            switch (attrName) {
                case "title":
                case "android:title":
                case "app:title":
                    // Yields 0 when the attribute is not a resource, and 0 is passed on unchanged.
                    final int titleId = attrs.getAttributeResourceValue(i, 0);

                    $InternalALPlugin.setActionBarTitle(view, titleId);
                    break;
                case "subtitle":
                case "android:subtitle":
                case "app:subtitle":
                    final int subTitleId = attrs.getAttributeResourceValue(i, 0);

                    $InternalALPlugin.setActionBarSubTitle(view, subTitleId);
                    break;
                case "style":
                    // handle titles that are set in a style and not directly as attributes
                    int[] resources = new int[]{android.R.attr.title, android.R.attr.subtitle};
                    int style = attrs.getAttributeResourceValue(i, 0);
                    TypedArray array = context.obtainStyledAttributes(style, resources);
                    // Any exception while reading the ids is caught, so intercept still returns
                    // its result. finally recycles the array on every path, including after an
                    // exception.
                    try {
                        final int titleResId = array.getResourceId(0, -1);
                        // -1 is the default when the style lacks the attribute; only positive ids
                        // reach the plugin.
                        if (titleResId > 0) {
                            $InternalALPlugin.setActionBarTitle(view, titleResId);
                        }
                        final int subtitleResId = array.getResourceId(1, -1);
                        if (subtitleResId > 0) {
                            $InternalALPlugin.setActionBarSubTitle(view, subtitleResId);
                        }
                    } catch (Exception ignored) {
                    } finally {
                        array.recycle();
                    }
                    break;
            }
        }
        return result;
    }

}
