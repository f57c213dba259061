package com.valvador.emq.view;

import android.graphics.drawable.Drawable;

import java.math.BigDecimal;

/**
 * Config class for NumberStepperView
 * Implements builder pattern meaning it allows it's users to set only the properties they want and ignore the rest
 * Use this Builder class to configure how your NumberStepper Looks, Feels and Transforms
 */

public class NumberStepper {
    /**
     * These initial values are always overwritten by the constructor, so the defaults that take
     * effect are the ones in Builder.
     */
    private float currentValue = 0F;
    private float minValue;
    private float maxValue;
    private int divider1Color;
    private int divider2Color;
    private int backgroundColor;
    private Drawable backgroundDrawable;
    private boolean dividerVisibility = true;
    private Drawable minusIcon, minusDisableIcon;
    private Drawable plusIcon, plusDisableIcon;
    /**
     * Boxed so they can stay null until set, unlike the int colors, which default to 0.
     */
    private Integer minusDisabledColor, minusColor;
    private Integer plusColor, plusDisabledColor;
    private int textColor;
    private float textSize = 24;
    private int totalWidth = 120;
    private int totalHeight = 40;
    private float incrementValueBy;
    private NumberStepperView.NSVValueType convertType;
    private boolean enableLongPress;

    private NumberStepper.Builder builder;

    /**
     * Copies the builder's values once, at build time. Later setter calls on the same builder do
     * not reach this instance's fields, though getConfig still returns that builder with its newer
     * values.
     */
    private NumberStepper(NumberStepper.Builder builder) {
        // The builder reference is kept only so getConfig can hand it back. Drawables are shared
        // by reference with the builder, not duplicated.
        this.builder = builder;

        this.backgroundColor = builder.backgroundColor;
        this.backgroundDrawable = builder.backgroundDrawable;
        this.currentValue = builder.currentValue;
        this.minValue = builder.minValue;
        this.maxValue = builder.maxValue;
        this.divider1Color = builder.divider1Color;
        this.divider2Color = builder.divider2Color;
        this.dividerVisibility = builder.dividerVisibility;
        this.minusDisabledColor = builder.minusDisabledColor;
        this.minusColor = builder.minusColor;
        this.plusColor = builder.plusColor;
        this.plusDisabledColor = builder.plusDisabledColor;
        this.minusDisableIcon = builder.minusDisableIcon;
        this.minusIcon = builder.minusIcon;
        this.plusDisableIcon = builder.plusDisableIcon;
        this.plusIcon = builder.plusIcon;
        this.textColor = builder.textColor;
        this.textSize = builder.textSize;
        this.totalHeight = builder.totalHeight;
        this.totalWidth = builder.totalWidth;
        this.incrementValueBy = builder.incrementValueBy;
        this.convertType = builder.convertType;
        this.enableLongPress = builder.enableLongPress;

    }

    public float getCurrentValue() {
        return currentValue;
    }

    public boolean isDividerVisibility() {
        return dividerVisibility;
    }

    public int getDivider1Color() {
        return divider1Color;
    }

    public int getDivider2Color() {
        return divider2Color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public Drawable getMinusIcon() {
        return minusIcon;
    }

    public Drawable getPlusIcon() {
        return plusIcon;
    }

    public Drawable getMinusDisableIcon() {
        return minusDisableIcon;
    }

    public Drawable getPlusDisableIcon() {
        return plusDisableIcon;
    }

    public Integer getPlusColor() {
        return plusColor;
    }

    public Integer getMinusColor() {
        return minusColor;
    }

    public Integer getPlusDisabledColor() {
        return plusDisabledColor;
    }

    public Integer getMinusDisabledColor() {
        return minusDisabledColor;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getIncrementValueBy() {
        // A step of zero (or -0) is reported as 1 so the stepper never stalls, e.g. 0F gives 1F
        // while 0.5F gives 0.5F. BigDecimal compareTo ignores scale, so 0.0 and 0 count as equal.
        // Negative steps pass through unchanged.
        return BigDecimal.valueOf(incrementValueBy).compareTo(BigDecimal.valueOf(0)) == 0 ? 1F : incrementValueBy;
    }

    public NumberStepperView.NSVValueType getConvertType() {
        return convertType;
    }

    public boolean isEnableLongPress() {
        return enableLongPress;
    }

    /**
     * Returns the live builder, so each call to build on it creates a new NumberStepper from its
     * current state.
     */
    public NumberStepper.Builder getConfig() {
        return builder;
    }

    /**
     * Builder class, for configuring a NumberStepper.
     * Implements builder pattern meaning it allows it's users to set only the properties they want and ignore the rest
     */
    public static class Builder {
        /**
         * Defaults here decide the look of any NumberStepper whose caller skips a setter: text
         * size 24, width 120, height 40, step 1, long press on, dividers visible.
         */
        private float currentValue;
        private float minValue;
        private float maxValue;
        private int divider1Color;
        private int divider2Color;
        private int backgroundColor;
        private Drawable backgroundDrawable;
        private boolean dividerVisibility = true;
        private Drawable minusIcon, minusDisableIcon;
        private Drawable plusIcon, plusDisableIcon;
        /**
         * Left null unless a setter is called; null is stored as given, since setters accept any
         * Integer.
         */
        private Integer minusDisabledColor, minusColor;
        private Integer plusColor, plusDisabledColor;
        private int textColor = 0;
        private float textSize = 24;
        private int totalWidth = 120;
        private int totalHeight = 40;
        private NumberStepperView.NSVValueType convertType;
        private NumberStepperView.NSVValueType inputType = NumberStepperView.NSVValueType.Int;
        /**
         * Even if set to 0 here, getIncrementValueBy reports 1.
         */
        private float incrementValueBy = 1F;
        private boolean enableLongPress = true;

        /**
         * NumberStepper.Builder constructor, initializing the Number Stepper
         *
         * @param startValue
         * @param minValue
         * @param maxValue
         * @param convertType type of Data
         */
        public Builder(float startValue, float minValue, float maxValue, NumberStepperView.NSVValueType convertType) {
            // Values are stored as given. Nothing here checks that minValue <= maxValue or that
            // startValue lies between them.
            this.currentValue = startValue;
            this.minValue = minValue;
            this.maxValue = maxValue;
            // convertType may be null here and can be replaced later with setConvertType.
            this.convertType = convertType;

        }

        /**
         * Returns nothing, unlike the other setters, so it cannot be chained. Call it on its own
         * before build.
         */
        public void setCurrentValue(float currentValue) {
            this.currentValue = currentValue;
        }

        /**
         * @param minValue of Number Stepper
         * @return Builder
         */
        public Builder setMinValue(float minValue) {
            this.minValue = minValue;
            return this;
        }

        /**
         * @param maxValue of Number Stepper
         * @return Builder
         */
        public Builder setMaxValue(float maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        /**
         * Divider between ( - and Value text) and (Value and +)
         *
         * @param dividerVisibility
         * @return Builder
         */
        public Builder setDividerVisibility(boolean dividerVisibility) {
            this.dividerVisibility = dividerVisibility;
            return this;
        }

        /**
         * @param divider1Color
         * @return Builder
         */
        public Builder setDivider1Color(int divider1Color) {
            this.divider1Color = divider1Color;
            return this;
        }

        /**
         * @param divider2Color
         * @return Builder
         */
        public Builder setDivider2Color(int divider2Color) {
            this.divider2Color = divider2Color;
            return this;
        }

        /**
         * @param backgroundColor of Number Stepper(Integer)
         * @return Builder
         */
        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * @param backgroundDrawable of Number Stepper(Drawable)
         * @return Builder
         */
        public Builder setBackgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        /**
         * @param textColor
         * @return Builder
         */
        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * @param textSize of Number Stepper
         * @return Builder
         */
        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * @param totalWidth- total width of Number Stepper
         * @return Builder
         */
        public Builder setTotalWidth(int totalWidth) {
            this.totalWidth = totalWidth;
            return this;
        }

        /**
         * @param totalHeight- total height of Number Stepper
         * @return Builder
         */
        public Builder setTotalHeight(int totalHeight) {
            this.totalHeight = totalHeight;
            return this;
        }

        /**
         * @param inputType of Number Stepper
         * @return Builder
         */
        public Builder setInputType(NumberStepperView.NSVValueType inputType) {
            // inputType is kept only in the builder and is not copied into NumberStepper by build.
            this.inputType = inputType;
            return this;
        }

        /**
         * @param minusIcon - for - button
         * @return Builder
         */
        public Builder setMinusIcon(Drawable minusIcon) {
            this.minusIcon = minusIcon;
            return this;
        }

        /**
         * @param plusIcon- for + button
         * @return Builder
         */
        public Builder setPlusIcon(Drawable plusIcon) {
            this.plusIcon = plusIcon;
            return this;
        }

        /**
         * @param minusDisableIcon for - button in disabled state
         * @return Builder
         */
        public Builder setMinusDisableIcon(Drawable minusDisableIcon) {
            this.minusDisableIcon = minusDisableIcon;
            return this;
        }

        /**
         * @param plusDisableIcon for + button in disabled state
         * @return Builder
         */
        public Builder setPlusDisableIcon(Drawable plusDisableIcon) {
            this.plusDisableIcon = plusDisableIcon;
            return this;
        }

        /**
         * @param plusColor - color for + button in enabled state
         * @return Builder
         */
        public Builder setPlusColor(Integer plusColor) {
            this.plusColor = plusColor;
            return this;
        }

        /**
         * @param minusColor - color for - button in enabled state
         * @return Builder
         */
        public Builder setMinusColor(Integer minusColor) {
            this.minusColor = minusColor;
            return this;
        }

        /**
         * @param plusDisabledColor - color for + button in disabled state
         * @return Builder
         */
        public Builder setPlusDisabledColor(Integer plusDisabledColor) {
            this.plusDisabledColor = plusDisabledColor;
            return this;
        }

        /**
         * @param minusDisabledColor - color for - button in disabled state
         * @return Builder
         */
        public Builder setMinusDisabledColor(Integer minusDisabledColor) {
            this.minusDisabledColor = minusDisabledColor;
            return this;
        }

        /**
         * @param incrementValueBy - value increment/ decrement
         * @return Builder
         */
        public Builder setIncrementValueBy(float incrementValueBy) {
            // Zero is accepted here. NumberStepper turns it into 1 when read, and negative values
            // are kept.
            this.incrementValueBy = incrementValueBy;
            return this;
        }

        /**
         * @param convertType- type of Data
         * @return Builder
         */
        public Builder setConvertType(NumberStepperView.NSVValueType convertType) {
            this.convertType = convertType;
            return this;
        }

        /**
         * @param enableLongPress, allow long press
         * @return Builder
         */
        public Builder setEnableLongPress(boolean enableLongPress) {
            this.enableLongPress = enableLongPress;
            return this;
        }

        /**
         * @return NumberStepper
         * Instantiate a NumberStepper using the configurations from this builder
         */
        public NumberStepper build() {
            // Every call yields a separate instance that holds this same builder.
            return new NumberStepper(this);
        }

    }
}
