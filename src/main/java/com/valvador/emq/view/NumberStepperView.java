/*
 * A compound Android widget shows a number between a minus button and a plus button, and steps
 * that float value inside an inclusive range. initView reads the nsv_ XML attributes into a
 * NumberStepper.Builder. performSetup fills in unset colours, builds the configuration and binds
 * the text, dividers, background and size to the inflated layout. Taps and long-press repeats both
 * go through changeValue, which applies a step only when the result stays in range, updates the
 * text, notifies the value-change listener and recomputes which buttons look enabled. Both buttons
 * share the long-press state in isLongPress and currentDelay, which their touch listeners reset on
 * release.
 */
package com.valvador.emq.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;

import com.valvador.emq.R;
import com.valvador.emq.databinding.WidgetNumberPickerLayoutBinding;
import com.valvador.emq.utils.LogUtil;
import com.valvador.emq.utils.Utils;

/**
 * INPUT CUSTOM ATTRIBUTES:
 * <p>
 * nsv_default_value: Float
 * nsv_max_value: Float
 * nsv_min_value: Float
 * nsv_value_type: Int (Int | Float)
 * nsv_plus_icon: Drawable
 * nsv_minus_icon: Drawable
 * nsv_plus_disabled_icon: Drawable
 * nsv_minus_disabled_icon: Drawable
 * nsv_plus_button_color: Color (Int)
 * nsv_plus_button_disabled_color: Color (Int)
 * nsv_minus_button_color: Color (Int)
 * nsv_minus_button_disabled_color: Color (Int)
 * nsv_increment_by: Float
 * nsv_isDividerVisible: Boolean (true | false)
 * nsv_divider1_color: Color (Int)
 * nsv_divider2_color: Color (Int)
 * nsv_background_drawable: Drawable
 * nsv_background_color: Color (Int)
 * nsv_text_color: Color (Int)
 * nsv_text_size: Float
 * nsv_width: Int
 * nsv_height: Int
 * nsv_enable_long_press: Boolean (true | false)
 */
public class NumberStepperView extends LinearLayout {

    /**
     * Fallbacks used by initView when the matching attribute is absent from the XML.
     */
    private final float DEFAULT_MIN = 0f;
    private final float DEFAULT_MAX = 100f;
    private final float DEFAULT_INCREMENT_BY_VALUE = 1f;
    private final float DEFAULT_FONT_SIZE = 24f;
    /**
     * Raw units read from nsv_width and nsv_height; performSetup doubles them into pixel layout
     * params, so the defaults give a 260 by 100 pixel stepper.
     */
    private final int DEFAULT_WIDTH = 130;
    private final int DEFAULT_HEIGHT = 50;

    /**
     * Added to currentDelay on each long-press repeat, so the interval between steps shrinks by 10
     * ms each time.
     */
    private  final long delayFaster = -10;
    /**
     * Long-press repeat interval in ms. It goes 100, 90, 80 and so on down to 10, then stays at 10
     * because 10 + -10 is not above zero. Releasing the button puts it back to 100.
     */
    private long currentDelay = 100;

    private int weight = 1; // default weight
    /**
     * Built configuration holding range, step, value type and styling. It is null until
     * performSetup succeeds, and getMinValue, formatValue and revalidateButtonStatus read it
     * without a null check.
     */
    private NumberStepper numberStepper;
    private WidgetNumberPickerLayoutBinding binding;
    /**
     * Value shown in the text field; changed by performSetup, setCurrentValue and changeValue.
     */
    private float currentValue = 0f;
    /**
     * Value before the last accepted step; changeValue compares it with currentValue so that a
     * zero-size step sends no change notification.
     */
    private float oldValue = 0f;
    private ValueChangeListener valueChangeListener = null;
    private NSVClickListener clickListener = null;
    private LimitReachedListener limitReachedListener = null;
    /**
     * Drawn by validateButtonStatus; performSetup overwrites these starting values through
     * revalidateButtonStatus.
     */
    boolean isMinusEnabled = false;
    boolean isPlusEnabled = true;
    /**
     * True while a long-press repeat loop should keep running; onLongClick sets it and the touch
     * listeners clear it on ACTION_UP or ACTION_CANCEL.
     */
    boolean isLongPress = true;
    public NumberStepperView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NumberStepperView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

   public void setWeight(int weight)
    {
        this.weight=weight;
    }

    /**
     * Inflates the layout attached to this view, reads each nsv_ attribute with its fallback, and
     * passes the builder to performSetup. An NSVException is only logged, which would leave
     * numberStepper null.
     */
    private void initView(Context context, AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_number_picker_layout, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumberStepperView, 0, 0);
        Drawable minusIcon = ta.getDrawable(R.styleable.NumberStepperView_nsv_minus_icon);
        Drawable plusIcon = ta.getDrawable(R.styleable.NumberStepperView_nsv_plus_icon);
        Drawable minusDisableIcon = ta.getDrawable(R.styleable.NumberStepperView_nsv_minus_disabled_icon);
        Drawable plusDisableIcon = ta.getDrawable(R.styleable.NumberStepperView_nsv_plus_disabled_icon);

        float minValue = ta.getFloat(R.styleable.NumberStepperView_nsv_min_value, DEFAULT_MIN);
        float maxValue = ta.getFloat(R.styleable.NumberStepperView_nsv_max_value, DEFAULT_MAX);
        // The attribute is an ordinal into NSVValueType, so 0 selects Int (the default) and 1
        // selects Float.
        NSVValueType type = NSVValueType.values()[ta.getInt(R.styleable.NumberStepperView_nsv_value_type, 0)];
        // Passed to the builder as the starting value; performSetup reads the built stepper's
        // value back into currentValue.
        this.currentValue = ta.getFloat(R.styleable.NumberStepperView_nsv_default_value, 0f);

        int plusColor = ta.getColor(R.styleable.NumberStepperView_nsv_plus_button_color, context.getResources().getColor(R.color.eq_msa_blue));
        int minusColor = ta.getColor(R.styleable.NumberStepperView_nsv_minus_button_color, context.getResources().getColor(R.color.eq_msa_blue));
        int plusDisabledColor = ta.getColor(R.styleable.NumberStepperView_nsv_plus_button_disabled_color, context.getResources().getColor(R.color.eq_grey_price_quantity));
        int minusDisabledColor = ta.getColor(R.styleable.NumberStepperView_nsv_minus_button_disabled_color, context.getResources().getColor(R.color.eq_grey_price_quantity));

        float incrementValueBy = ta.getFloat(R.styleable.NumberStepperView_nsv_increment_by, DEFAULT_INCREMENT_BY_VALUE);

        boolean isDividerVisible = ta.getBoolean(R.styleable.NumberStepperView_nsv_isDividerVisible, true);

        int divider1Color = ta.getColor(R.styleable.NumberStepperView_nsv_divider1_color, getResources().getColor(R.color.eq_msa_button_border_grey));
        int divider2Color = ta.getColor(R.styleable.NumberStepperView_nsv_divider2_color, getResources().getColor(R.color.eq_msa_button_border_grey));

        Drawable bgDrawable = ta.getDrawable(R.styleable.NumberStepperView_nsv_background_drawable);
        // A zero colour with no drawable is later replaced by white in handleWithCare, so an
        // explicit transparent colour (0) still shows white.
        int bgColor = ta.getInt(R.styleable.NumberStepperView_nsv_background_color, getResources().getColor(R.color.white));

        int textColor = ta.getColor(R.styleable.NumberStepperView_nsv_text_color, getResources().getColor(R.color.eq_grey_text_title));
        float textSize = ta.getFloat(R.styleable.NumberStepperView_nsv_text_size, DEFAULT_FONT_SIZE);

        int totalWidth = ta.getInt(R.styleable.NumberStepperView_nsv_width, DEFAULT_WIDTH);
        int totalHeight = ta.getInt(R.styleable.NumberStepperView_nsv_height, DEFAULT_HEIGHT);
        boolean isLongPressEnable = ta.getBoolean(R.styleable.NumberStepperView_nsv_enable_long_press, true);

        NumberStepper.Builder builder = new NumberStepper.Builder(currentValue, minValue, maxValue, type)
                .setIncrementValueBy(incrementValueBy)
                .setTotalWidth(totalWidth)
                .setTotalHeight(totalHeight)
                .setDividerVisibility(isDividerVisible)
                .setDivider1Color(divider1Color)
                .setDivider2Color(divider2Color)
                .setBackgroundDrawable(bgDrawable)
                .setBackgroundColor(bgColor)
                .setTextColor(textColor)
                .setTextSize(textSize)
                .setMinusIcon(minusIcon)
                .setMinusDisableIcon(minusDisableIcon)
                .setMinusColor(minusColor)
                .setMinusDisabledColor(minusDisabledColor)
                .setPlusIcon(plusIcon)
                .setPlusDisableIcon(plusDisableIcon)
                .setPlusColor(plusColor)
                .setPlusDisabledColor(plusDisabledColor)
                .setEnableLongPress(isLongPressEnable);

        try {
            performSetup(builder);
        } catch (NSVException e) {
            LogUtil.e("NSVException", e);
        }
        // Returns the TypedArray once every attribute has been copied into the builder.
        ta.recycle();
    }

    /**
     * Public so callers can reconfigure the view with their own builder. The order matters:
     * defaults are filled in, the stepper is built and currentValue copied before formatValue and
     * revalidateButtonStatus, since both read numberStepper.
     */
    public void performSetup(NumberStepper.Builder builder) throws NSVException {
        if (builder == null) {
            throw new NSVException(NSVError.INITIALIZE_ERROR);
        }
        handleWithCare(builder);
        this.numberStepper = builder.build();
        // The buttons get this view's current tag so click callbacks that receive a button can
        // tell steppers apart; a later setTag on this view is not copied.
        this.binding.btnPlus.setTag(this.getTag());
        this.binding.btnMinus.setTag(this.getTag());
        this.currentValue = this.numberStepper.getCurrentValue();
        this.binding.edtNumValue.setText(formatValue());
        revalidateButtonStatus();

        // Bind Complete Attributes
        if (!this.numberStepper.isDividerVisibility()) {
            this.binding.divider1.setVisibility(GONE);
            this.binding.divider2.setVisibility(GONE);
        } else {
            this.binding.divider1.setBackgroundColor(this.numberStepper.getDivider1Color());
            this.binding.divider2.setBackgroundColor(this.numberStepper.getDivider2Color());
        }

        // A background drawable takes precedence; the colour is used only when no drawable is set.
        if (this.numberStepper.getBackgroundDrawable() == null) {
            this.binding.layoutStepper.setBackgroundColor(this.numberStepper.getBackgroundColor());
        } else {
            this.binding.layoutStepper.setBackground(this.numberStepper.getBackgroundDrawable());
        }

        this.binding.edtNumValue.setTextColor(this.numberStepper.getTextColor());
        this.binding.edtNumValue.setTextSize(this.numberStepper.getTextSize());

        LinearLayout.LayoutParams params = new LayoutParams(this.numberStepper.getTotalWidth() * 2, this.numberStepper.getTotalHeight() * 2);
        params.gravity = Gravity.CENTER;
        this.binding.layoutStepper.setLayoutParams(params);
        this.binding.edtNumValue.setGravity(Gravity.CENTER);

        // Tap listeners are always attached; long-press repeating is wired only when enabled in
        // the configuration.
        binding.btnPlus.setOnClickListener(new NumberActionClickListener(NSVActionType.INCREMENT));
        binding.btnMinus.setOnClickListener(new NumberActionClickListener(NSVActionType.DECREMENT));

        if(numberStepper.isEnableLongPress()) {
            binding.btnPlus.setOnLongClickListener(new NumberActionLongPressListener(NSVActionType.INCREMENT));
            binding.btnMinus.setOnLongClickListener(new NumberActionLongPressListener(NSVActionType.DECREMENT));

            // Returning false leaves the event unconsumed, so click and long-click detection still
            // run. On release or cancel the listener stops the repeat loop and restores the 100 ms
            // interval.
            binding.btnPlus.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    if (isLongPress) {
                        isLongPress = false;
                        currentDelay = 100;
                    }
                }
                return false;
            });

            binding.btnMinus.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    if (isLongPress) {
                        isLongPress = false;
                        currentDelay = 100;
                    }
                }
                return false;
            });
        }
    }

    /**
     * Clears isLongPress on release or cancel but leaves currentDelay as is, unlike the inline
     * touch listeners set in performSetup.
     */
    private class NumberActionTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if(isLongPress) {
                    isLongPress = false;
                }

            }
            return false;
        }
    }

    /**
     * Steps the value first, then forwards the pressed button view to clickListener. That callback
     * also fires when the step was rejected at a limit.
     */
    private class NumberActionClickListener implements OnClickListener {
        private NSVActionType actionType;

        NumberActionClickListener(NSVActionType actionType) {
            this.actionType = actionType;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {

            // Applies one step in this listener's direction and refreshes button state.
            changeValue(actionType);

            if (clickListener != null) {
                clickListener.onButtonClicked(v, actionType);
            }

        }
    }

    /**
     * onLongClick starts a self-reposting loop of LongPressRunnable. The first repeat comes after
     * 50 ms, and each later one after the shrinking currentDelay.
     */
    private class NumberActionLongPressListener implements View.OnLongClickListener {

        private NSVActionType actionType;
        /**
         * A no-argument Handler binds to the looper of the thread that creates the listener, which
         * is the one running performSetup, so the repeats run on that thread.
         */
        Handler handler = new Handler();

        NumberActionLongPressListener(NSVActionType actionType) {
            this.actionType = actionType;
        }

        @Override
        public boolean onLongClick(View v) {
            isLongPress = true;
            handler.postDelayed(new LongPressRunnable(), 50);
            // Returning false leaves the long click unconsumed, so the framework still delivers a
            // normal click when the finger lifts.
            return false;
        }

        // Repeats the step while the button is held, speeding up each time
        private class LongPressRunnable implements Runnable {
            @Override
            public void run() {
                // Each run checks the flag, steps, shortens the delay and posts a fresh runnable.
                // At a limit, changeValue rejects the step but the loop keeps posting until
                // release clears the flag.
                if (isLongPress) {
                    changeValue(actionType);
                    if (currentDelay + delayFaster > 0) {
                        currentDelay = currentDelay + delayFaster;
                    }
                    handler.postDelayed(new LongPressRunnable(), currentDelay);
                }
            }
        }
    }

    /**
     * A button appears disabled only when the value equals its bound under Utils.compareEquals.
     * Taps still reach changeValue, which checks the range on its own.
     */
    public void revalidateButtonStatus() {
        this.isMinusEnabled = !Utils.compareEquals(currentValue, this.numberStepper.getMinValue());
        this.isPlusEnabled = !Utils.compareEquals(currentValue, this.numberStepper.getMaxValue());

        validateButtonStatus();
    }

    @SuppressLint("RestrictedApi")
    private void handleWithCare(NumberStepper.Builder builder) {
        NumberStepper stepper = builder.build();

        if (stepper.getMinusColor() == null) {
            builder.setMinusColor(getResources().getColor(R.color.eq_msa_blue));
        }
        if (stepper.getMinusDisabledColor() == null) {
            builder.setMinusDisabledColor(getResources().getColor(R.color.eq_grey_price_quantity));
        }

        if (stepper.getPlusColor() == null) {
            builder.setPlusColor(getResources().getColor(R.color.eq_msa_blue));
        }
        if (stepper.getPlusDisabledColor() == null) {
            builder.setPlusDisabledColor(getResources().getColor(R.color.eq_grey_price_quantity));
        }

        if (stepper.getBackgroundDrawable() == null && stepper.getBackgroundColor() == 0) {
            builder.setBackgroundColor(getResources().getColor(R.color.white));
        }

        // initView always supplies a text colour, so this fallback applies only to a caller-built
        // builder or an explicit 0.
        if (stepper.getTextColor() == 0) builder.setTextColor(getResources().getColor(R.color.eq_edit_text_hint_grey));

        // builder defaults
        if (stepper.getConvertType() == null) {
            builder.setConvertType(NSVValueType.Int);
        }
    }

    /**
     * Sets the enabled look directly with no range check; the next changeValue or
     * revalidateButtonStatus recomputes it from the value.
     */
    public void setRefreshButtonStatus(boolean isMinusEnabled, boolean isPlusEnabled) {
        this.isMinusEnabled = isMinusEnabled;
        this.isPlusEnabled = isPlusEnabled;

        validateButtonStatus();
    }

    @SuppressLint("RestrictedApi")
    private void validateButtonStatus() {
        if (this.numberStepper.getMinusIcon() == null && this.numberStepper.getMinusDisableIcon() == null) {
            ImageViewCompat.setImageTintList(this.binding.btnMinus, ColorStateList.valueOf(
                    this.isMinusEnabled ? this.numberStepper.getMinusColor() : this.numberStepper.getMinusDisabledColor()
            ));
        } else {
            this.binding.btnMinus.setImageDrawable(this.isMinusEnabled ? this.numberStepper.getMinusIcon() : this.numberStepper.getMinusDisableIcon());
        }

        if (this.numberStepper.getPlusIcon() == null && this.numberStepper.getPlusDisableIcon() == null) {
            ImageViewCompat.setImageTintList(this.binding.btnPlus, ColorStateList.valueOf(
                    this.isPlusEnabled ? this.numberStepper.getPlusColor() : this.numberStepper.getPlusDisabledColor()
            ));
        } else {
            this.binding.btnPlus.setImageDrawable(this.isPlusEnabled ? this.numberStepper.getPlusIcon() : this.numberStepper.getPlusDisableIcon());
        }
    }

    /**
     * Rebuilds the stepper from its config. It is a no-op before setup, and it neither clamps
     * currentValue nor refreshes the buttons.
     */
    public void setMinValue(float minValue) {
        if (this.numberStepper != null) {
            this.numberStepper.getConfig().setMinValue(minValue);
            this.numberStepper = this.numberStepper.getConfig().build();
        }
    }

    public void setMaxValue(float maxValue) {
        if (this.numberStepper != null) {
            this.numberStepper.getConfig().setMaxValue(maxValue);
            this.numberStepper = this.numberStepper.getConfig().build();
        }
    }

    public float getMinValue() {
        return this.numberStepper.getMinValue();
    }

    public float getMaxValue() {
        return this.numberStepper.getMaxValue();
    }

    /**
     * Int truncates toward zero, so 2.7 shows "2" and -1.5 shows "-1". Float uses Float.toString,
     * so 3 shows "3.0".
     */
    public String formatValue() {
        switch (this.numberStepper.getConvertType()) {
            case Int:
                return String.valueOf((int) getCurrentValue());
            default:
                return String.valueOf(getCurrentValue());
        }
    }

    private void refreshValue() {
        this.binding.edtNumValue.setText(formatValue());
    }

    /**
     * An in-range value, bounds included, updates only the text, with no change callback and no
     * button refresh. An out-of-range value leaves currentValue untouched and reports the limit
     * instead.
     */
    public void setCurrentValue(float currentValue) {
        if (isValidValue(currentValue)) {
            this.currentValue = currentValue;
            refreshValue();
        } else {
            setValueReachedCallBack(currentValue);
        }
    }

    /**
     * Below min reports the minimum and above max reports the maximum; nothing happens without a
     * listener.
     */
    private void setValueReachedCallBack(float currentValue) {
        if (limitReachedListener != null) {
            if (currentValue < this.numberStepper.getMinValue()) {
                limitReachedListener.valueReachedMinimumLevel();
            } else if (currentValue > this.numberStepper.getMaxValue()) {
                limitReachedListener.valueReachedMaximumLevel();
            }
        }
    }

    public float getCurrentValue() {
        return this.currentValue;
    }

    private boolean isValidValue(float value) {
        return value >= this.numberStepper.getMinValue() && value <= this.numberStepper.getMaxValue();
    }

    public void setValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public void setClickListener(NSVClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLimitReachedListener(LimitReachedListener limitReachedListener) {
        this.limitReachedListener = limitReachedListener;
    }

    /**
     * With min 0, max 100 and step 1, an increment at 99 gives 100, and the listener receives
     * (view, 1, 100). At 100, the result 101 fails isValidValue, so nothing changes, but button
     * state is still recomputed. The listener always gets the positive step size, even on
     * decrement.
     */
    private void changeValue(NSVActionType actionType) {
        float val = actionType == NSVActionType.INCREMENT
                ? this.numberStepper.getIncrementValueBy()
                : this.numberStepper.getIncrementValueBy() * -1;

        if (isValidValue(getCurrentValue() + val)) {
            this.oldValue = getCurrentValue();
            this.currentValue = getCurrentValue() + val;
            refreshValue();
            if (this.valueChangeListener != null && !Utils.compareEquals(oldValue, currentValue)) {
                this.valueChangeListener.onStepperValueChanged(this, this.numberStepper.getIncrementValueBy(), getCurrentValue());
            }
        }
        revalidateButtonStatus();
    }

    /**
     * Requires a value-change listener to be set, otherwise it throws NullPointerException; it
     * reports the current value without checking whether it changed.
     */
    public void notifyValueChange() {
        this.valueChangeListener.onStepperValueChanged(this, this.numberStepper.getIncrementValueBy(), getCurrentValue());
    }


    /**
     * Constant order must match the integer values of the nsv_value_type attribute read in
     * initView.
     */
    public enum NSVValueType {
        Int, Float
    }

    public enum NSVActionType {
        INCREMENT, DECREMENT
    }

    public enum NSVError {
        INITIALIZE_ERROR
    }

    public interface ValueChangeListener {
        /**
         * The value parameter carries the configured step size, not the signed change.
         */
        void onStepperValueChanged(View nsv, float value, float currentValue);
    }

    public interface NSVClickListener {
        /**
         * The tag parameter receives the clicked button view, whose tag was copied from this
         * stepper at setup.
         */
        void onButtonClicked(View tag, NSVActionType actionType);
    }

    public interface LimitReachedListener {
        void valueReachedMaximumLevel();
        void valueReachedMinimumLevel();
    }

    /**
     * A non-static inner class, so an instance needs an enclosing NumberStepperView; it carries
     * the NSVError code.
     */
    public class NSVException extends Exception {
        private NSVError nsvError;

        public NSVException(NSVError error) {
            this.nsvError = error;
        }

        public NSVError getNsvError() {
            return this.nsvError;
        }
    }
}
