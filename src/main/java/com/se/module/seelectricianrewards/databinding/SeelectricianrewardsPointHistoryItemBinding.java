/*
 * Holds direct references to the views of one point-history list row: a transaction container, a
 * divider and three text views for comment, date and points. The inflate methods create the row
 * layout and pass it to bind, which looks up each child by id and stops with an exception at the
 * first one absent.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsPointHistoryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintTransaction;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPoints;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private SeelectricianrewardsPointHistoryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintTransaction, @NonNull View divider,
            @NonNull TextView tvComment, @NonNull TextView tvDate, @NonNull TextView tvPoints) {
        this.rootView = rootView;
        this.constraintTransaction = constraintTransaction;
        this.divider = divider;
        this.tvComment = tvComment;
        this.tvDate = tvDate;
        this.tvPoints = tvPoints;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the row root's layout params are not resolved against any
     * container.
     */
    @NonNull
    public static SeelectricianrewardsPointHistoryItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeelectricianrewardsPointHistoryItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view afterwards; parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.seelectricianrewards_point_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeelectricianrewardsPointHistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching below rootView, so breaking out of the labelled
        // block leaves id naming the first missing view.
        missingId: {
            id = R.id.constraint_transaction;
            ConstraintLayout constraintTransaction = ViewBindings.findChildViewById(rootView, id);
            if (constraintTransaction == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_points;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SeelectricianrewardsPointHistoryItemBinding((ConstraintLayout) rootView,
                    constraintTransaction, divider, tvComment, tvDate, tvPoints);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing divider
        // reports the divider id's name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
