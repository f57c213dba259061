/*
 * Spinner that tells a listener when it is opened and closed: performClick sets the opened flag
 * and calls onSpinnerOpened before the dropdown is shown, while performClosedEvent, which nothing
 * in this class calls, clears the flag and calls onSpinnerClosed. hasBeenOpened reports the flag
 * between those two calls.
 */
package com.valvador.emq.customcomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class CustomSpinnerRoomfilling extends Spinner {

    private transient boolean mOpenInitiated = false;

    public CustomSpinnerRoomfilling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinnerRoomfilling(Context context) {
        super(context);
    }

    @Override
    public boolean performClick() {
        mOpenInitiated = true;
        // The listener is optional; with none set, only the flag changes.
        if (mEventListener != null) {
            mEventListener.onSpinnerOpened();
        }
        return super.performClick();
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener onSpinnerEventsListener) {
        mEventListener = onSpinnerEventsListener;
    }

    public void performClosedEvent() {
        mOpenInitiated = false;
        if (mEventListener != null) {
            mEventListener.onSpinnerClosed();
        }
    }

    public boolean hasBeenOpened() {
        return mOpenInitiated;
    }

    private transient OnSpinnerEventsListener mEventListener;

    public interface OnSpinnerEventsListener {
        void onSpinnerOpened();

        void onSpinnerClosed();
    }
}
