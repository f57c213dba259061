/*
 * A ViewPager subclass that adds no behaviour and passes both its code and XML-inflation
 * constructors straight to ViewPager.
 */
package com.valvador.emq.fragment.wiser;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context,AttributeSet set) {
        super(context,set);
    }
}
