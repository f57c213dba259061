// A stand-in for the Sydalio OTA localisation SDK's build-time plugin hooks (not served): the
// calls it rewrites into apps are answered with the app's own resources.
package com.sydalio.android;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

public class $InternalALPlugin {
    public static Context wrap(Context context) { return Sydalio.wrap(context); }
    public static View onCreateView(String name, Context context, AttributeSet attrs) { return null; }
    public static View onCreateView(View parent, String name, Context context, AttributeSet attrs) { return null; }

    public static String getStringNoDefaultValue(Context c, int id) { return c.getString(id); }
    public static String getStringNoDefaultValue(Context c, int id, Object... formatArgs) { return c.getString(id, formatArgs); }
    public static String getStringNoDefaultValue(Resources r, int id) { return r.getString(id); }
    public static String getStringNoDefaultValue(Resources r, int id, Object... formatArgs) { return r.getString(id, formatArgs); }
    public static String getStringNoDefaultValue(Fragment f, int id) { return f.getString(id); }
    public static String getStringNoDefaultValue(Fragment f, int id, Object... formatArgs) { return f.getString(id, formatArgs); }
    public static String getStringCompose(int id) { return Sydalio.getString(id, ""); }
    public static String getStringTypedArray(TypedArray array, int index) { return array.getString(index); }

    public static void setText(TextView view, int id) { view.setText(id); }
    public static void setText(TextView view, CharSequence text) { view.setText(text); }
    public static void setHint(TextView view, int id) { view.setHint(id); }
    public static void setActionBar(AppCompatActivity activity, Toolbar toolbar) { activity.setSupportActionBar(toolbar); }
    public static void setActionBarTitle(Toolbar toolbar, int id) { toolbar.setTitle(id); }
    public static void setActionBarSubTitle(Toolbar toolbar, int id) { toolbar.setSubtitle(id); }
    public static MenuInflater getMenuInflater(Activity activity) { return activity.getMenuInflater(); }
    public static void localizeBottomNavigationMenu(int menuRes, Menu menu) { }
    public static AlertDialog.Builder setPositiveButton(AlertDialog.Builder b, int id, DialogInterface.OnClickListener l) { return b.setPositiveButton(id, l); }
}
