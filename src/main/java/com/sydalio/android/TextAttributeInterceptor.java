/*
 * ViewPump interceptor that lets inflation run first. For a TextView, or a view whose class is
 * named TextInputLayout, it passes the resource ids of text and hint attributes to
 * $InternalALPlugin. Only attribute values starting with "@" are handled, since those are resource
 * references; literal strings stay as inflated. A style attribute is opened to find text and hint
 * set inside the style. For a TextInputLayout only the hint is passed on.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public class TextAttributeInterceptor implements Interceptor {

    @Override
    public InflateResult intercept(Chain chain) {
        final InflateResult result = chain.proceed(chain.request());
        final View view = result.view();
        final AttributeSet attrs = result.attrs();
        final Context context = result.context();

        boolean isTextInputLayout = false;

        // isTextInputLayout is assigned only when the view is not a TextView. A null view fails
        // both tests and is returned unchanged.
        if (!(view instanceof TextView) && !(view != null && (isTextInputLayout =
                ALDeviceUtil.isClassNamed(view.getClass(), "TextInputLayout")))) {
            // View is not a TextView or TextInputLayout. It does not need our attention.
            return result;
        }

        if (attrs == null) {
            return result;
        }

        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrValue = attrs.getAttributeValue(i);
            if (attrValue == null || !attrValue.startsWith("@")) {
                continue;
            }
            String attrName = attrs.getAttributeName(i);
            // Both the bare and the android:-prefixed names are matched; other attribute names
            // pass through the switch without effect.
            switch (attrName) {
                case "text":
                case "android:text":
                    if (!isTextInputLayout){
                        // getAttributeResourceValue returns the default 0 when the value is not a
                        // resource, and that 0 is passed to setText unchanged.
                        int id = attrs.getAttributeResourceValue(i, 0);
                        $InternalALPlugin.setText(view, id);
                    }
                    break;
                case "hint":
                case "android:hint":
                    int id = attrs.getAttributeResourceValue(i, 0);
                    $InternalALPlugin.setHint(view, id);
                    break;
                case "style":
                    if (!isTextInputLayout) {
                        int styleId = attrs.getAttributeResourceValue(i, 0);
                        int[] attributes = new int[]{android.R.attr.text, android.R.attr.hint};
                        // Values come back in the order of the attributes array, so index 0 is
                        // text and index 1 is hint. -1 means the style does not set it, and only
                        // positive ids are passed on. recycle hands the TypedArray back to the
                        // framework after use.
                        TypedArray styledAttributes = context.obtainStyledAttributes(styleId, attributes);
                        int textId = styledAttributes.getResourceId(0, -1);
                        int hintId = styledAttributes.getResourceId(1, -1);
                        if (textId > 0) {
                            $InternalALPlugin.setText(view, textId);
                        }
                        if (hintId > 0) {
                            $InternalALPlugin.setHint(view, hintId);
                        }
                        styledAttributes.recycle();
                    }
                    break;
            }
        }
        return result;
    }

}
