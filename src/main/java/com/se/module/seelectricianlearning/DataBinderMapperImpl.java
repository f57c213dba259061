/*
 * Translates between layout resources, root-view tags and generated binding classes for the twelve
 * data-binding layouts listed here. getDataBinder first maps an R.layout id to a private index
 * from 1 to 12 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected "layout/<name>_0" string before constructing the matching BindingImpl. getLayoutId goes
 * the other way, turning such a tag back into its R.layout id, and convertBrIdToString turns a
 * variable id into its name. collectDependencies hands back the base-adapters mapper so ids
 * outside these tables can be resolved there.
 */
package com.se.module.seelectricianlearning;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianlearning.databinding.SeelectricianlearningChooseLanguageDialogFragmentBindingImpl;
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningEarnPointDialogFragmentBindingImpl;
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningFilterByTopicFragmentBindingImpl;
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningFilterByTopicRowItemBindingImpl;
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningInternetNotAvailableBindingImpl;
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningLearningFragmentBindingImpl;
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningSearchFragmentBindingImpl;
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningTechnicalErrorDialogFragmentBindingImpl;
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningUserMobileNumberDialogFragmentBindingImpl;
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningVideoDialogFragmentBindingImpl;
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningWelcomeBonusDialogFragmentBindingImpl;
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningYoutubePlayerFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static tables filled once at class load, so instances carry nothing of their
 * own and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout is not one of these twelve.
   */
  private static final int LAYOUT_SEELECTRICIANLEARNINGCHOOSELANGUAGEDIALOGFRAGMENT = 1;

  private static final int LAYOUT_SEELECTRICIANLEARNINGEARNPOINTDIALOGFRAGMENT = 2;

  private static final int LAYOUT_SEELECTRICIANLEARNINGFILTERBYTOPICFRAGMENT = 3;

  private static final int LAYOUT_SEELECTRICIANLEARNINGFILTERBYTOPICROWITEM = 4;

  private static final int LAYOUT_SEELECTRICIANLEARNINGINTERNETNOTAVAILABLE = 5;

  private static final int LAYOUT_SEELECTRICIANLEARNINGLEARNINGFRAGMENT = 6;

  private static final int LAYOUT_SEELECTRICIANLEARNINGSEARCHFRAGMENT = 7;

  private static final int LAYOUT_SEELECTRICIANLEARNINGTECHNICALERRORDIALOGFRAGMENT = 8;

  private static final int LAYOUT_SEELECTRICIANLEARNINGUSERMOBILENUMBERDIALOGFRAGMENT = 9;

  private static final int LAYOUT_SEELECTRICIANLEARNINGVIDEODIALOGFRAGMENT = 10;

  private static final int LAYOUT_SEELECTRICIANLEARNINGWELCOMEBONUSDIALOGFRAGMENT = 11;

  private static final int LAYOUT_SEELECTRICIANLEARNINGYOUTUBEPLAYERFRAGMENT = 12;

  /**
   * Keyed by R.layout resource id and valued by the private index above; sized for exactly the
   * twelve entries the static block puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianlearning_choose_language_dialog_fragment, LAYOUT_SEELECTRICIANLEARNINGCHOOSELANGUAGEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianlearning_earn_point_dialog_fragment, LAYOUT_SEELECTRICIANLEARNINGEARNPOINTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianlearning_filter_by_topic_fragment, LAYOUT_SEELECTRICIANLEARNINGFILTERBYTOPICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianlearning_filter_by_topic_row_item, LAYOUT_SEELECTRICIANLEARNINGFILTERBYTOPICROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianlearning_internet_not_available, LAYOUT_SEELECTRICIANLEARNINGINTERNETNOTAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianlearning_learning_fragment, LAYOUT_SEELECTRICIANLEARNINGLEARNINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianlearning_search_fragment, LAYOUT_SEELECTRICIANLEARNINGSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianlearning_technical_error_dialog_fragment, LAYOUT_SEELECTRICIANLEARNINGTECHNICALERRORDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianlearning_user_mobile_number_dialog_fragment, LAYOUT_SEELECTRICIANLEARNINGUSERMOBILENUMBERDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianlearning_video_dialog_fragment, LAYOUT_SEELECTRICIANLEARNINGVIDEODIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianlearning_welcome_bonus_dialog_fragment, LAYOUT_SEELECTRICIANLEARNINGWELCOMEBONUSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianlearning_youtube_player_fragment, LAYOUT_SEELECTRICIANLEARNINGYOUTUBEPLAYERFRAGMENT);
  }

  /**
   * Builds a new binding object on every call and caches nothing, so calling it twice on one view
   * yields two separate bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from elsewhere, or any id not registered above, yields 0 here and falls through
    // to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout file and variant produced it; each case below
      // accepts only its own "_0" tag and throws IllegalArgumentException, quoting the received
      // tag, for anything else.
      final Object tag = view.getTag();
      // A view without a tag throws instead of returning null, even though its layout id is one
      // this mapper knows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.seelectricianlearning_search_fragment maps to 7, its view must carry the
      // tag "layout/seelectricianlearning_search_fragment_0", and the result is a new
      // SeelectricianlearningSearchFragmentBindingImpl built on that view.
      switch(localizedLayoutId) {
        case  LAYOUT_SEELECTRICIANLEARNINGCHOOSELANGUAGEDIALOGFRAGMENT: {
          if ("layout/seelectricianlearning_choose_language_dialog_fragment_0".equals(tag)) {
            return new SeelectricianlearningChooseLanguageDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seelectricianlearning_choose_language_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEELECTRICIANLEARNINGEARNPOINTDIALOGFRAGMENT: {
          if ("layout/seelectricianlearning_earn_point_dialog_fragment_0".equals(tag)) {
            return new SeelectricianlearningEarnPointDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seelectricianlearning_earn_point_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEELECTRICIANLEARNINGFILTERBYTOPICFRAGMENT: {
          if ("layout/seelectricianlearning_filter_by_topic_fragment_0".equals(tag)) {
            return new SeelectricianlearningFilterByTopicFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seelectricianlearning_filter_by_topic_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEELECTRICIANLEARNINGFILTERBYTOPICROWITEM: {
          if ("layout/seelectricianlearning_filter_by_topic_row_item_0".equals(tag)) {
            return new SeelectricianlearningFilterByTopicRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seelectricianlearning_filter_by_topic_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEELECTRICIANLEARNINGINTERNETNOTAVAILABLE: {
          if ("layout/seelectricianlearning_internet_not_available_0".equals(tag)) {
            return new SeelectricianlearningInternetNotAvailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seelectricianlearning_internet_not_available is invalid. Received: " + tag);
        }
        case  LAYOUT_SEELECTRICIANLEARNINGLEARNINGFRAGMENT: {
          if ("layout/seelectricianlearning_learning_fragment_0".equals(tag)) {
            return new SeelectricianlearningLearningFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seelectricianlearning_learning_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEELECTRICIANLEARNINGSEARCHFRAGMENT: {
          if ("layout/seelectricianlearning_search_fragment_0".equals(tag)) {
            return new SeelectricianlearningSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seelectricianlearning_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEELECTRICIANLEARNINGTECHNICALERRORDIALOGFRAGMENT: {
          if ("layout/seelectricianlearning_technical_error_dialog_fragment_0".equals(tag)) {
            return new SeelectricianlearningTechnicalErrorDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seelectricianlearning_technical_error_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEELECTRICIANLEARNINGUSERMOBILENUMBERDIALOGFRAGMENT: {
          if ("layout/seelectricianlearning_user_mobile_number_dialog_fragment_0".equals(tag)) {
            return new SeelectricianlearningUserMobileNumberDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seelectricianlearning_user_mobile_number_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEELECTRICIANLEARNINGVIDEODIALOGFRAGMENT: {
          if ("layout/seelectricianlearning_video_dialog_fragment_0".equals(tag)) {
            return new SeelectricianlearningVideoDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seelectricianlearning_video_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEELECTRICIANLEARNINGWELCOMEBONUSDIALOGFRAGMENT: {
          if ("layout/seelectricianlearning_welcome_bonus_dialog_fragment_0".equals(tag)) {
            return new SeelectricianlearningWelcomeBonusDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seelectricianlearning_welcome_bonus_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEELECTRICIANLEARNINGYOUTUBEPLAYERFRAGMENT: {
          if ("layout/seelectricianlearning_youtube_player_fragment_0".equals(tag)) {
            return new SeelectricianlearningYoutubePlayerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seelectricianlearning_youtube_player_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the lookup table, since every index from 1 to 12 has a
    // case that returns or throws; null tells the caller this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Variant for layouts whose root yields several views; a null or empty array returns null
    // before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a null tag throws; no case here
    // builds a binding, so every call that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unregistered tag both give 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/seelectricianlearning_learning_fragment_0" returns
    // R.layout.seelectricianlearning_learning_fragment; a miss gives a null Integer, which the
    // conditional turns into 0 rather than unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a BR variable id into its name; the id is not checked against any range first.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids absent from InnerBrLookup, such as 12 or any negative
    // id, and that null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added: the base-adapters mapper from the
    // data-binding library, so the layouts and ids it covers can also be resolved.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the name table is built only when convertBrIdToString first reads sKeys,
   * following the Java rule that a nested class is initialized on first use.
   */
  private static class InnerBrLookup {
    /**
     * Twelve names at ids 0 to 11, in alphabetical order after _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "chooseLanguageDialogViewModel");
      sKeys.put(2, "earnPointDialogViewModel");
      sKeys.put(3, "filterByTopicModel");
      sKeys.put(4, "filterByTopicViewModel");
      sKeys.put(5, "learningViewModel");
      sKeys.put(6, "navigationHostViewModel");
      sKeys.put(7, "searchViewModel");
      sKeys.put(8, "userMobileNumberDialogViewModel");
      sKeys.put(9, "videoDialogViewModel");
      sKeys.put(10, "welcomeBonusDialogViewModel");
      sKeys.put(11, "youtubePlayerViewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId; its keys are the same tag strings
   * getDataBinder compares against, so adding or renaming a layout means changing both places
   * together to keep the two directions matching.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Example: the tag for the video dialog maps back to
      // R.layout.seelectricianlearning_video_dialog_fragment, the key that
      // INTERNAL_LAYOUT_ID_LOOKUP turns into index 10.
      sKeys.put("layout/seelectricianlearning_choose_language_dialog_fragment_0", R.layout.seelectricianlearning_choose_language_dialog_fragment);
      sKeys.put("layout/seelectricianlearning_earn_point_dialog_fragment_0", R.layout.seelectricianlearning_earn_point_dialog_fragment);
      sKeys.put("layout/seelectricianlearning_filter_by_topic_fragment_0", R.layout.seelectricianlearning_filter_by_topic_fragment);
      sKeys.put("layout/seelectricianlearning_filter_by_topic_row_item_0", R.layout.seelectricianlearning_filter_by_topic_row_item);
      sKeys.put("layout/seelectricianlearning_internet_not_available_0", R.layout.seelectricianlearning_internet_not_available);
      sKeys.put("layout/seelectricianlearning_learning_fragment_0", R.layout.seelectricianlearning_learning_fragment);
      sKeys.put("layout/seelectricianlearning_search_fragment_0", R.layout.seelectricianlearning_search_fragment);
      sKeys.put("layout/seelectricianlearning_technical_error_dialog_fragment_0", R.layout.seelectricianlearning_technical_error_dialog_fragment);
      sKeys.put("layout/seelectricianlearning_user_mobile_number_dialog_fragment_0", R.layout.seelectricianlearning_user_mobile_number_dialog_fragment);
      sKeys.put("layout/seelectricianlearning_video_dialog_fragment_0", R.layout.seelectricianlearning_video_dialog_fragment);
      sKeys.put("layout/seelectricianlearning_welcome_bonus_dialog_fragment_0", R.layout.seelectricianlearning_welcome_bonus_dialog_fragment);
      sKeys.put("layout/seelectricianlearning_youtube_player_fragment_0", R.layout.seelectricianlearning_youtube_player_fragment);
    }
  }
}
