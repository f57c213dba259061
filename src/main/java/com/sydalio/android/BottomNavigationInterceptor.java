/*
 * Inflation interceptor that localizes the menu of a bottom navigation view declared with a menu
 * attribute. Inflation proceeds first. The interceptor then scans the inflation attributes for
 * menu, fetches the view's Menu through a getMenu method found at runtime, and passes the menu
 * resource id and the Menu to the plugin's localization. The inflate result is returned unchanged.
 */
package com.sydalio.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public class BottomNavigationInterceptor implements Interceptor {
    public final boolean isBottomNavigationView(View view) {
        if (view instanceof FrameLayout) {
            return ALDeviceUtil.matchesClassName(view.getClass(), "BottomNavigationView");
        }
        
        return false;
    }

    @Override
    public InflateResult intercept(Chain chain) {
        InflateResult inflateResult = chain.proceed(chain.request());
        View view = inflateResult.view();
        AttributeSet attrs = inflateResult.attrs();
        Context context = inflateResult.context();

        if (view != null && isBottomNavigationView(view) && attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String attributeValue = attrs.getAttributeValue(i);
                String attributeName = attrs.getAttributeName(i);
                switch (attributeName) {
                    case "menu":
                        try {
                            Method m = view.getClass().getMethod("getMenu");
                            Menu menu = (Menu) m.invoke(view);
                            // The resource id defaults to 0 when the attribute is not a resource
                            // reference. Any reflection or localization failure is printed and
                            // skipped, so inflation still completes.
                            $InternalALPlugin.localizeBottomNavigationMenu(attrs.getAttributeResourceValue(i, 0), menu);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            }
        }

        return inflateResult;
    }
}
