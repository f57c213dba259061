/*
 * Declares typed handles for the number picker layout's views, plus static ways to obtain a
 * binding. A binding comes either from inflating R.layout.widget_number_picker_layout or from
 * binding an already inflated view. WidgetNumberPickerLayoutBindingImpl locates the views and
 * passes them through the protected constructor.
 */
package com.valvador.emq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvador.emq.R;

public abstract class WidgetNumberPickerLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView btnMinus;
    @NonNull
    public final ImageView btnPlus;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final EditText edtNumValue;
    @NonNull
    public final LinearLayout layoutStepper;

    /**
     * Receives views already found and cast by the subclass and keeps them in final fields.
     * localFieldCount is forwarded to ViewDataBinding unchanged.
     */
    protected WidgetNumberPickerLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView btnMinus
        , ImageView btnPlus
        , View divider1
        , View divider2
        , EditText edtNumValue
        , LinearLayout layoutStepper
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.edtNumValue = edtNumValue;
        this.layoutStepper = layoutStepper;
    }
    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static WidgetNumberPickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetNumberPickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns the binding created for it.
        return ViewDataBinding.<WidgetNumberPickerLayoutBinding>inflateInternal(inflater, R.layout.widget_number_picker_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, through the component overload below.
     */
    @NonNull
    public static WidgetNumberPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetNumberPickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WidgetNumberPickerLayoutBinding>inflateInternal(inflater, R.layout.widget_number_picker_layout, null, false, component);

    }
    /**
     * Binds a view already inflated from widget_number_picker_layout, using the default component.
     */
    @NonNull
    public static WidgetNumberPickerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetNumberPickerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, so the result of ViewDataBinding.bind is cast
        // to this type.
        return (WidgetNumberPickerLayoutBinding)bind(component, view, R.layout.widget_number_picker_layout);
    }
}
