/*
 * Fragment that shows the configuration of a set of Wiser device categories as tabs over a
 * swipeable pager and checks the total device count before saving. configureMenuBar builds the
 * parallel lists of page fragments and tab titles from the manager's types, and the adapter then
 * serves those same fragment objects to the pager. Child pages report back through the heater,
 * lighting, shutter and common callbacks, and each report refreshes the device count shown in the
 * title. Closing removes the page fragments from the child fragment manager and then tells the
 * owner through iWiserConfiguration. Saving goes through maxWiserCheck, and above the thresholds
 * it goes through a dialog whose positive button completes the save.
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
import com.valvador.emq.utils.LocaleUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WiserConfiguration extends Fragment implements WiserHeater.iWiserHeater, WiserLighting.iWiserLighting,
        WiserShutter.iWiserShutter, WiserCommon.iWiserCommon, ShowDialogInterface {

    private final String TAG = WiserConfiguration.class.getName();
    /**
     * Request codes passed to AlertUtil.showDialog and compared in positiveButton to tell the two
     * limit dialogs apart.
     */
    private static final int WARNING_MAX_WISER_63 = 331;
    private static final int WARNING_MAX_WISER_126 = 332;
    /**
     * Receives save and close requests; it is null when the fragment was built through the
     * no-argument constructor.
     */
    public iWiserConfiguration callbackHandler;
    protected QuestionaireUtils mQuestionUtils;
    private TabLayout tabLayout;
    private List<String> viewPagerTitles;
    /**
     * Page fragments shown by the pager; index i must match the title at index i in
     * viewPagerTitles.
     */
    private ArrayList<Fragment> views;
    private CustomViewPager pager;
    /**
     * Page the pager opens on; nothing in this class changes it from 0.
     */
    private int mSelectedPosition = 0;
    private ViewPagerAdapter viewPagerAdapter;
    private WiserConfigManager mWiserConfigManager;
    private View view;
    FrameLayout imageButtonContainer;
    private SEButton submitWiser;

    public static WiserConfiguration newInstance(iWiserConfiguration callback) { return new WiserConfiguration(callback); }

    /**
     * No-argument constructor used by the fragment manager when recreating this fragment
     */
    public WiserConfiguration() {
        // Passes a null callback, so callbackHandler stays null until a caller assigns the public
        // field.
        this(null);
    }

    public WiserConfiguration(iWiserConfiguration callback) {
        // These fields have no initializers, so both checks create the lists that configureMenuBar
        // fills and the adapter reads.
        if (views == null) {
            views = new ArrayList<>();
        }
        if (viewPagerTitles == null) {
            viewPagerTitles = new ArrayList<>();
        }
        callbackHandler = callback;
        mQuestionUtils = QuestionaireUtils.getInstance(getActivity());
        mWiserConfigManager = WiserConfigManager.getWiserConfigManager(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_wiser_configuration, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the lists must be filled before the adapter is attached, and the tabs
        // exist only after setupWithViewPager, so styling and listeners come after
        // addFragmentToPager.
        configureMenuBar();
        addFragmentToPager();
        addCloseButtonHandler();
        setTitleText();
        setupTablayoutCallbacks();
        preSelectTablayout();
        // A Done press runs the count check rather than saving directly.
        submitWiser = view.findViewById(R.id.wiserDone);
        submitWiser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maxWiserCheck();
            }
        });
    }

    public String getLocalizedString(int id) {
        return LocaleUtilsKt.getLocalizedString(getContext(), id);
    }

    /**
     * Styles only the first tab as selected, because the selection listener is attached after
     * setupWithViewPager has already selected tab 0 and so never styled it.
     */
    private void preSelectTablayout() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Child 0 of the TabLayout is the strip that holds one LinearLayout per tab, and
                // child 1 of that layout is taken as the title TextView.
                LinearLayout linearLayout = (LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                TextView text = (TextView) linearLayout.getChildAt(1);
                if (i == 0) {
                    text.setTextColor(getResources().getColor(R.color.black));
                    text.setTypeface(null, Typeface.BOLD);
                }
            }
        }
    }

    /**
     * Selected tabs get bold black titles and move the pager; unselected tabs go back to normal
     * grey, so only one title is bold at a time.
     */
    private void setupTablayoutCallbacks() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                TextView text = (TextView) linearLayout.getChildAt(1);
                text.setTypeface(null, Typeface.BOLD);
                text.setTextColor(getResources().getColor(R.color.black));
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                TextView text = (TextView) linearLayout.getChildAt(1);
                text.setTypeface(null, Typeface.NORMAL);
                text.setTextColor(getResources().getColor(R.color.eq_wiser_grey));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Chooses from the device total: below 63 it saves at once, from 63 to 125 it shows the first
     * warning, and at 126 or more it shows the second. For example, 70 devices shows the first
     * warning and the save waits for its positive button.
     */
    private void maxWiserCheck() {
        if (mWiserConfigManager.totalWiserDevices() < 63) {
            callbackHandler.saveWiser();
        } else if (mWiserConfigManager.totalWiserDevices() >= 63 && mWiserConfigManager.totalWiserDevices() < 126) {
            AlertUtil.showDialog(getLocalizedString(R.string.eq_wiser_exceeds_63_msg),
                    getContext(),
                    WiserConfiguration.this,
                    null,
                    getLocalizedString(R.string.eq_ok),
                    null,
                    WARNING_MAX_WISER_63);
        } else if (mWiserConfigManager.totalWiserDevices() >= 126) {
            AlertUtil.showDialog(getLocalizedString(R.string.eq_wiser_exceeds_126_msg),
                    getContext(),
                    WiserConfiguration.this,
                    null,
                    getLocalizedString(R.string.eq_ok),
                    null,
                    WARNING_MAX_WISER_126);
        }
        return;
    }

    private void setTitleText() {
        TextView titleText = (TextView)view.findViewById(R.id.smartHomeTitle);
        // Shows the localized title followed by the current total in parentheses, for example "(
        // 12 )", and is rerun whenever a child page reports a change.
        titleText.setText(getLocalizedString(R.string.eq_smart_home_solution) + " ( " + WiserConfigManager.getWiserConfigManager(getContext()).totalWiserDevices() + " )");
    }

    /**
     * Adds a common page first when there is at least one type, then one page per type in the
     * manager's order. For example, [SHUTTER, LIGHTING] gives Common, Shutter, Lighting. A type
     * with no case here gets no page.
     */
    private void configureMenuBar() {
        if (mWiserConfigManager.getWiserTypes().size() > 0) {
            views.add(WiserCommon.newInstance(this));
            viewPagerTitles.add(getLocalizedString(R.string.eq_wiser_common));
        }
        for (WiserType wiserType : mWiserConfigManager.getWiserTypes()) {
            // Each case adds a fragment and its title together, which keeps the two lists the same
            // length for the adapter.
            switch (wiserType) {
                case LIGHTING:
                    WiserLighting wiserLighting = WiserLighting.newInstance(this);
                    views.add(wiserLighting);
                    viewPagerTitles.add(getLocalizedString(R.string.eq_wiser_lighting));
                    break;
                case SHUTTER:
                    WiserShutter wiserShutter = WiserShutter.newInstance(this);
                    views.add(wiserShutter);
                    viewPagerTitles.add(getLocalizedString(R.string.eq_wiser_shutter));
                    break;
                case HEATING:
                    WiserHeater wiserHeater = WiserHeater.newInstance(this);
                    views.add(wiserHeater);
                    viewPagerTitles.add(getLocalizedString(R.string.eq_wiser_heating));
                    break;
            }
        }
    }


    /**
     * Uses getView(), so it needs the view from onCreateView, and it uses the child fragment
     * manager so that the pages belong to this fragment.
     */
    private void addFragmentToPager() {
        //adding data to viewPager object
        tabLayout = getView().findViewById(R.id.wiserTabView);
        pager = getView().findViewById(R.id.wiserDevices);
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pager.setAdapter(viewPagerAdapter);
        pager.setCurrentItem(mSelectedPosition);
        pager.addOnPageChangeListener(new LocalPageChangeListener());
        // Builds the tabs from the adapter's page titles and keeps tabs and pages in step.
        tabLayout.setupWithViewPager(pager);
    }

    /**
     * The outer container and the inner image both close the sheet the same way, so a tap anywhere
     * on the close area works.
     */
    private void addCloseButtonHandler() {
        imageButtonContainer = getView().findViewById(R.id.close_wiserSheet);
        imageButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the pages before the owner is told to close; if the removal fails, the
                // error is only logged and closing still goes ahead.
                viewPagerAdapter.cleanUp();
                callbackHandler.closeWiser();
            }
        });
        ImageButton closeButton = (ImageButton)getView().findViewById(R.id.close_wiserSheet_image);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPagerAdapter.cleanUp();
                callbackHandler.closeWiser();
            }
        });

    }


    /**
     * Page-change listener that currently reacts to nothing, since the tab listener already moves
     * the pager.
     */
    private class LocalPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
        }
    }

    /**
     * Called back by the child pages; it only refreshes the count in the title.
     */
    @Override
    public void updateFunctionCount() {
        setTitleText();
    }

    /**
     * Hands out the fragments made in configureMenuBar instead of creating new ones, so the count
     * and the titles come straight from the two parallel lists.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private final FragmentManager fragmentManager;

        ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragmentManager = fragmentManager;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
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
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) { super.destroyItem(container, position, object);  }

        /**
         * Removes every page fragment in one transaction so that none stays attached to the child
         * fragment manager after closing.
         */
        void cleanUp() {
            // remove all page fragments from the fragment manager
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                Iterator<Fragment> it = views.iterator();
                while (it.hasNext()) {
                    Fragment f = it.next();
                    transaction.remove(f);
                }

                transaction.commit();
            } catch (Exception e){
                Log.e(TAG, "CleanUp() failed",e);
            }
        }
    }

    /**
     * Implemented by the owner, which does the actual close and save.
     */
    public interface iWiserConfiguration {
        void closeWiser();
        void revertWiserConfig();
        void saveWiser();
    }

    @Override
    public void positiveButton(int requestCode, DialogInterface dialog) {
        // For the first warning, it raises the quantity of each common function whose temporary
        // quantity is below 2 to that value plus one before saving. For example, 0 becomes 1 and 1
        // becomes 2, while 2 or more is left as it is.
        if (WARNING_MAX_WISER_63 == requestCode) {
            if (mWiserConfigManager.wiserConfig.getWiserCommonModel() != null) {
                for (SmartFunction func :
                        mWiserConfigManager.wiserConfig.getWiserCommonModel().getFunctions()) {
                    if (func.getTemporaryQuantity() < 2) {
                        func.setQuantity(func.getTemporaryQuantity() + 1);
                    }
                }
            }
            callbackHandler.saveWiser();
        }
        else if (WARNING_MAX_WISER_126 == requestCode) {
            // The second warning saves without changing any quantities.
            callbackHandler.saveWiser();
        }

        return;
    }

    /**
     * Declining either warning does nothing, so nothing is saved and the sheet stays open.
     */
    @Override
    public void negativeButton(int requestCode, DialogInterface dialog) {
        return;
    }
}
