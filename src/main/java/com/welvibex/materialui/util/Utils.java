/*
 * Static helpers for the library's views: asset fonts for text views, single styled-attribute
 * reads, and theme wrapping unless the layout sets android:theme. They also tint scroll edge glows
 * and look up colors and drawables through the theme. Typefaces load lazily and stay cached in
 * static fields.
 */
package com.welvibex.materialui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EdgeEffect;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.welvibex.materialui.R;

import java.lang.reflect.Field;

public class Utils {

	private static final String TAG = "Utils";
    
    /**
     * One cache per text style. getDefaultSeTypeface fills each on first request, and it is then
     * reused for every context.
     */
    private static Typeface FONT;
    private static Typeface FONT_BOLD;
    private static Typeface FONT_ITALIC;
    private static Typeface FONT_BOLD_ITALIC;
    
    public static void applyDefaultFont(TextView textView, AttributeSet attrs, int defStyle, int defStyleRes) {
		TypedArray array = textView.getContext().obtainStyledAttributes(attrs, R.styleable.SETextView, defStyle, defStyleRes);
		// -1 marks the attribute as absent, since the platform typeface values are all zero or
		// greater.
		int typeface = array.getInt(R.styleable.SETextView_android_typeface, -1);
		String fontFamily = array.getString(R.styleable.SETextView_android_fontFamily);
		
		String logMsg = "typeface = " + typeface + ", fontFamily = " + fontFamily;
		Logger.d(TAG, logMsg);
		
		// The library font applies only when neither typeface nor fontFamily is set, so an
		// explicit choice wins. textStyle then picks the variant; for example, BOLD selects
		// FONT_BOLD.
		if ((typeface == -1) && (fontFamily == null)) {
			int textStyle = array.getInt(R.styleable.SETextView_android_textStyle, android.graphics.Typeface.NORMAL);
			Logger.d(TAG, "textStyle = " + textStyle);
			textView.setTypeface(getDefaultSeTypeface(textView.getContext(), textStyle));
		}
		array.recycle();
	}
    
    public static Typeface getDefaultSeTypeface(Context context, int textStyle) {
    	// Any style other than BOLD, ITALIC or BOLD_ITALIC, including NORMAL (0), gets the regular
    	// font. The asset path is read from the first requesting context.
    	switch (textStyle) {
		case android.graphics.Typeface.BOLD:
			if (FONT_BOLD == null) {
				FONT_BOLD = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_bold));
			}
			return FONT_BOLD;
		case android.graphics.Typeface.ITALIC:
			if (FONT_ITALIC == null) {
				FONT_ITALIC = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_italic));
			}
			return FONT_ITALIC;
		case android.graphics.Typeface.BOLD_ITALIC:
			if (FONT_BOLD_ITALIC == null) {
				FONT_BOLD_ITALIC = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_bold_italic));
			}
			return FONT_BOLD_ITALIC;
		default:
			if (FONT == null) {
				FONT = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font));
			}
			return FONT;
		}
    }
    
    public static boolean isThemeOverridden(AttributeSet attrs) {
    	// 0 means android:theme is absent or not a resource reference; null attrs count as not
    	// overridden.
    	return ((attrs != null) && (attrs.getAttributeResourceValue(Constants.SCHEME_ANDROID, Constants.ATTR_THEME, 0) != 0));
    }
    
	/**
	 * attr is an index into attrsResource, such as a generated styleable index, not an attribute
	 * id.
	 */
	public static int getIntAttrValue(Context context, AttributeSet attrs, int[] attrsResource, int attr, int defaultValue, int defStyle, int defStyleRes) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsResource, defStyle, defStyleRes);
		int value = typedArray.getInt(attr, defaultValue);
		typedArray.recycle();
		return value;
	}
	
	public static boolean getBooleanAttrValue(Context context, AttributeSet attrs, int[] attrsResource, int attr, boolean defaultValue, int defStyle, int defStyleRes) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsResource, defStyle, defStyleRes);
		boolean value = typedArray.getBoolean(attr, defaultValue);
		typedArray.recycle();
		return value;
	}
	
	public static Context getContextThemeWrapper(Context context, AttributeSet attrs, int theme) {
		// A theme set in the layout stays in force; otherwise the given theme is layered over the
		// context.
		if (Utils.isThemeOverridden(attrs)) {
			return context;
		} else {
			return new ContextThemeWrapper(context, theme);
		}
	}
	
	public static Context getContextThemeWrapper(Context context, AttributeSet attrs) {
		if (Utils.isThemeOverridden(attrs)) {
			return context;
		} else {
			return new ContextThemeWrapper(context, R.style.SETheme);
		}
	}
	
	public static void setEdgeGlowColor(Object scrollView, int color){
		try{
		    // Reads ScrollView's private edge-effect fields by reflection. Any failure, such as a
		    // missing field or an object that is not a ScrollView, is caught and passed to
		    // Logger.w.
		    Field edgeGlowTop = ScrollView.class.getDeclaredField("mEdgeGlowTop");
		    Field edgeGlowBottom = ScrollView.class.getDeclaredField("mEdgeGlowBottom");
		    edgeGlowTop.setAccessible(true);
		    edgeGlowBottom.setAccessible(true);
	
		    EdgeEffect mEdgeGlowTop = (EdgeEffect) edgeGlowTop.get(scrollView);
		    EdgeEffect mEdgeGlowBottom = (EdgeEffect) edgeGlowBottom.get(scrollView);
		    
		    setEdgeEffectColor(mEdgeGlowTop, color);
		    setEdgeEffectColor(mEdgeGlowBottom, color);
		} catch (Exception e){
			Logger.w(TAG, e);
		}
	}
	
	public static void setEdgeEffectColor(EdgeEffect edgeEffect, int color){
		try{
			// A null EdgeEffect raises NullPointerException here, which is caught like any other
			// exception.
			edgeEffect.setColor(color);
		} catch (Exception e){
			Logger.w(TAG, e);
		}
	}
	
	public static int getColor(Context context, int resId) {
		return context.getResources().getColor(resId, context.getTheme());
	}
	
	public static Drawable getDrawable(Context context, int resId) {
		return context.getResources().getDrawable(resId, context.getTheme());
	}
	
	public static boolean isLollipopPlus() {
		// Returns true unconditionally, so each caller takes its Lollipop branch.
		return true;
	}
}
