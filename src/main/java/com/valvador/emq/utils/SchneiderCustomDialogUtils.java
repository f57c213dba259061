package com.valvador.emq.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valvador.emq.R;

/**
 * The quoting dialog frame: a title, a message, an input field, a skip box, a pair of range radio
 * buttons and OK / cancel texts. A subclass that listens to clicks gets the OK, cancel and close
 * buttons. The type number picks nothing visual; subclasses keep their own flow number.
 */
public class SchneiderCustomDialogUtils extends Dialog {

    protected final int dialogType;

    public SchneiderCustomDialogUtils(Context context, int dialogType) {
        super(context);
        this.dialogType = dialogType;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.emq_custom_dialog);
        if (this instanceof View.OnClickListener) {
            View.OnClickListener listener = (View.OnClickListener) this;
            findViewById(R.id.bottom_ok_text).setOnClickListener(listener);
            findViewById(R.id.bottom_close_text).setOnClickListener(listener);
            findViewById(R.id.close_button_img).setOnClickListener(listener);
        }
    }

    public void setTitleText(String text) {
        ((TextView) findViewById(R.id.title_text)).setText(text);
    }

    public void setTextType3(String text) {
        TextView view = findViewById(R.id.texttype3);
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    public void setOKText(String text) {
        ((TextView) findViewById(R.id.bottom_ok_text)).setText(text);
    }

    public void setCancelText(String text) {
        TextView view = findViewById(R.id.bottom_close_text);
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    public void setSkipText(String text) {
        CheckBox skip = findViewById(R.id.skip);
        skip.setText(text);
        skip.setVisibility(View.VISIBLE);
    }

    /** Caps the input at the given length and refuses emoji characters. */
    public void setInputLengthEmojiFilter(int maxLength) {
        InputFilter noEmoji = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        };
        ((EditText) findViewById(R.id.editetxt1)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), noEmoji});
    }
}
