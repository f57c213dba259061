/*
 * Builds a dialog from one shared layout, in either a pop-up form with one, two or three text
 * buttons or a full-screen form with title, subtitle and body, and reports which button the user
 * tapped. The constructor inflates the layout, finds every view, registers this object as click
 * listener on each button, and picks a form from the mode number. onClick turns the tapped view's
 * id into a label string for the supplied CustomDialogInterface, then dismisses the dialog only
 * while the cancelable flag, kept in step by setCancelable, is true.
 */
package com.welvibex.uicomponent;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.welvibex.uicomponent.interfaces.CustomDialogInterface;

public class SECustomDialogUtils extends Dialog implements android.view.View.OnClickListener, AdapterView.OnItemSelectedListener {
    private RelativeLayout popupDialogLayout;
    private RelativeLayout fullscreenDialogLayout;
    private RelativeLayout singleBottomLayout;
    private RelativeLayout doubleBottomLayout;
    private RelativeLayout trippleBottomLayout;
    private ImageButton closeButtonFullScreenDialog;
    private TextView defaultDextView_typeOne;
    private TextView negetiveTextView_typeTwo;
    private TextView positiveTextView_typeTwo;
    private TextView negetiveTextView_typeThree;
    private TextView defaultDextView_typeThree;
    private TextView positiveTextView_typeThree;
    private TextView titleTextFullScreenDialog;
    private TextView subtitleTextFullScreenDialog;
    private TextView bodyTextFullScreenDialog;
    private TextView bodyTextView;
    private TextView titleTextView;
    /**
     * Mirrors the flag passed to setCancelable; it starts true, so a button tap dismisses the
     * dialog unless a caller turns this off.
     */
    private boolean cancelable = true;
    /**
     * Receives every button label from onClick; set once in the constructor.
     */
    private CustomDialogInterface customDialogInterface;

    /**
     * The mode i selects the form: 1, 2 and 3 show the pop-up with that many buttons, 4 shows the
     * full-screen form, and any other value leaves visibility as the layout file sets it. buttons1
     * to buttons3 fill the buttons left to right, so in mode 2 buttons1 is the negative label and
     * buttons2 the positive one; labels beyond the button count are ignored.
     */
    public SECustomDialogUtils(Context context, int i, CustomDialogInterface customdialoginterface, String title, String subtitle, String body1,
                               String buttons1, String buttons2, String buttons3) {
        super(context);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView,
        // which is why it comes first.
        requestWindowFeature(1);
        setContentView(R.layout.se_dialogview);
        customDialogInterface = customdialoginterface;
        // Gravity 17 centres the window, and the transparent ColorDrawable leaves only the
        // layout's own drawing visible.
        getWindow().setGravity(17);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        titleTextView = (TextView) findViewById(R.id.title_text);
        bodyTextView = (TextView) findViewById(R.id.body_text);
        popupDialogLayout = (RelativeLayout) findViewById(R.id.popupdialog);
        fullscreenDialogLayout = (RelativeLayout) findViewById(R.id.fullscreendialog);
        singleBottomLayout = (RelativeLayout) findViewById(R.id.one_button_layout);
        doubleBottomLayout = (RelativeLayout) findViewById(R.id.two_button_layout);
        trippleBottomLayout = (RelativeLayout) findViewById(R.id.three_button_layout);
        closeButtonFullScreenDialog = (ImageButton) findViewById(R.id.close_button);
        // Every button shares this dialog as its listener; onClick tells them apart by view id.
        closeButtonFullScreenDialog.setOnClickListener(this);
        defaultDextView_typeOne = (TextView) findViewById(R.id.one_default_btn);
        defaultDextView_typeOne.setOnClickListener(this);
        negetiveTextView_typeTwo = (TextView) findViewById(R.id.two_negetive_btn);
        negetiveTextView_typeTwo.setOnClickListener(this);
        positiveTextView_typeTwo = (TextView) findViewById(R.id.two_positive_btn);
        positiveTextView_typeTwo.setOnClickListener(this);
        negetiveTextView_typeThree = (TextView) findViewById(R.id.three_negetive_btn);
        negetiveTextView_typeThree.setOnClickListener(this);
        defaultDextView_typeThree = (TextView) findViewById(R.id.three_default_btn);
        defaultDextView_typeThree.setOnClickListener(this);
        positiveTextView_typeThree = (TextView) findViewById(R.id.three_positive_btn);
        positiveTextView_typeThree.setOnClickListener(this);
        titleTextFullScreenDialog = (TextView) findViewById(R.id.fs_title_text);
        subtitleTextFullScreenDialog = (TextView) findViewById(R.id.fs_subtitle_text);
        bodyTextFullScreenDialog = (TextView) findViewById(R.id.fs_body_text);
        // The pop-up title and body are filled in every mode, including 4, where the pop-up is
        // then hidden.
        titleTextView.setText(title);
        bodyTextView.setText(body1);
        if (i == 1) {
            // Visibility 0 is VISIBLE and 8 is GONE, so in modes 1 to 3 exactly one bottom bar
            // remains in the pop-up.
            popupDialogLayout.setVisibility(0);
            fullscreenDialogLayout.setVisibility(8);
            singleBottomLayout.setVisibility(0);
            doubleBottomLayout.setVisibility(8);
            trippleBottomLayout.setVisibility(8);
            defaultDextView_typeOne.setText(buttons1);
        }
        if (i == 2) {
            popupDialogLayout.setVisibility(0);
            fullscreenDialogLayout.setVisibility(8);
            singleBottomLayout.setVisibility(8);
            doubleBottomLayout.setVisibility(0);
            trippleBottomLayout.setVisibility(8);
            negetiveTextView_typeTwo.setText(buttons1);
            positiveTextView_typeTwo.setText(buttons2);
        }
        if (i == 3) {
            popupDialogLayout.setVisibility(0);
            fullscreenDialogLayout.setVisibility(8);
            singleBottomLayout.setVisibility(8);
            doubleBottomLayout.setVisibility(8);
            trippleBottomLayout.setVisibility(0);
            negetiveTextView_typeThree.setText(buttons1);
            defaultDextView_typeThree.setText(buttons2);
            positiveTextView_typeThree.setText(buttons3);
        }
        if (i == 4) {
            // -1 is MATCH_PARENT on both sides, stretching the window over the screen; the bottom
            // bars are left as they are in this mode.
            getWindow().setLayout(-1, -1);
            titleTextFullScreenDialog.setText(title);
            subtitleTextFullScreenDialog.setText(subtitle);
            bodyTextFullScreenDialog.setText(body1);
            popupDialogLayout.setVisibility(8);
            fullscreenDialogLayout.setVisibility(0);
        }
    }

    /**
     * Keeps a copy of the flag so onClick can decide whether a button tap closes the dialog; with
     * false the listener still gets the label, and the caller has to dismiss.
     */
    public void setCancelable(boolean cancelable1) {
        cancelable = cancelable1;
        super.setCancelable(cancelable1);
    }

    public void onItemSelected(AdapterView<?> adapterview, View view, int position,
                               long id) {
        // Only the monitoring hooks run here; the exit hook sits in finally so it always pairs
        // with the enter hook.
        Callback.onItemSelected_enter(view, position);
        try {
        } finally {
            Callback.onItemSelected_exit();
        }
    }

    public void onNothingSelected(AdapterView<?> adapterview) {
    }

    /**
     * Example: a tap on the three-button bar's middle view, three_default_btn, sends
     * "Neutral_Button", the same label as the single button in mode 1.
     */
    public void onClick(View view) {
        // The exit hook in finally fires even if the listener throws.
        Callback.onClick_enter(view);
        try {
            int id = view.getId();
            if (id == R.id.one_default_btn || id == R.id.three_default_btn) {
                customDialogInterface.onDialogButtonClick("Neutral_Button");
                if (cancelable) {
                    dismiss();
                }
            } else if (id == R.id.two_negetive_btn || id == R.id.three_negetive_btn) {
                customDialogInterface.onDialogButtonClick("Negative_Button");
                if (cancelable) {
                    dismiss();
                }
            } else if (id == R.id.two_positive_btn || id == R.id.three_positive_btn) {
                customDialogInterface.onDialogButtonClick("Positive_Button");
                if (cancelable) {
                    dismiss();
                }
            } else if (id == R.id.close_button) {
                customDialogInterface.onDialogButtonClick("Close_Button");
                if (cancelable) {
                    dismiss();
                }
            }
        } finally {
            Callback.onClick_exit();
        }
    }
}
