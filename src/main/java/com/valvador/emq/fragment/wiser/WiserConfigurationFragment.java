/*
 * Shows a tabbed pager of Wiser smart-function pages and checks the total device count against a
 * country-specific limit before saving. On view creation it builds the page list from the config
 * manager's selected types. A common page comes first when any type is selected, followed by one
 * page per type supported for the country. It binds the pages to the pager and tab strip, wires
 * the close buttons, shows the device count in the title and clears the gang-reset room ids. Child
 * pages call back through the implemented interfaces, and the done button either saves through the
 * activity callback or shows a warning dialog answered in positiveButton.
 */
package com.valvador.emq.fragment.wiser;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.R;
import com.valvador.emq.fragment.questionaire.QuestionaireUtils;
import com.valvador.emq.interfaces.ShowDialogInterface;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.wisermodel.SmartFunction;
import com.valvador.emq.utils.AlertUtil;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LocaleUtilsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles Wiser configuration Smart functions
 */
public class WiserConfigurationFragment extends Fragment implements WiserHeater.iWiserHeater, WiserLighting.iWiserLighting, WiserShutter.iWiserShutter, WiserSecurity.iWiserSecurity, WiserComfort.iWiserComfort,
        WiserCommon.iWiserCommon, ShowDialogInterface {
    private final String TAG = WiserConfigurationFragment.class.getName();
    /**
     * Request codes handed to AlertUtil.showDialog and matched again in positiveButton to tell
     * which warning the user confirmed.
     */
    private static final int WARNING_MAX_WISER_63 = 331, WARNING_MAX_WISER_126 = 332;
    private android.view.View view;
    /**
     * Receives save and close requests; set from the constructor argument or, failing that, from
     * the hosting activity in onCreate.
     */
    public iWiserConfiguration callbackHandler;
    FrameLayout imageButtonContainer;
    private TabLayout tabLayout;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Page the pager opens on; nothing in this class changes it from 0.
     */
    private int mSelectedPosition = 0;
    private CustomViewPager pager;
    /**
     * Parallel to viewPagerTitles: index i of both lists describes the same tab, and the adapter
     * reads both by the same position.
     */
    private ArrayList<Fragment> views;
    private List<String> viewPagerTitles;
    protected QuestionaireUtils mQuestionUtils;
    private WiserConfigManager mWiserConfigManager;
    private SEButton submitWiser;


    /**
     * Interface between WiserConfigurationFragment and Activity
     */
    public interface iWiserConfiguration {
        /**
         * saves the wiser configuration
         */
        void saveWiser();

        /**
         * closes the the configuration screen
         */
        void closeWiser();

        /**
         * reverts the wiser change
         */
        void revertWiserConfig();
    }

    /**
     * Constructor
     *
     * @param callbackHandler response for activity
     */
    public WiserConfigurationFragment(iWiserConfiguration callbackHandler) {
        // These fields have no initializer, so both lists are created here before configureMenuBar
        // appends any page.
        if (views == null) {
            views = new ArrayList<>();
        }
        if (viewPagerTitles == null) {
            viewPagerTitles = new ArrayList<>();
        }
        this.callbackHandler = callbackHandler;
        mQuestionUtils = QuestionaireUtils.getInstance(getActivity());
        mWiserConfigManager = WiserConfigManager.getWiserConfigManager(getActivity());
    }

    /**
     * No-argument constructor used by the fragment manager when recreating this fragment
     */
    public WiserConfigurationFragment() {
        // Passes a null handler; onCreate then takes the activity as handler if it implements
        // iWiserConfiguration.
        this(null);
    }

    public static WiserConfigurationFragment newInstance(iWiserConfiguration callbackhandler) {
        return new WiserConfigurationFragment(callbackhandler);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is used only when no handler was given and it implements the interface;
        // otherwise the field keeps whatever the constructor stored.
        if (callbackHandler == null && getActivity() instanceof iWiserConfiguration) {
            callbackHandler = (iWiserConfiguration) getActivity();
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wiser_configuration, container, false);
        return view;
    }

    /**
     * Initializing the UI components of the Fragment
     *
     * @param view               Object to View
     * @param savedInstanceState Object to Bundle
     */
    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: configureMenuBar must fill views and titles before addFragmentToPager
        // installs the adapter, and the tab callbacks and preselection need the tabLayout that
        // addFragmentToPager assigns.
        configureMenuBar();// Handles configuring the view pager titles
        addFragmentToPager(); // Setups the titles and menu bar tabs
        addCloseButtonHandler(); // Handles close button
        setTitleText();
        setupTablayoutCallbacks();
        preSelectTablayout();
        resetGangResetValue();

        // The done button starts the device-limit check; only a count under the lower limit saves
        // directly.
        submitWiser = view.findViewById(R.id.wiserDone);
        submitWiser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Sweden uses a single-limit check; every other country goes through the two-tier
                // check.
                if (CommonUtil.getInstance().getCountry(getActivity()).equals("SE")) {
                    maxWiserCheck_SE();
                } else
                    maxWiserCheck();
            }
        });

    }

    /**
     * Clears the shutter and light gang-reset room ids each time the view is created.
     */
    private void resetGangResetValue() {
        mWiserConfigManager.resetGangResetRoomIdsShutter();
        mWiserConfigManager.resetGangResetRoomIdsLight();
    }

    /**
     * To provide localized string.
     * <p>
     * Being used for translation of hard coded text.
     *
     * @param id String resources id
     * @return String value
     */
    public String getLocalizedString(int id) {
        return LocaleUtilsKt.getLocalizedString(getContext(), id);
    }

    /**
     * To apply tab focus on first Tab by default
     * <p>
     * Tab focus for first tab.
     */
    private void preSelectTablayout() {
        // Reaches each tab's label as child 1 of the tab view inside the strip at tabLayout child
        // 0; only tab 0 is styled bold and black, and the others keep their default look until the
        // selection listener runs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                TextView textView_items = (TextView) ((LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                if (i == 0) {
                    textView_items.setTextColor(getResources().getColor(R.color.black));
                    textView_items.setTypeface(null, Typeface.BOLD);
                }
            }
        }
    }

    /**
     * To setup the Tablayout call backs
     * <p>
     * Tab OnSelected and UnSelected call backs.
     */
    private void setupTablayoutCallbacks() {

        // Selecting a tab makes its label bold and black and moves the pager to the same index;
        // unselecting it returns the label to normal weight and grey.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                TextView textView_items = (TextView) ((LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                textView_items.setTypeface(null, Typeface.BOLD);
                textView_items.setTextColor(getResources().getColor(R.color.black));
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                TextView textView_items = (TextView) ((LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                textView_items.setTypeface(null, Typeface.NORMAL);
                textView_items.setTextColor(getResources().getColor(R.color.eq_wiser_grey));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Two-tier limit. In France the limits are 63 and 126: a total of 50 saves at once, 63 to 125
     * shows the 63 warning, and 126 or more shows the 126 warning. Elsewhere the limits are 60 and
     * 120, so a total of 100 shows the 63 warning.
     */
    private void maxWiserCheck() {
        if (mWiserConfigManager.totalWiserDevices() < getMaxWiserCount(true)) {
            callbackHandler.saveWiser();
        } else if ((mWiserConfigManager.totalWiserDevices() >= getMaxWiserCount(true)) && (mWiserConfigManager.totalWiserDevices() < getMaxWiserCount(false))) {
            AlertUtil.showDialog(getLocalizedString(R.string.eq_wiser_exceeds_63_msg), getContext(), this, null, getLocalizedString(R.string.eq_ok), null, WARNING_MAX_WISER_63);
        } else if (mWiserConfigManager.totalWiserDevices() >= getMaxWiserCount(false)) {
            AlertUtil.showDialog(getLocalizedString(R.string.eq_wiser_exceeds_126_msg), getContext(), this, null, getLocalizedString(R.string.eq_ok), null, WARNING_MAX_WISER_126);
        }
    }

    /**
     * getMaxWiserCount returns 120 for Sweden whatever the flag, so totals below 120 save. Any
     * other total shows the 63 message under the WARNING_MAX_WISER_126 code, so confirming it
     * saves without changing quantities.
     */
    private void maxWiserCheck_SE() {
        if (mWiserConfigManager.totalWiserDevices() < getMaxWiserCount(true)) {
            callbackHandler.saveWiser();
        }
        else {
            AlertUtil.showDialog(getLocalizedString(R.string.eq_wiser_exceeds_63_msg), getContext(), this, null, getLocalizedString(R.string.eq_ok), null, WARNING_MAX_WISER_126);
        }
    }

    /**
     * initShort selects the lower limit; country codes are compared exactly, and the Sweden branch
     * ignores the flag.
     */
    private int getMaxWiserCount(boolean initShort) {
        if (CommonUtil.getInstance().getCountry(getActivity()).equals("FR")) {
            if (initShort)
                return 63;
            else
                return 126;
        } else if (CommonUtil.getInstance().getCountry(getActivity()).equals("SE")) {
            return 120;
        } else {
            if (initShort)
                return 60;
            else
                return 120;
        }

    }

    /**
     * Method setting Title Text in Wiser Configuration Screen
     */
    private void setTitleText() {
        ((TextView) view.findViewById(R.id.smartHomeTitle)).setText(getLocalizedString(R.string.eq_smart_home_solution) + " ( " + WiserConfigManager.getWiserConfigManager(getContext()).totalWiserDevices() + " )");
    }

    /**
     * Method to configure Menu bar based on the wiser devices selected
     */
    private void configureMenuBar() {
        WiserLighting wiserLighting;
        WiserShutter wiserShutter;
        WiserHeater wiserHeater;
        WiserSecurity wiserSecurity;
        WiserComfort wiserComfort;


        // The common page is added whenever at least one type is selected, even if no selected
        // type is supported for the current country.
        if (mWiserConfigManager.getWiserTypes().size() > 0) {
            WiserCommon wiserCommon = WiserCommon.newInstance(this);
            views.add(wiserCommon);
            viewPagerTitles.add(getLocalizedString(R.string.eq_wiser_common));
        }
        // Tabs follow the order of getWiserTypes; a type unsupported for the country adds no page,
        // and types without a case here are ignored.
        for (WiserType type : mWiserConfigManager.getWiserTypes()) {
            switch (type) {
                case LIGHTING:
                    if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(getActivity()), type)) {
                        wiserLighting = WiserLighting.newInstance(this);
                        views.add(wiserLighting);
                        viewPagerTitles.add(getLocalizedString(R.string.eq_wiser_lighting));
                    }
                    break;
                case SHUTTER:
                    if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(getActivity()), type)) {
                        wiserShutter = WiserShutter.newInstance(this);
                        views.add(wiserShutter);
                        viewPagerTitles.add(getLocalizedString(R.string.eq_wiser_shutter));
                    }
                    break;
                case HEATING:
                    if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(getActivity()), type)) {
                        wiserHeater = WiserHeater.newInstance(this);
                        views.add(wiserHeater);
                        viewPagerTitles.add(getLocalizedString(R.string.eq_wiser_heating));
                    }
                    break;
                case SECURITY:
                    if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(getActivity()), type)) {
                        wiserSecurity = WiserSecurity.newInstance(this);
                        views.add(wiserSecurity);
                        viewPagerTitles.add(getLocalizedString(R.string.eq_wiser_security));
                    }
                    break;
                case COMFORT:
                    if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(getActivity()), type)) {
                        wiserComfort = WiserComfort.newInstance(this);
                        views.add(wiserComfort);
                        viewPagerTitles.add(getLocalizedString(R.string.eq_wiser_comfort));
                    }
                    break;
            }
        }

    }

    /**
     * This Method is used to adds the fragments to the Pager
     */
    private void addFragmentToPager() {
        // getView() is available here because this runs from onViewCreated, after onCreateView
        // returned the inflated layout.
        tabLayout = getView().findViewById(R.id.wiserTabView);
        pager = getView().findViewById(R.id.wiserDevices);
        // Uses the child fragment manager so the pages belong to this fragment; the adapter reads
        // views live, so its count equals the list size at each call.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pager.setAdapter(viewPagerAdapter);
        pager.setCurrentItem(mSelectedPosition);
        pager.addOnPageChangeListener(new LocalPageChangeListener());
        // setupWithViewPager builds one tab per adapter page from getPageTitle, which is why the
        // titles must stay in step with views.
        tabLayout.setupWithViewPager(pager);
    }

    /**
     * To provide Close button functionality.
     * <p>
     * SetClick listener to the Close button and Image button inside Managing device section.
     */
    private void addCloseButtonHandler() {
        // The container and the image button inside it both run the same close sequence.
        imageButtonContainer = getView().findViewById(R.id.close_wiserSheet);
        imageButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child pages are removed from the child fragment manager before the activity is
                // told to close the screen.
                viewPagerAdapter.cleanUp();
                callbackHandler.closeWiser();
            }
        });

        ImageButton closeImageButton = getView().findViewById(R.id.close_wiserSheet_image);
        closeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPagerAdapter.cleanUp();
                callbackHandler.closeWiser();
            }
        });

    }

    @Override
    public void updateFunctionCount() {
        // Child pages call this when their counts change, so the device total in the title is
        // recomputed.
        setTitleText();
    }

    @Override
    public void positiveButton(int reqCode, DialogInterface dialogInterface) {
        // For the 63 warning, each common function whose temporary quantity is below 2 gets that
        // value plus one as its quantity (0 becomes 1, 1 becomes 2). Functions at 2 or above keep
        // their quantity, and then the configuration is saved.
        if (WARNING_MAX_WISER_63 == reqCode) {
            for (SmartFunction smartFunction : mWiserConfigManager.wiserConfig.getWiserCommonModel().getFunctions()) {
                if (smartFunction.getTemporaryQuantity() < 2) {
                    smartFunction.setQuantity(smartFunction.getTemporaryQuantity() + 1);
                }
            }
            callbackHandler.saveWiser();
        }
        else if (WARNING_MAX_WISER_126 == reqCode) {
            callbackHandler.saveWiser();
        }
    }

    /**
     * Dismissing a warning neither saves nor changes any quantity.
     */
    @Override
    public void negativeButton(int reqCode, DialogInterface dialogInterface) {

    }

    /**
     * Page change listener for the ViewPager; page selection needs no handling
     */
    private class LocalPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        /**
         * Tab and pager stay in step through setupWithViewPager and the tab listener, so page
         * selection needs no handling here.
         */
        @Override
        public void onPageSelected(int position) {

        }
    }

    /**
     * Adapter for View pager
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Kept so cleanUp can build its removal transaction on the same manager the adapter was
         * given.
         */
        private final FragmentManager fragmentManager;

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public int getItemPosition(Object object) {
            // The inherited PagerAdapter result is POSITION_UNCHANGED, so existing pages keep
            // their positions when the data set changes.
            return super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already built in configureMenuBar rather than creating a new
            // page.
            return views.get(position);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return viewPagerTitles.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * Removes every page in one transaction on the child manager. Any exception, such as
         * committing after the state was saved, is logged under TAG and not rethrown, so the close
         * callback still runs.
         */
        void cleanUp() {
            try {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (Fragment eachFragment : views) {
                    ft.remove(eachFragment);
                }
                ft.commit();
            } catch (Exception e) {
                Log.e(TAG, "CleanUp() failed", e);
            }
        }
    }
}
