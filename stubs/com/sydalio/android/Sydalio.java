// A stand-in for the core of the Sydalio OTA localisation SDK (not served): every text is
// answered from the app's own string resources; "{key}" placeholders take the given values.
package com.sydalio.android;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.Map;

public class Sydalio {
    public enum PluralRule { Zero, One, Two, Few, Many, Other }

    public interface UpdateCallback { void onUpdate(boolean updated); }

    static Context appContext;
    static String language;

    public static void init(Context context) { appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    static String fill(String text, Map<String, ?> args) {
        if (text == null || args == null) return text;
        for (Map.Entry<String, ?> e : args.entrySet()) text = text.replace("{" + e.getKey() + "}", String.valueOf(e.getValue()));
        return text;
    }

    static String res(Resources r, int id, String def) {
        try { return r.getString(id); } catch (RuntimeException e) { return def; }
    }

    public static String getString(int id, String def) { return appContext == null ? def : res(appContext.getResources(), id, def); }
    public static String getString(int id, String def, Map<String, ?> args) { return fill(getString(id, def), args); }
    public static String getString(String key, String def) {
        if (appContext == null) return def;
        int id = appContext.getResources().getIdentifier(key, "string", appContext.getPackageName());
        return id == 0 ? def : getString(id, def);
    }
    public static String getString(String key, String def, Map<String, ?> args) { return fill(getString(key, def), args); }
    public static String getTranslation(String key) { return getString(key, null); }
    public static String getTranslation(int id) { return getString(id, null); }

    public static String getStringNoDefaultValue(Context c, int id) { return c.getString(id); }
    public static String getStringNoDefaultValue(Context c, int id, Object... formatArgs) { return c.getString(id, formatArgs); }
    public static String getStringNoDefaultValue(Resources r, int id) { return r.getString(id); }
    public static String getStringNoDefaultValue(Resources r, int id, Object... formatArgs) { return r.getString(id, formatArgs); }
    public static String getStringNoDefaultValue(Fragment f, int id) { return f.getString(id); }
    public static String getStringNoDefaultValue(Fragment f, int id, Object... formatArgs) { return f.getString(id, formatArgs); }

    public static void setText(TextView view, CharSequence text) { view.setText(text); }
    public static void setText(TextView view, int id) { view.setText(id); }
    public static void setHint(TextView view, CharSequence text) { view.setHint(text); }

    public static Context wrap(Context context) { if (appContext == null && context != null) init(context); return context; }
    public static View onCreateView(String name, Context context, AttributeSet attrs) { return null; }
    public static void localizeView(View view) { }
    public static void localizeViewFromLayoutInflater(Object inflater, View view) { }
    public static void localizeContentView(Activity activity) { }
    public static void localizeActivity(Activity activity) { }
    public static void localizeMenu(MenuInflater inflater, int menuRes, Menu menu) { if (inflater != null) inflater.inflate(menuRes, menu); }
    public static void localizeMenu(MenuInflater inflater, Menu menu) { }
    public static MenuInflater getMenuInflater(MenuInflater inflater) { return inflater; }
    public static MenuInflater getMenuInflater(Activity activity, MenuInflater inflater) { return inflater; }

    public static void setLanguage(String lang) { language = lang; }
    public static String getLanguage() { return language; }
    /** No translation server here: the bundled texts are current. */
    public static void update(UpdateCallback callback) { if (callback != null) callback.onUpdate(false); }

    public static AlertDialog.Builder setMessage(AlertDialog.Builder b, CharSequence text) { return b.setMessage(text); }
    public static AlertDialog.Builder setPositiveButton(AlertDialog.Builder b, CharSequence text, DialogInterface.OnClickListener l) { return b.setPositiveButton(text, l); }
    public static AlertDialog.Builder setNegativeButton(AlertDialog.Builder b, CharSequence text, DialogInterface.OnClickListener l) { return b.setNegativeButton(text, l); }
}
