/*
 * A horizontal tab bar view that inflates the navigation layout into itself and marks one tab as
 * selected. The selected tab is named by the tab_id XML attribute, resolved to a view id by name,
 * and given the tabselected background. Only the XML constructor builds anything; the one-argument
 * constructor leaves the bar empty.
 */
package com.welvibex.uicomponent.screens;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvibex.uicomponent.R;

public class SchneiderToolbar extends LinearLayout {

    private TextView currentOption;
    Fragment fragment = null;

    public void setTabSelected() {

    }

    public SchneiderToolbar(Context context) {
        super(context);
    }

    public SchneiderToolbar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(getResources().getColor(android.R.color.transparent));

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's children directly to this bar, which is
        // why findViewById below can find them.
        inflater.inflate(R.layout.navigation, this);

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.Toolbar);

        // tab_id holds a bare id name, so "tab2" becomes "com.welvibex.uicomponent:id/tab2" for
        // getIdentifier. A missing attribute gives "…id/null".
        String id = "com.welvibex.uicomponent:id/" + a.getString(R.styleable.Toolbar_tab_id);
        // The typed array is recycled once its single value has been read, as Android requires for
        // obtainStyledAttributes.
        a.recycle();

        System.out.println("######### : " + id);

        // With null type and package arguments, getIdentifier parses the full "package:type/name"
        // string. It returns 0 when no such id exists, and findViewById then gives null, so the
        // next lines throw.
        int resourceId = getResources().getIdentifier(id, null, null);

        System.out.println("######### : " + id);
        currentOption = (TextView) findViewById(resourceId);
        currentOption.setBackgroundColor(context.getResources().getColor(R.color.tabselected));
        currentOption.requestFocus();
        currentOption.setFocusable(false);
        currentOption.setClickable(false);


        TextView tab1 = (TextView) findViewById(R.id.tab1);
        tab1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        TextView tab2 = (TextView) findViewById(R.id.tab2);
        tab2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        TextView tab3 = (TextView) findViewById(R.id.tab3);
        tab3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        TextView tab4 = (TextView) findViewById(R.id.tab4);
        tab4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

}
