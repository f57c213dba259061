/*
 * Shows a rating dialog as soon as the activity is created: onCreate sets the activity's layout,
 * records the instance in a static field and calls showSchneiderDialog with template 1. The nested
 * dialog inflates one layout holding several body sections and picks which ones are visible from
 * the template number given to its constructor. Rating changes flow through a single static
 * listener into a static text view that each new dialog rebinds, so the value display belongs to
 * the most recently built dialog. Setters apply the title and button labels after construction,
 * and the submit and close buttons both just dismiss.
 */
package com.welvibex.uicomponent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CustomDialogActivity extends Activity {
    /**
     * Static handle to the live instance. onDestroy clears it only while it still points at the
     * instance being destroyed, so a newer instance that was created first keeps its reference.
     */
    public static Activity activity;
    /**
     * One listener is shared by every dialog's rating bar. It writes into the static
     * customDialog_Textval, which each dialog constructor overwrites, so a rating change on an
     * older dialog still updates the newest dialog's text.
     */
    private static RatingBar.OnRatingBarChangeListener customDialog_RatingOnClickListener = new RatingBar.OnRatingBarChangeListener() {


        @Override
        public void onRatingChanged(RatingBar rateye, float rating, boolean fromuser) {

            // The rating float is shown as Java prints it, so 3.5 stars become "3.5" and 4 stars
            // become "4.0".
            rating_value = Float.toString(rating);
            customDialog_Textval.setText(rating_value);

        }
    };
    private Button customDialog_Dismiss, customDialog_Update;
    private EditText customDialog_EditText;
    private TextView customDialog_TextView;
    static private EditText customDialog_reviewWriteText;
    static private TextView customDialog_Textval;
    private static String rating_value;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.senewdialog);
        activity = this;
        // Template 1 shows only the first body section. The title becomes "Review It!", the submit
        // button reads "Submit Review" and the close button reads "Close".
        CustomDialogActivity.showSchneiderDialog(CustomDialogActivity.this, 1, "Review It!", "", "Submit Review", "", "Close");

    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Builds and shows a dialog of the given template: actionYes labels the submit button and
     * cancel labels the close button. templateId must be non-null because it is unboxed to int for
     * the constructor.
     */
    public static void showSchneiderDialog(Context mContext, Integer templateId, String title, String msg, String actionYes, String actionNo, String cancel) {
        SchneiderCustomDialogUtils dialog = new SchneiderCustomDialogUtils(mContext, templateId);

        // The window is styled before show(). The transparent background means only the inflated
        // layout's own backgrounds are drawn.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setDialogMessage(msg);
        dialog.setTitleText(title);
        dialog.setOKText(actionYes);
        dialog.setNeutralText(cancel);
        dialog.setCancelable(true);
        dialog.show();

    }

    private static final int CUSTOM_DIALOG_ID = 0;

    /**
     * Dialog whose body is chosen by an integer template. Every view is looked up in the
     * constructor, so the setters can be used as soon as construction returns.
     */
    public static class SchneiderCustomDialogUtils extends Dialog implements View.OnClickListener {
        private RatingBar customDialog_Rating;
        private TextView remindMeLaterButton, submitReviewButton, closeButton, titleTextView, textType1, textType3;
        private EditText editTextType3;

        private CheckBox mSkip, mCheckBox1, mCheckBox2;

        private int type;
        private RelativeLayout dialogBox, type1, type2, type3, type4, type7;


        public SchneiderCustomDialogUtils(Context context, int typ) {
            super(context);
            // Window features must be requested before content is set, so this call has to stay
            // ahead of setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.newcustom_dialogview);
            type = typ;

            dialogBox = (RelativeLayout) findViewById(R.id.popupdialog);
            // Template 6 pins the outer box to a height of 950 pixels with content width. The
            // later type 6 branch only changes visibility and the remind-me-later button's
            // placement.
            if (typ == 6) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 950);
                dialogBox.setLayoutParams(params);
            }
            type1 = (RelativeLayout) findViewById(R.id.body_layout_type1);
            type2 = (RelativeLayout) findViewById(R.id.body_layout_type2);
            type3 = (RelativeLayout) findViewById(R.id.body_layout_type3);
            type4 = (RelativeLayout) findViewById(R.id.body_layout_type4);
            // The field named type7 is bound to the body_layout_type5 view.
            type7 = (RelativeLayout) findViewById(R.id.body_layout_type5);

            mSkip = (CheckBox) findViewById(R.id.skip);
            mCheckBox1 = (CheckBox) findViewById(R.id.check_box_1);
            mCheckBox2 = (CheckBox) findViewById(R.id.check_box_2);
            titleTextView = (TextView) findViewById(R.id.title_text);
            textType1 = (TextView) findViewById(R.id.texttype1);
            textType3 = (TextView) findViewById(R.id.texttype3);
            remindMeLaterButton = (TextView) findViewById(R.id.remeindmelater_btn);
            remindMeLaterButton.setOnClickListener(this);
            submitReviewButton = (TextView) findViewById(R.id.rateitnow_btn);
            submitReviewButton.setOnClickListener(this);
            closeButton = (TextView) findViewById(R.id.nothant_btn);
            closeButton.setOnClickListener(this);
            editTextType3 = (EditText) findViewById(R.id.editetxt1);
            // These two static fields are replaced by every new dialog, which is how the shared
            // rating listener reaches the current dialog's views.
            customDialog_Textval = (TextView) findViewById(R.id.rateval);
            customDialog_reviewWriteText = (EditText) findViewById(R.id.reviewWriteText);
            customDialog_Rating = (RatingBar) findViewById(R.id.reviewStars);
            customDialog_Rating.setOnRatingBarChangeListener(customDialog_RatingOnClickListener);

            // Each template shows one body section and hides the rest: 1 shows type1, 2 shows
            // type2, 3 and 8 to 11 show type3, and 4 and 5 show type4, with 4 also hiding the
            // outer box. Template 6 shows type3 without its edit text and submit button, and 7
            // shows the section held in type7. Any other number leaves the layout's default
            // visibility untouched.
            if (typ == 1) {
                dialogBox.setVisibility(View.VISIBLE);
                type1.setVisibility(View.VISIBLE);
                type2.setVisibility(View.GONE);
                type3.setVisibility(View.GONE);
                type4.setVisibility(View.GONE);
                type7.setVisibility(View.GONE);
                remindMeLaterButton.setVisibility(View.GONE);

            } else if (typ == 2) {
                dialogBox.setVisibility(View.VISIBLE);
                type1.setVisibility(View.GONE);
                type2.setVisibility(View.VISIBLE);
                type3.setVisibility(View.GONE);
                type4.setVisibility(View.GONE);
                type7.setVisibility(View.GONE);
                remindMeLaterButton.setVisibility(View.GONE);
            } else if (typ == 3 || typ == 8 || typ == 9 || typ == 10 || typ == 11) {
                dialogBox.setVisibility(View.VISIBLE);
                type1.setVisibility(View.GONE);
                type2.setVisibility(View.GONE);
                type4.setVisibility(View.GONE);
                type7.setVisibility(View.GONE);
                type3.setVisibility(View.VISIBLE);
                remindMeLaterButton.setVisibility(View.VISIBLE);

            } else if (typ == 4) {
                dialogBox.setVisibility(View.GONE);
                type1.setVisibility(View.GONE);
                type2.setVisibility(View.GONE);
                type3.setVisibility(View.GONE);
                type7.setVisibility(View.GONE);
                type4.setVisibility(View.VISIBLE);
                remindMeLaterButton.setVisibility(View.VISIBLE);
            } else if (typ == 5) {
                dialogBox.setVisibility(View.VISIBLE);
                type1.setVisibility(View.GONE);
                type2.setVisibility(View.GONE);
                type3.setVisibility(View.GONE);
                type7.setVisibility(View.GONE);
                type4.setVisibility(View.VISIBLE);
                remindMeLaterButton.setVisibility(View.VISIBLE);
            } else if (typ == 6) {
                dialogBox.setVisibility(View.VISIBLE);
                type1.setVisibility(View.GONE);
                type2.setVisibility(View.GONE);
                type4.setVisibility(View.GONE);
                type7.setVisibility(View.GONE);
                type3.setVisibility(View.VISIBLE);
                editTextType3.setVisibility(View.GONE);
                mSkip.setVisibility(View.VISIBLE);
                submitReviewButton.setVisibility(View.GONE);
                remindMeLaterButton.setVisibility(View.VISIBLE);
                // Replacing the layout params drops any positioning from the layout file and
                // centres the remind-me-later button in its parent.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                remindMeLaterButton.setLayoutParams(params);
            } else if (typ == 7) {
                dialogBox.setVisibility(View.VISIBLE);
                editTextType3.setVisibility(View.GONE);
                type1.setVisibility(View.GONE);
                type2.setVisibility(View.GONE);
                type4.setVisibility(View.GONE);
                type3.setVisibility(View.GONE);
                type7.setVisibility(View.VISIBLE);
                remindMeLaterButton.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Submit and close both dismiss the dialog. The remind-me-later view also routes its
         * clicks here but matches neither id, so its click leaves the dialog open.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rateitnow_btn) {

                dismiss();

            }
            if (id == R.id.nothant_btn) {

                dismiss();

            }
        }

        public void setTitleText(String title) {
            titleTextView.setText(title);

        }

        // The message is not displayed by this dialog.
        public void setDialogMessage(String message) {

        }

        /**
         * The OK label is written to the submit button (rateitnow_btn).
         */
        public void setOKText(String message) {

            submitReviewButton.setText(message);
        }

        /**
         * The neutral label is written to the close button (nothant_btn).
         */
        public void setNeutralText(String message) {
            closeButton.setText(message);

        }


    }

}
