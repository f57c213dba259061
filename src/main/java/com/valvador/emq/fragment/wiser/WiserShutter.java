/*
 * Builds the shutter step of the configurator. Room chips cover every room, with no country
 * filter, and below them is one product card per shutter offer, with a quantity stepper for each
 * room whose shutter model holds a function of that offer's reference. When the chips are first
 * built, each room's initial selection is recorded. Every later chip change then adds the room to
 * the config manager's gang-reset set when it differs from that initial state, and removes it when
 * it matches. Steppers write quantities straight into the room's SmartFunction and notify the
 * callback.
 */
package com.valvador.emq.fragment.wiser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valvador.emq.R;
import com.valvador.emq.api.EndPointMapper;
import com.valvador.emq.fragment.questionaire.QuestionaireUtils;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.wisermodel.SmartFunction;
import com.valvador.emq.models.wisermodel.WiserRoom;
import com.valvador.emq.models.wisermodel.WiserShutterModel;
import com.valvador.emq.view.NumberStepperView;
import com.valvador.emq.view.treedotview.LazyDotLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WiserShutter extends Fragment {
  /**
   * Maps room ID to whether the room had shutter functions when the chips were built. A room whose
   * model exists but is empty gets no entry, and checkGangResetCondition treats a missing entry as
   * false.
   */
  private HashMap<String, Boolean> defaultChipSelectionMap = new HashMap<>();

  protected QuestionaireUtils mQuestionUtils = QuestionaireUtils.getInstance(getActivity());
  private WiserConfigManager mWiserConfigManager = WiserConfigManager.getWiserConfigManager(getActivity());

  private LinearLayout productListView;

  /**
   * Comes from the constructor or from onAttach. It is called without a null check after every
   * stepper change and every room toggle.
   */
  public iWiserShutter callBackHandler;

  /**
   * The host implements this to be told that shutter functions or their quantities have changed.
   */
  public interface iWiserShutter {
    void updateFunctionCount();
  }

  /**
   * Android recreates fragments through a no-argument constructor. In that path the callback has
   * to be found in onAttach.
   */
  public WiserShutter() {
  }

  public WiserShutter(iWiserShutter callBackHandler) {
    this.callBackHandler = callBackHandler;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Used only when no callback came through the constructor. A parent fragment that implements
    // the interface is preferred over the host activity; if neither does, the field stays null.
    if (callBackHandler == null) {
      if (getParentFragment() instanceof iWiserShutter) {
        callBackHandler = (iWiserShutter) getParentFragment();
      } else if (context instanceof iWiserShutter) {
        callBackHandler = (iWiserShutter) context;
      }
    }
  }

  /**
   * Passes no arguments bundle; the callback is the only input.
   */
  public static WiserShutter newInstance(iWiserShutter callBackHandler) {
    WiserShutter fragment = new WiserShutter(callBackHandler);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_wiser_shutter, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    productListView = (LinearLayout) getView().findViewById(R.id.wiser_product_list);

    setTextViews();

    // Building the chips fills defaultChipSelectionMap, and this happens before any chip change
    // can read it.
    createRoomsChip();
    addProductListView();
  }

  private void setTextViews() {
    TextView rooms = (TextView) getView().findViewById(R.id.select_rooms);
    rooms.setText(R.string.eq_wiser_rooms_selected);
  }

  private void addProductListView() {
    // Offer entries here are read through the "description" and "replaceWithRef" keys, and the
    // replaceWithRef value is matched against function references.
    List<Map<String, Object>> wiserOffersListForShutterEnabledRooms = mWiserConfigManager
          .allShutterOfferRefsForShutterEnabledRooms();
    for (final Map<String, Object> wiserOffer : wiserOffersListForShutterEnabledRooms) {
      String desc = (String) wiserOffer.get("description");
      String shutterReference = (String) wiserOffer.get("replaceWithRef");

      View productListLayoutView =
            getLayoutInflater().inflate(R.layout.wiser_product_layout, null, false);
      ((TextView) productListLayoutView.findViewById(R.id.product_desc)).setText(desc);
      LinearLayout roomStepperList =
            (LinearLayout) productListLayoutView.findViewById(R.id.room_stepper_list);
      LazyDotLoader mImageDotLoader =
            productListLayoutView.findViewById(R.id.ldloader1);
      //load shutter image
      setWiserImage(
            (ImageView) productListLayoutView.findViewById(R.id.imgSelectedWiserRef), mImageDotLoader,
            shutterReference);

      // No room is excluded; every room with shutter functions can contribute rows.
      for (final WiserRoom room : this.mWiserConfigManager.wiserConfig.getRooms()) {
        if (room.getWiserShutterModel() != null && room.getWiserShutterModel().getFunctions().size() > 0) {
          for (final SmartFunction smartFunction : room.getWiserShutterModel().getFunctions()) {

            if (smartFunction.getReference().equals(shutterReference)) {
              View stepperProductLayoutView =
                    getLayoutInflater().inflate(R.layout.stepper_product_layout, null, false);
              TextView roomDescription = ((TextView) stepperProductLayoutView.findViewById(R.id.room_desc));
              roomDescription.setText(room.getRoomDesc());

              LinearLayout stepperView =
                    (LinearLayout) stepperProductLayoutView.findViewById(R.id.stepper_view);

              // The value shown is capped at 5. A stored quantity of 8 appears as 5, while the
              // SmartFunction keeps 8 until the stepper is moved.
              Integer componentCount = smartFunction.getQuantity();
              if (componentCount> 5) {
                componentCount = 5;
              }

              NumberStepperView numberStepperView = mQuestionUtils.createNumberStepperView(
                  "HUB", getActivity(), componentCount, 0, 5);

              // Updates the quantity on the shared SmartFunction in place, then asks the host to
              // recount.
              numberStepperView.setValueChangeListener((view, oldValue, newValue) -> {
                smartFunction.setQuantity((int) newValue);
                callBackHandler.updateFunctionCount();
              });

              stepperView.addView(numberStepperView);
              roomStepperList.addView(stepperProductLayoutView);

            }
          }
        }
      }
      // Each card is attached even when no room added a row to it.
      productListView.addView(productListLayoutView);
    }
  }

  private void createRoomsChip() {
    List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    List<String> preSelectedRooms = new ArrayList<String>();

    // Maps room ID to room type key for the function lookup in toggleRoomSelection.
    HashMap<String, String> map1 = new HashMap<>();
    // Every room gets a chip, along with an ID-to-type-key entry that setChipSelection passes on
    // to toggleRoomSelection.
    for (WiserRoom room : mWiserConfigManager.wiserConfig.getRooms()) {
      HashMap<String, String> map = new HashMap<>();
      map.put(room.getRoomDesc(), room.getRoomID());
      map1.put(room.getRoomID(), room.getRoomTypeKey());
      list.add(map);
      // Three cases: a model with functions is pre-selected and recorded as true, a null model is
      // recorded as false, and a non-null empty model is neither pre-selected nor recorded.
      if (room.getWiserShutterModel() != null) {
        if (room.getWiserShutterModel().getFunctions().size() > 0) {
          preSelectedRooms.add(room.getRoomDesc());
          defaultChipSelectionMap.put(room.getRoomID(),true);
        }
      } else {
        defaultChipSelectionMap.put(room.getRoomID(),false);
      }
    }
    LinearLayout chipLayout = (LinearLayout) getView().findViewById(R.id.chip_rooms_Layout);
    ChipGroup roomChips = mQuestionUtils.createChipWithTag(list, WiserType.SHUTTER.toString(),getActivity());
    chipLayout.addView(roomChips);
    setChipSelection(list,roomChips,preSelectedRooms,map1);
  }

  private void setChipSelection(List<HashMap<String,String>> list,ChipGroup roomChipsList,List<String> preSelectedRooms,HashMap<String, String> rooMkeyMap) {
    roomChipsList.setSingleSelection(false);
    for (int i = 0; i < list.size(); i++) {
      HashMap<String, String> item = list.get(i);
      Object key = item.keySet().toArray()[0];
      String description = (String) key;

      // Chips are assumed to be in the same order as list, so child i belongs to entry i.
      final Chip selectedRadioBtn = (Chip) roomChipsList.getChildAt(i);

      if(preSelectedRooms.contains(description)){
        selectedRadioBtn.setClickable(true);
        selectedRadioBtn.setCheckable(true);
        // The chip is checked before its listener is attached, so the initial selection does not
        // toggle the room or touch the gang-reset set.
        roomChipsList.check(selectedRadioBtn.getId());
      }

      selectedRadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          String roomSelected = (String) selectedRadioBtn.getText();
          // The room's model is flipped first, then the new checked state is compared with the one
          // recorded at build time.
          toggleRoomSelection(roomSelected, (String) selectedRadioBtn.getTag(),rooMkeyMap);
          checkGangResetCondition((String) selectedRadioBtn.getTag(),isChecked);
        }
      });
    }
  }

  /**
   * When the checked state equals the initial one, the room is removed from the gang-reset set;
   * otherwise it is added. For example, a room that started with functions is added when unticked
   * (true != false) and removed again when ticked.
   */
  private void checkGangResetCondition(String roomId,boolean isChecked){
    if(Boolean.TRUE.equals(defaultChipSelectionMap.get(roomId)) == isChecked) {
      mWiserConfigManager.removeGangResetRoomIdsShutter(roomId);
    } else {
      mWiserConfigManager.addGangResetRoomIdsShutter(roomId);
    }
  }

  /**
   * Flips the room's shutter model regardless of the checked state. A missing or empty model is
   * replaced with functions looked up by the room's type key, range and colour, and one with
   * functions is cleared. The product rows are then rebuilt from scratch.
   */
  private void toggleRoomSelection(final String roomSelected, final String roomID, HashMap<String, String> allRoomMap) {
    for (WiserRoom room : mWiserConfigManager.wiserConfig.getRooms()) {
      if(room.getRoomID().equals(roomID)) {
        if (room.getWiserShutterModel() == null || room.getWiserShutterModel().getFunctions().size() == 0) {
          WiserShutterModel wiserShutterModel = new WiserShutterModel();

          // The type key comes from the map built in createRoomsChip. Unlike the security lookup,
          // no offer type or optional flag is passed.
          List<SmartFunction> smartFunctionList =
              mWiserConfigManager.getWiserShutterSmartFunctions(allRoomMap.get(room.getRoomID()), room.getRangeID(),
                                                                room.getColorID());

          wiserShutterModel.setFunctions(smartFunctionList);
          room.setWiserShutterModel(wiserShutterModel);

        } else {
          room.setWiserShutterModel(null);
        }
      }
    }
    // The host is notified before the cards are rebuilt. The container is emptied first because
    // addProductListView only appends.
    callBackHandler.updateFunctionCount();
    productListView.removeAllViews();
    addProductListView();
  }

  /**
   * The URL is WISER_IMAGE_URL with the reference appended directly. The dot loader is hidden
   * before Glide starts loading.
   */
  public  void setWiserImage(ImageView imgSelectedWiserRef, LazyDotLoader shutterImageDotLoader, String reference) {
    String url = EndPointMapper.WISER_IMAGE_URL + reference;
    shutterImageDotLoader.setVisibility(View.GONE);
    Glide.with(getActivity().getBaseContext()).load(url).into(imgSelectedWiserRef);
  }
}
