/*
 * A fragment whose view is the fragment_one layout, inflated anew on each onCreateView call.
 */
package com.welvibex.uicomponent.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvibex.uicomponent.R;

public class TabOneFragment extends Fragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_one, container, false);
    }
}
