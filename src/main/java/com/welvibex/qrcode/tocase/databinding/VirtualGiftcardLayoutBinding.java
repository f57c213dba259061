/*
 * Binds the virtual_giftcard_layout screen, a ConstraintLayout holding a redeem button, a
 * NumberCountEditText quantity field, an image, five text views, three LinearLayout groups and a
 * nested layout. inflate inflates the layout, optionally adds it to a parent, and hands the view
 * to bind. bind finds all twelve children by ID in a fixed order and either builds the holder or
 * throws naming the first missing ID. The nested view is found as a plain View and then passed to
 * LayoutCurrentBalanceBinding.bind, whose result fills warningInsufficientBalance.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.NumberCountEditText;
import com.welvibex.qrcode.tocase.R;

public final class VirtualGiftcardLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRedeemNowDigitalVoucher;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final LinearLayout counterLayout;

    @NonNull
    public final AppCompatImageView ivVirtualGiftCard;

    @NonNull
    public final LinearLayout llBottomView;

    @NonNull
    public final NumberCountEditText numberGiftCardQty;

    @NonNull
    public final AppCompatTextView tvEarnPoints;

    @NonNull
    public final AppCompatTextView tvGiftCardDescription;

    @NonNull
    public final AppCompatTextView tvGiftCardPoint;

    @NonNull
    public final AppCompatTextView tvGiftRange;

    @NonNull
    public final AppCompatTextView tvGiftTitle;

    /**
     * Holds the LayoutCurrentBalanceBinding built from the view with ID
     * warning_insufficient_balance, not that view itself.
     */
    @NonNull
    public final LayoutCurrentBalanceBinding warningInsufficientBalance;

    /**
     * The constructor is private, so bind is the only way to build an instance, and it calls this
     * only after every lookup has succeeded.
     */
    private VirtualGiftcardLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnRedeemNowDigitalVoucher, @NonNull LinearLayout buttonLayout,
            @NonNull LinearLayout counterLayout, @NonNull AppCompatImageView ivVirtualGiftCard,
            @NonNull LinearLayout llBottomView, @NonNull NumberCountEditText numberGiftCardQty,
            @NonNull AppCompatTextView tvEarnPoints,
            @NonNull AppCompatTextView tvGiftCardDescription,
            @NonNull AppCompatTextView tvGiftCardPoint, @NonNull AppCompatTextView tvGiftRange,
            @NonNull AppCompatTextView tvGiftTitle,
            @NonNull LayoutCurrentBalanceBinding warningInsufficientBalance) {
        this.rootView = rootView;
        this.btnRedeemNowDigitalVoucher = btnRedeemNowDigitalVoucher;
        this.buttonLayout = buttonLayout;
        this.counterLayout = counterLayout;
        this.ivVirtualGiftCard = ivVirtualGiftCard;
        this.llBottomView = llBottomView;
        this.numberGiftCardQty = numberGiftCardQty;
        this.tvEarnPoints = tvEarnPoints;
        this.tvGiftCardDescription = tvGiftCardDescription;
        this.tvGiftCardPoint = tvGiftCardPoint;
        this.tvGiftRange = tvGiftRange;
        this.tvGiftTitle = tvGiftTitle;
        this.warningInsufficientBalance = warningInsufficientBalance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VirtualGiftcardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VirtualGiftcardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred so parent only supplies layout parameters; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.virtual_giftcard_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VirtualGiftcardLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each of the twelve lookups sets id before searching, so a break leaves id naming the
        // view that failed. Example: if tv_gift_range is absent, the nine views before it have
        // been found, tv_gift_title and the warning view are never searched, and the message names
        // tv_gift_range.
        missingId: {
            id = R.id.btn_redeem_now_digital_voucher;
            Button btnRedeemNowDigitalVoucher = ViewBindings.findChildViewById(rootView, id);
            if (btnRedeemNowDigitalVoucher == null) {
                break missingId;
            }

            id = R.id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.counter_layout;
            LinearLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
            if (counterLayout == null) {
                break missingId;
            }

            id = R.id.iv_virtual_gift_card;
            AppCompatImageView ivVirtualGiftCard = ViewBindings.findChildViewById(rootView, id);
            if (ivVirtualGiftCard == null) {
                break missingId;
            }

            id = R.id.ll_bottom_view;
            LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
            if (llBottomView == null) {
                break missingId;
            }

            id = R.id.number_gift_card_qty;
            // The generic lookup assigns the result as NumberCountEditText, so a view of another
            // class under this ID fails with ClassCastException instead of the missing-ID error.
            NumberCountEditText numberGiftCardQty = ViewBindings.findChildViewById(rootView, id);
            if (numberGiftCardQty == null) {
                break missingId;
            }

            id = R.id.tv_earn_points;
            AppCompatTextView tvEarnPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvEarnPoints == null) {
                break missingId;
            }

            id = R.id.tv_gift_card_description;
            AppCompatTextView tvGiftCardDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardDescription == null) {
                break missingId;
            }

            id = R.id.tv_gift_card_point;
            AppCompatTextView tvGiftCardPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardPoint == null) {
                break missingId;
            }

            id = R.id.tv_gift_range;
            AppCompatTextView tvGiftRange = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftRange == null) {
                break missingId;
            }

            id = R.id.tv_gift_title;
            AppCompatTextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftTitle == null) {
                break missingId;
            }

            id = R.id.warning_insufficient_balance;
            // Looked up as a plain View because the stored field is a binding; the null check
            // still routes a missing include to the shared error path.
            View warningInsufficientBalance = ViewBindings.findChildViewById(rootView, id);
            if (warningInsufficientBalance == null) {
                break missingId;
            }
            // The nested bind runs only after all other lookups succeed, and any exception it
            // throws is not caught here, so it leaves this method unchanged.
            LayoutCurrentBalanceBinding binding_warningInsufficientBalance = LayoutCurrentBalanceBinding.bind(warningInsufficientBalance);

            return new VirtualGiftcardLayoutBinding((ConstraintLayout) rootView,
                    btnRedeemNowDigitalVoucher, buttonLayout, counterLayout, ivVirtualGiftCard,
                    llBottomView, numberGiftCardQty, tvEarnPoints, tvGiftCardDescription,
                    tvGiftCardPoint, tvGiftRange, tvGiftTitle, binding_warningInsufficientBalance);
        }
        // Only reached through a break; the integer ID becomes its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
