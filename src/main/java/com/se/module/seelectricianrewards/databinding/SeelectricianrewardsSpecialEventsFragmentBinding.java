/*
 * Describes the data-bound special events fragment layout: an abstract ViewDataBinding that
 * exposes the header, the no-internet panel, progress bar, event image and text, and four upload
 * sections. Three of those sections are nested bindings and notes is a plain view. A concrete
 * subclass supplies every view through the protected constructor and implements the setter for the
 * main activity view model. Every inflate and bind overload ends in the ViewDataBinding base,
 * keyed by R.layout.seelectricianrewards_special_events_fragment. The non-deprecated overloads
 * fill in DataBindingUtil's default component, and the deprecated ones let the caller pass one.
 * The view model is the only bindable state; it is null until a setter call stores it.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * Abstract, so inflate and bind return an instance of a concrete subclass chosen by the base
 * class, which this class only declares.
 */
public abstract class SeelectricianrewardsSpecialEventsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout constraintAudioImages;

  @NonNull
  public final LinearLayout constraintAudioLayout;

  @NonNull
  public final ConstraintLayout constraintEventDescription;

  @NonNull
  public final LinearLayout constraintHorizontalView;

  @NonNull
  public final NestedScrollView constraintNestedScrollParent;

  @NonNull
  public final ConstraintLayout constraintNotesImages;

  @NonNull
  public final LinearLayout constraintNotesLayout;

  @NonNull
  public final ConstraintLayout constraintParentLayout;

  @NonNull
  public final ConstraintLayout constraintPhotoImages;

  @NonNull
  public final LinearLayout constraintPhotoLayout;

  @NonNull
  public final ConstraintLayout constraintSubmitLayout;

  @NonNull
  public final ConstraintLayout constraintVideoImages;

  @NonNull
  public final LinearLayout constraintVideoLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollview;

  @NonNull
  public final ImageView imageEvent;

  @NonNull
  public final TextView ivAudioTick;

  @NonNull
  public final TextView ivAudios;

  @NonNull
  public final TextView ivNotes;

  @NonNull
  public final TextView ivNotesTick;

  @NonNull
  public final TextView ivPhotos;

  @NonNull
  public final TextView ivTick;

  @NonNull
  public final TextView ivVideoTick;

  @NonNull
  public final TextView ivVideos;

  /**
   * Bindings for included layouts are exposed as their own binding types, so callers reach, for
   * example, the header's children through layoutHeader.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  /**
   * Nested binding for the no-internet layout; this class only holds the reference and does not
   * show or hide it.
   */
  @NonNull
  public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAudioCount;

  @NonNull
  public final TextView tvAudios;

  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesCount;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPhotos;

  @NonNull
  public final AppCompatTextView tvUploadAction;

  @NonNull
  public final TextView tvVideoCount;

  @NonNull
  public final TextView tvVideos;

  /**
   * Audio section as a SeelectricianrewardsSpecialEventsAudioCategoryBinding, whose bind already
   * checked that its divider, upload views, list and labels exist.
   */
  @NonNull
  public final SeelectricianrewardsSpecialEventsAudioCategoryBinding uploadAudio;

  /**
   * Unlike audio, photo and video, the notes section is a plain LinearLayoutCompat and not a
   * nested binding.
   */
  @NonNull
  public final LinearLayoutCompat uploadNotes;

  @NonNull
  public final SeelectricianrewardsSpecialEventsPhotoCategoryBinding uploadPhoto;

  @NonNull
  public final SeelectricianrewardsSpecialEventsVideoCategoryBinding uploadVideo;

  @NonNull
  public final View viewNotesBorder;

  @NonNull
  public final View viewPhotoBorder;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * The ViewDataBinding base keeps the binding component, the root and the count of observable
   * local fields it tracks. The constructor only copies view references and does not validate
   * them.
   */
  protected SeelectricianrewardsSpecialEventsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, ConstraintLayout constraintAudioImages,
      LinearLayout constraintAudioLayout, ConstraintLayout constraintEventDescription,
      LinearLayout constraintHorizontalView, NestedScrollView constraintNestedScrollParent,
      ConstraintLayout constraintNotesImages, LinearLayout constraintNotesLayout,
      ConstraintLayout constraintParentLayout, ConstraintLayout constraintPhotoImages,
      LinearLayout constraintPhotoLayout, ConstraintLayout constraintSubmitLayout,
      ConstraintLayout constraintVideoImages, LinearLayout constraintVideoLayout,
      HorizontalScrollView horizontalScrollview, ImageView imageEvent, TextView ivAudioTick,
      TextView ivAudios, TextView ivNotes, TextView ivNotesTick, TextView ivPhotos, TextView ivTick,
      TextView ivVideoTick, TextView ivVideos, SeelectricianrewardsHeaderBinding layoutHeader,
      SeelectricianrewardsNoInternetLayoutBinding noInternetLayout, ProgressBar progressBar,
      TextView tvAudioCount, TextView tvAudios, TextView tvEventDescription, TextView tvEventName,
      TextView tvNotes, TextView tvNotesCount, TextView tvPhotoCount, TextView tvPhotos,
      AppCompatTextView tvUploadAction, TextView tvVideoCount, TextView tvVideos,
      SeelectricianrewardsSpecialEventsAudioCategoryBinding uploadAudio,
      LinearLayoutCompat uploadNotes,
      SeelectricianrewardsSpecialEventsPhotoCategoryBinding uploadPhoto,
      SeelectricianrewardsSpecialEventsVideoCategoryBinding uploadVideo, View viewNotesBorder,
      View viewPhotoBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.constraintAudioImages = constraintAudioImages;
    this.constraintAudioLayout = constraintAudioLayout;
    this.constraintEventDescription = constraintEventDescription;
    this.constraintHorizontalView = constraintHorizontalView;
    this.constraintNestedScrollParent = constraintNestedScrollParent;
    this.constraintNotesImages = constraintNotesImages;
    this.constraintNotesLayout = constraintNotesLayout;
    this.constraintParentLayout = constraintParentLayout;
    this.constraintPhotoImages = constraintPhotoImages;
    this.constraintPhotoLayout = constraintPhotoLayout;
    this.constraintSubmitLayout = constraintSubmitLayout;
    this.constraintVideoImages = constraintVideoImages;
    this.constraintVideoLayout = constraintVideoLayout;
    this.horizontalScrollview = horizontalScrollview;
    this.imageEvent = imageEvent;
    this.ivAudioTick = ivAudioTick;
    this.ivAudios = ivAudios;
    this.ivNotes = ivNotes;
    this.ivNotesTick = ivNotesTick;
    this.ivPhotos = ivPhotos;
    this.ivTick = ivTick;
    this.ivVideoTick = ivVideoTick;
    this.ivVideos = ivVideos;
    this.layoutHeader = layoutHeader;
    this.noInternetLayout = noInternetLayout;
    this.progressBar = progressBar;
    this.tvAudioCount = tvAudioCount;
    this.tvAudios = tvAudios;
    this.tvEventDescription = tvEventDescription;
    this.tvEventName = tvEventName;
    this.tvNotes = tvNotes;
    this.tvNotesCount = tvNotesCount;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPhotos = tvPhotos;
    this.tvUploadAction = tvUploadAction;
    this.tvVideoCount = tvVideoCount;
    this.tvVideos = tvVideos;
    this.uploadAudio = uploadAudio;
    this.uploadNotes = uploadNotes;
    this.uploadPhoto = uploadPhoto;
    this.uploadVideo = uploadVideo;
    this.viewNotesBorder = viewNotesBorder;
    this.viewPhotoBorder = viewPhotoBorder;
  }

  /**
   * Left abstract so the concrete subclass decides how storing a new model updates the bound
   * views; null is accepted.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    // Returns whatever the subclass last stored, or null if the setter was never called.
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsSpecialEventsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless the app
    // set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsSpecialEventsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Passes attachToParent and parent straight into the base class's inflation, rather than
    // inflating detached and adding the view as the view-binding classes do.
    return ViewDataBinding.<SeelectricianrewardsSpecialEventsFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_special_events_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static SeelectricianrewardsSpecialEventsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent there is nothing to attach to, so this overload always inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsSpecialEventsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach flag give the same detached root as the one-argument
    // overload, but with the caller's component.
    return ViewDataBinding.<SeelectricianrewardsSpecialEventsFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_special_events_fragment, null, false, component);
  }

  @NonNull
  public static SeelectricianrewardsSpecialEventsFragmentBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one; it must come from this
    // fragment's layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsSpecialEventsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind selects the binding class by layout id, so the cast holds only when the view
    // was inflated from this layout.
    return (SeelectricianrewardsSpecialEventsFragmentBinding)bind(component, view, R.layout.seelectricianrewards_special_events_fragment);
  }
}
