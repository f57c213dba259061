package com.valvador.emq.fragment;

import androidx.fragment.app.Fragment;

import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.utils.LocaleUtilsKt;

/**
 * Base of the quoting fragments, which are hosted by a {@link BaseActivity}.
 */
public class BaseFragment extends Fragment {

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public String getLocalizedString(int id) {
        return LocaleUtilsKt.getLocalizedString(requireContext(), id);
    }
}
