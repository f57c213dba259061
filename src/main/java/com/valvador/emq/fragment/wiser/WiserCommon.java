/*
 * Shows the whole-home step of a Wiser configuration. It draws one product card per common offer
 * for the current heating offer type, each with an image and, when the config's common model holds
 * a function with the same reference, a single "home" stepper. The offer type is derived from the
 * config's heating type and radiator type through WiserConfigManager. Stepper changes are stored
 * as a temporary quantity on the shared SmartFunction and reported to the host through
 * updateFunctionCount.
 */
package com.valvador.emq.fragment.wiser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.valvador.emq.R;
import com.valvador.emq.api.EndPointMapper;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.fragment.questionaire.QuestionaireUtils;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.launcher.enumerations.HeatingOfferType;
import com.valvador.emq.models.wisermodel.SmartFunction;
import com.valvador.emq.utils.LocaleUtilsKt;
import com.valvador.emq.view.NumberStepperView;
import com.valvador.emq.view.treedotview.LazyDotLoader;

import java.util.Map;

public class WiserCommon extends Fragment {
    protected QuestionaireUtils mQuestionUtils = QuestionaireUtils.getInstance(getActivity());
    private WiserConfigManager mWiserConfigManager = WiserConfigManager.getWiserConfigManager(getActivity());
    private LinearLayout productListView;
    protected EmqDBHelper dbHelper = EmqDBHelper.EmqDBHelperGetInstance(getActivity());
    /**
     * Notified after each stepper change. It is set by the constructor or, failing that, looked up
     * in onAttach.
     */
    public iWiserCommon callbackHandler;
    public WiserCommon() {
    }

    public WiserCommon(iWiserCommon callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    public static WiserCommon newInstance(iWiserCommon callbackHandler) {
        WiserCommon wiserCommon = new WiserCommon(callbackHandler);
        return wiserCommon;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A constructor-supplied handler wins, then the parent fragment, then the activity. If
        // none of them implements iWiserCommon the handler stays null.
        if (callbackHandler == null) {
            if (getParentFragment() instanceof iWiserCommon) {
                callbackHandler = (iWiserCommon) getParentFragment();
            } else if (context instanceof iWiserCommon) {
                callbackHandler = (iWiserCommon) context;
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wiser_common, container, false);
        return view;
    }
    /**
     * Resolves the string with this fragment's context, so it must be called while the fragment is
     * attached.
     */
    public  String getLocalizedString(int resource){
        return LocaleUtilsKt.getLocalizedString(getContext(),resource);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before addProductListView appends cards to it.
        productListView = (LinearLayout) getView().findViewById(R.id.wiser_product_list);
        addProductListView();
    }

    private void addProductListView(){
        // With no config yet the list is left empty.
        if(mWiserConfigManager.wiserConfig != null) {
            HeatingOfferType heatingType = mWiserConfigManager.getHeatingOfferType(mWiserConfigManager.wiserConfig.getHeatingType(), mWiserConfigManager.wiserConfig.getRadiatorType());
            // Offers here use the keys "desc" and "reference", not the keys the comfort screen
            // reads.
            for (Map<String, Object> offer : mWiserConfigManager.commonOfferRefs(heatingType)) {
                String productDesc = (String) offer.get("desc");
                final String ref = (String) offer.get("reference");
                View view = getLayoutInflater().inflate(R.layout.wiser_product_layout, null, false);
                TextView offerDesc = view.findViewById(R.id.product_desc);
                LinearLayout linearLayout = view.findViewById(R.id.room_stepper_list);
                LazyDotLoader wiserImageLoader = view.findViewById(R.id.ldloader1);
                ImageView wiserImage = view.findViewById(R.id.imgSelectedWiserRef);
                setWiserImage(wiserImage, wiserImageLoader, ref);
                // A card's title is set only from a matching function's name, so a card with no
                // match keeps the layout's default text and has no stepper row.
                if (mWiserConfigManager.wiserConfig.getWiserCommonModel() != null && mWiserConfigManager.wiserConfig.getWiserCommonModel().getFunctions().size() > 0) {
                    for (final SmartFunction smartFunction : mWiserConfigManager.wiserConfig.getWiserCommonModel().getFunctions()) {
                        if (smartFunction.getReference().equals(ref)) {
                            offerDesc.setText(smartFunction.getFunctionName());
                            View roomDescView = getLayoutInflater().inflate(R.layout.stepper_product_layout, null, false);
                            TextView roomDesc = roomDescView.findViewById(R.id.room_desc);
                            roomDesc.setText(getLocalizedString(R.string.eq_home));
                            LinearLayout viewList = roomDescView.findViewById(R.id.stepper_view);
                            Integer quantity = smartFunction.getQuantity();
                            // The range here is 0 to 2. The stored quantity seeds the stepper, but
                            // changes go to temporaryQuantity, so this screen never alters
                            // quantity itself.
                            NumberStepperView stepper = mQuestionUtils.createNumberStepperView("HUB", getActivity(), quantity, 0, 2);
                            stepper.setValueChangeListener(new NumberStepperView.ValueChangeListener() {
                                @Override
                                public void onStepperValueChanged(View view, float oldValue, float newValue) {
                                    // Truncates the float to an int before storing it, then asks
                                    // the host to recount.
                                    smartFunction.setTemporaryQuantity((int) newValue);
                                    callbackHandler.updateFunctionCount();
                                }
                            });
                            viewList.addView(stepper);
                            linearLayout.addView(roomDescView);
                        }
                    }
                }
                productListView.addView(view);

            }
        }
    }
    /**
     * Builds the image URL by appending the product reference to WISER_IMAGE_URL. The loader is
     * hidden before the image arrives.
     */
    public  void setWiserImage(ImageView imageview, LazyDotLoader wiserImageLoader, String itemCode) {
        String imageUrl = EndPointMapper.WISER_IMAGE_URL + itemCode;
        wiserImageLoader.setVisibility(View.GONE);
        Glide.with(getActivity().getBaseContext()).load(imageUrl).into(imageview);
    }

    /**
     * Host contract, called after each change to a home-level quantity.
     */
    public interface iWiserCommon {
        void updateFunctionCount();
    }
}
