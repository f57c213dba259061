/*
 * Binds a video dialog layout to a VideoDialogViewModel. It resolves the layout's views into
 * fields, watches six observables on the view model, and pushes their values into the text,
 * drawables and visibility of those views. Changes arrive through setVideoDialogViewModel or
 * onFieldChange, which only OR bits into mDirtyFlags under a lock and then request a rebind.
 * executeBindings later snapshots and clears those bits, re-reads only the observables whose bits
 * are set, re-registers listeners on them and writes only the affected views. The low byte of the
 * flag word holds input bits, and higher bits are set locally during a pass to record which branch
 * of each condition was taken.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianlearning.BR;
import com.se.module.seelectricianlearning.R;

public class SeelectricianlearningVideoDialogFragmentBindingImpl extends SeelectricianlearningVideoDialogFragmentBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that carries no binding expression to its slot in the bindings array, so
     * mapBindings can place it there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 to 26 are filled from this table; slots 0 to 12 hold the views that take bound
        // values. Together they make the 27 slots requested in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogParentCardView, 13);
        sViewsWithIds.put(R.id.dialog_first_cl, 14);
        sViewsWithIds.put(R.id.dialog_thumbnail_iv, 15);
        sViewsWithIds.put(R.id.dialog_favorite_cl, 16);
        sViewsWithIds.put(R.id.dialog_second_sv, 17);
        sViewsWithIds.put(R.id.dialog_second_cl, 18);
        sViewsWithIds.put(R.id.dialog_divider_Iv, 19);
        sViewsWithIds.put(R.id.dialog_third_cl, 20);
        sViewsWithIds.put(R.id.dialog_earn_tv, 21);
        sViewsWithIds.put(R.id.dialog_points_tv, 22);
        sViewsWithIds.put(R.id.dialog_rewards_points_tv, 23);
        sViewsWithIds.put(R.id.dialog_media_play_cl, 24);
        sViewsWithIds.put(R.id.dialog_close_cl, 25);
        sViewsWithIds.put(R.id.dialog_close_iv, 26);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * These three views, in slots 7, 9 and 11, have no id of their own, so they are kept here
     * rather than in the superclass; executeBindings only ever changes their visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;

    /**
     * Resolves the view tree under root into a 27-slot array, then hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public SeelectricianlearningVideoDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 6 passed to super is the number of observable slots this binding watches,
     * matching cases 0 to 5 in onFieldChange. Every cast depends on the slot numbers agreeing with
     * sViewsWithIds and the layout, so reordering views in the layout requires these indices to
     * change with it.
     */
    private SeelectricianlearningVideoDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ScrollView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on bound views so they no longer hold layout markers once their slots
        // have been resolved.
        this.dialogDescriptionTv.setTag(null);
        this.dialogEarnPointsIv.setTag(null);
        this.dialogEarnPointsTv.setTag(null);
        this.dialogEarnedPointsTv.setTag(null);
        this.dialogFavoriteIv.setTag(null);
        this.dialogMediaPlayIv.setTag(null);
        this.dialogTitleTv.setTag(null);
        this.dialogVideoDurationIv.setTag(null);
        this.dialogVideoDurationTv.setTag(null);
        // Slots 11, 7 and 9 have no superclass field, so they are cast and stored locally before
        // their tags are cleared.
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Slot 0 is the root ConstraintLayout.
        this.videoDialogParentCl.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // Marks every input dirty so the first executeBindings pass writes all views, even before
        // a view model is set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80. Every mask tested in executeBindings includes 0x80, so a full pass
     * re-reads every observable; the flags are replaced rather than ORed because 0x80 already
     * covers all the others.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit, input or leftover, is set. The read is done under the
     * same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the videoDialogViewModel variable id; for any other id it returns false and
     * changes nothing, letting the caller know the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.videoDialogViewModel == variableId) {
            setVideoDialogViewModel((com.se.module.seelectricianlearning.learning.viewmodel.VideoDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoDialogViewModel(@Nullable com.se.module.seelectricianlearning.learning.viewmodel.VideoDialogViewModel VideoDialogViewModel) {
        this.mVideoDialogViewModel = VideoDialogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.videoDialogViewModel);
        super.requestRebind();
    }

    /**
     * Routes a change from one of the six registered observables by the slot number it was
     * registered under in executeBindings; slot N sets bit 1<<N. An unknown slot returns false, so
     * no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoDialogViewModelVideoDurationLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVideoDialogViewModelVideoDetailsLiveData((androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.VideoDetails>) object, fieldId);
            case 2 :
                return onChangeVideoDialogViewModelIsRewardSchemeEnabledLiveData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVideoDialogViewModelVideoDescriptionLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVideoDialogViewModelIsFavoriteLiveData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVideoDialogViewModelRewardPointLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, video duration. Like the other five handlers, it reacts only to a whole-object
     * change (BR._all), sets its own dirty bit under the lock and returns true so a rebind
     * follows; any other field id is ignored.
     */
    private boolean onChangeVideoDialogViewModelVideoDurationLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VideoDialogViewModelVideoDurationLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, video details; bit 0x2 drives the title and both points texts.
     */
    private boolean onChangeVideoDialogViewModelVideoDetailsLiveData(androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.VideoDetails> VideoDialogViewModelVideoDetailsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the reward-scheme ObservableBoolean; bit 0x4 drives three drawables and, through the
     * reward-point checks, three visibilities.
     */
    private boolean onChangeVideoDialogViewModelIsRewardSchemeEnabledLiveData(androidx.databinding.ObservableBoolean VideoDialogViewModelIsRewardSchemeEnabledLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, description text; bit 0x8.
     */
    private boolean onChangeVideoDialogViewModelVideoDescriptionLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VideoDialogViewModelVideoDescriptionLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, favorite flag; bit 0x10 drives the favorite icon only.
     */
    private boolean onChangeVideoDialogViewModelIsFavoriteLiveData(androidx.databinding.ObservableBoolean VideoDialogViewModelIsFavoriteLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, reward points; bit 0x20 falls inside mask 0xe4, so a points change re-runs the
     * reward-scheme block and the visibility decisions.
     */
    private boolean onChangeVideoDialogViewModelRewardPointLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoDialogViewModelRewardPointLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass: it reads the values needed for the dirty inputs, then writes them to
     * views in a second phase. Locals keep their defaults (null, 0, false) when their block is
     * skipped or the view model is null, which the writes then apply.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoDialogViewModelVideoDurationLiveDataGetValue = null;
        com.se.module.seelectricianlearning.learning.models.VideoDetails videoDialogViewModelVideoDetailsLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoDialogViewModelRewardPointLiveData = null;
        androidx.databinding.ObservableBoolean videoDialogViewModelIsFavoriteLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoDialogViewModelVideoDurationLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoDialogViewModelVideoDescriptionLiveData = null;
        androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.VideoDetails> videoDialogViewModelVideoDetailsLiveData = null;
        androidx.databinding.ObservableBoolean videoDialogViewModelIsRewardSchemeEnabledLiveData = null;
        java.lang.String videoDialogViewModelVideoDescriptionLiveDataGetValue = null;
        int videoDialogViewModelRewardSchemeEnabledPointsNotZeroViewVISIBLEViewGONE = 0;
        boolean videoDialogViewModelIsRewardSchemeEnabledLiveDataGet = false;
        android.graphics.drawable.Drawable dialogMediaPlayIvAndroidDrawableSeelectricianlearningDialogMediaPlayerPlayrunDialogMediaPlayIvAndroidDrawableSeelectricianlearningMediaPlayerPlayrunBlack = null;
        // Reads the view-model field once, so the whole pass uses one instance even if the setter
        // runs concurrently.
        com.se.module.seelectricianlearning.learning.viewmodel.VideoDialogViewModel videoDialogViewModel = mVideoDialogViewModel;
        android.graphics.drawable.Drawable dialogFavoriteIvAndroidDrawableSeelectricianlearningStarPlainDialogFavoriteIvAndroidDrawableSeelectricianlearningRemoveFavorite = null;
        android.graphics.drawable.Drawable dialogEarnPointsIvAndroidDrawableSeelectricianlearningGiftDialogEarnPointsIvAndroidDrawableSeelectricianlearningNotificationOkStroke = null;
        int videoDialogViewModelRewardSchemeDisabledPointsZeroViewVISIBLEViewGONE = 0;
        java.lang.String videoDialogViewModelVideoDetailsLiveDataGetValueGetPoints = null;
        boolean videoDialogViewModelIsFavoriteLiveDataGet = false;
        java.lang.String videoDialogViewModelVideoDetailsLiveDataGetValueGetTitle = null;
        boolean videoDialogViewModelIsRewardSchemeEnabledLiveDataGetBoolean1 = false;
        int videoDialogViewModelRewardPointLiveDataGetValue = 0;
        android.graphics.drawable.Drawable dialogVideoDurationIvAndroidDrawableSeelectricianlearningTimeChronometerDialogVideoDurationIvAndroidDrawableSeelectricianlearningTimeChronoMeter = null;
        java.lang.Integer videoDialogViewModelRewardPointLiveDataGetValue1 = null;
        boolean videoDialogViewModelRewardPointLiveDataGetValueNotZero = false;
        boolean videoDialogViewModelRewardPointLiveDataGetValueZero = false;
        boolean videoDialogViewModelRewardSchemeDisabledPointsZero = false;
        boolean videoDialogViewModelRewardSchemeEnabledPointsNotZero = false;
        boolean videoDialogViewModelRewardSchemeDisabledPointsNotZero = false;
        int videoDialogViewModelRewardSchemeDisabledPointsNotZeroViewVISIBLEViewGONE = 0;

        // 0xff covers all eight input bits; the reward-point block below sits outside this test
        // because it is gated only by branch bits set inside it.
        if ((dirtyFlags & 0xffL) != 0) {


                // Mask 0xc1 means invalidate-all, a new view model, or a duration change.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (videoDialogViewModel != null) {
                            // read VideoDialogViewModel.videoDurationLiveData
                            videoDialogViewModelVideoDurationLiveData = videoDialogViewModel.getVideoDurationLiveData();
                        }
                        // Re-registers slot 0 on the current LiveData before reading it, dropping
                        // any listener on a previous instance; when the view model is null this
                        // registers null and the duration text becomes null.
                        updateLiveDataRegistration(0, videoDialogViewModelVideoDurationLiveData);


                        if (videoDialogViewModelVideoDurationLiveData != null) {
                            // read VideoDialogViewModel.videoDurationLiveData.getValue()
                            videoDialogViewModelVideoDurationLiveDataGetValue = videoDialogViewModelVideoDurationLiveData.getValue();
                        }
                }
                // Mask 0xc2 covers details; one VideoDetails value supplies both the title and the
                // points string.
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (videoDialogViewModel != null) {
                            // read VideoDialogViewModel.videoDetailsLiveData
                            videoDialogViewModelVideoDetailsLiveData = videoDialogViewModel.getVideoDetailsLiveData();
                        }
                        // Registers the details LiveData in slot 1; if it or its value is null,
                        // the title and points stay null and the views are written with null.
                        updateLiveDataRegistration(1, videoDialogViewModelVideoDetailsLiveData);


                        if (videoDialogViewModelVideoDetailsLiveData != null) {
                            // read VideoDialogViewModel.videoDetailsLiveData.getValue()
                            videoDialogViewModelVideoDetailsLiveDataGetValue = videoDialogViewModelVideoDetailsLiveData.getValue();
                        }


                        // getPoints is used as a String and is written unchanged to two text views
                        // below.
                        if (videoDialogViewModelVideoDetailsLiveDataGetValue != null) {
                            // read VideoDialogViewModel.videoDetailsLiveData.getValue().getPoints()
                            videoDialogViewModelVideoDetailsLiveDataGetValueGetPoints = videoDialogViewModelVideoDetailsLiveDataGetValue.getPoints();
                            // read VideoDialogViewModel.videoDetailsLiveData.getValue().getTitle()
                            videoDialogViewModelVideoDetailsLiveDataGetValueGetTitle = videoDialogViewModelVideoDetailsLiveDataGetValue.getTitle();
                        }
                }
                // Mask 0xe4 includes reward points (0x20) as well as the scheme flag, because the
                // visibility rules combine both values.
                if ((dirtyFlags & 0xe4L) != 0) {
                        if (videoDialogViewModel != null) {
                            // read VideoDialogViewModel.isRewardSchemeEnabledLiveData
                            videoDialogViewModelIsRewardSchemeEnabledLiveData = videoDialogViewModel.isRewardSchemeEnabledLiveData();
                        }
                        // updateRegistration is used here instead of the LiveData variant because
                        // this value is an ObservableBoolean.
                        updateRegistration(2, videoDialogViewModelIsRewardSchemeEnabledLiveData);


                        if (videoDialogViewModelIsRewardSchemeEnabledLiveData != null) {
                            // read VideoDialogViewModel.isRewardSchemeEnabledLiveData.get()
                            videoDialogViewModelIsRewardSchemeEnabledLiveDataGet = videoDialogViewModelIsRewardSchemeEnabledLiveData.get();
                        }
                    // Mask 0xc4 excludes bit 0x20, so a change to reward points alone does not
                    // reload the three drawables. The bits ORed here only record which branch was
                    // taken.
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(videoDialogViewModelIsRewardSchemeEnabledLiveDataGet) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // Bit 0x20000 (scheme on) later makes the reward-point block compute the
                    // non-zero test; 0x10000 records the off branch.
                    if((dirtyFlags & 0xe4L) != 0) {
                        if(videoDialogViewModelIsRewardSchemeEnabledLiveDataGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                    // Picks each of the three icons by the scheme flag; true selects the first
                    // resource named in each ternary. AppCompatResources loads them with the
                    // view's own context.
                    if((dirtyFlags & 0xc4L) != 0) {
                        // read videoDialogViewModel.isRewardSchemeEnabledLiveData.get() ? @drawable/seelectricianlearning_gift : @drawable/seelectricianlearning_notification_ok_stroke
                        dialogEarnPointsIvAndroidDrawableSeelectricianlearningGiftDialogEarnPointsIvAndroidDrawableSeelectricianlearningNotificationOkStroke = androidx.appcompat.content.res.AppCompatResources.getDrawable(dialogEarnPointsIv.getContext(), (videoDialogViewModelIsRewardSchemeEnabledLiveDataGet) ? (R.drawable.seelectricianlearning_gift) : (R.drawable.seelectricianlearning_notification_ok_stroke));
                        // read videoDialogViewModel.isRewardSchemeEnabledLiveData.get() ? @drawable/seelectricianlearning_time_chronometer : @drawable/seelectricianlearning_time_chrono_meter
                        dialogVideoDurationIvAndroidDrawableSeelectricianlearningTimeChronometerDialogVideoDurationIvAndroidDrawableSeelectricianlearningTimeChronoMeter = androidx.appcompat.content.res.AppCompatResources.getDrawable(dialogVideoDurationIv.getContext(), (videoDialogViewModelIsRewardSchemeEnabledLiveDataGet) ? (R.drawable.seelectricianlearning_time_chronometer) : (R.drawable.seelectricianlearning_time_chrono_meter));
                        // read videoDialogViewModel.isRewardSchemeEnabledLiveData.get() ? @drawable/seelectricianlearning_dialog_media_player_playrun : @drawable/seelectricianlearning_media_player_playrun_black
                        dialogMediaPlayIvAndroidDrawableSeelectricianlearningDialogMediaPlayerPlayrunDialogMediaPlayIvAndroidDrawableSeelectricianlearningMediaPlayerPlayrunBlack = androidx.appcompat.content.res.AppCompatResources.getDrawable(dialogMediaPlayIv.getContext(), (videoDialogViewModelIsRewardSchemeEnabledLiveDataGet) ? (R.drawable.seelectricianlearning_dialog_media_player_playrun) : (R.drawable.seelectricianlearning_media_player_playrun_black));
                    }
                    // Holds the negated scheme flag, true when the scheme is off; it feeds two of
                    // the three visibility rules.
                    videoDialogViewModelIsRewardSchemeEnabledLiveDataGetBoolean1 = (videoDialogViewModelIsRewardSchemeEnabledLiveDataGet) == (false);

                        // When the scheme is off, 0x2000 and 0x2000000 open the reward-point block
                        // and request the zero test as well as the non-zero test. When it is on,
                        // only 0x20000 opens that block.
                        if((dirtyFlags & 0xe4L) != 0) {
                                if(videoDialogViewModelIsRewardSchemeEnabledLiveDataGetBoolean1) {
                                        dirtyFlags |= 0x2000L;
                                        dirtyFlags |= 0x2000000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000L;
                                        dirtyFlags |= 0x1000000L;
                                }
                        }
                }
                // Mask 0xc8 covers the description LiveData, registered in slot 3; a null value
                // clears the text.
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (videoDialogViewModel != null) {
                            // read VideoDialogViewModel.videoDescriptionLiveData
                            videoDialogViewModelVideoDescriptionLiveData = videoDialogViewModel.getVideoDescriptionLiveData();
                        }
                        updateLiveDataRegistration(3, videoDialogViewModelVideoDescriptionLiveData);


                        if (videoDialogViewModelVideoDescriptionLiveData != null) {
                            // read VideoDialogViewModel.videoDescriptionLiveData.getValue()
                            videoDialogViewModelVideoDescriptionLiveDataGetValue = videoDialogViewModelVideoDescriptionLiveData.getValue();
                        }
                }
                // Mask 0xd0 covers the favorite flag, registered in slot 4.
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (videoDialogViewModel != null) {
                            // read VideoDialogViewModel.isFavoriteLiveData
                            videoDialogViewModelIsFavoriteLiveData = videoDialogViewModel.isFavoriteLiveData();
                        }
                        updateRegistration(4, videoDialogViewModelIsFavoriteLiveData);


                        if (videoDialogViewModelIsFavoriteLiveData != null) {
                            // read VideoDialogViewModel.isFavoriteLiveData.get()
                            videoDialogViewModelIsFavoriteLiveDataGet = videoDialogViewModelIsFavoriteLiveData.get();
                        }
                    // The 0x200 and 0x100 bits only record the branch; the drawable itself is
                    // chosen just below.
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(videoDialogViewModelIsFavoriteLiveDataGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read videoDialogViewModel.isFavoriteLiveData.get() ? @drawable/seelectricianlearning_star_plain : @drawable/seelectricianlearning_remove_favorite
                    dialogFavoriteIvAndroidDrawableSeelectricianlearningStarPlainDialogFavoriteIvAndroidDrawableSeelectricianlearningRemoveFavorite = androidx.appcompat.content.res.AppCompatResources.getDrawable(dialogFavoriteIv.getContext(), (videoDialogViewModelIsFavoriteLiveDataGet) ? (R.drawable.seelectricianlearning_star_plain) : (R.drawable.seelectricianlearning_remove_favorite));
                }
        }

        // Runs only when the scheme block recorded a branch this pass, so points are fetched only
        // when a visibility decision needs them. safeUnbox turns a null Integer into 0, so missing
        // points count as zero.
        if ((dirtyFlags & 0x2022000L) != 0) {



                        // Registering slot 5 happens here rather than in the 0xff block, so the
                        // points LiveData is watched only once a scheme branch has asked for it.
                        if (videoDialogViewModel != null) {
                            // read VideoDialogViewModel.rewardPointLiveData
                            videoDialogViewModelRewardPointLiveData = videoDialogViewModel.getRewardPointLiveData();
                        }
                        updateLiveDataRegistration(5, videoDialogViewModelRewardPointLiveData);


                        if (videoDialogViewModelRewardPointLiveData != null) {
                            // read VideoDialogViewModel.rewardPointLiveData.getValue()
                            videoDialogViewModelRewardPointLiveDataGetValue1 = videoDialogViewModelRewardPointLiveData.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(VideoDialogViewModel.rewardPointLiveData.getValue())
                        videoDialogViewModelRewardPointLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoDialogViewModelRewardPointLiveDataGetValue1);
                    // The non-zero test is needed in both scheme states. For example, with the
                    // scheme on and 5 points, bit 0x20000 is set, this test yields true, and the
                    // zero test below is skipped and stays false.
                    if((dirtyFlags & 0x2020000L) != 0) {
                        // read (ViewDataBinding.safeUnbox(VideoDialogViewModel.rewardPointLiveData.getValue())) != (0)
                        videoDialogViewModelRewardPointLiveDataGetValueNotZero = (videoDialogViewModelRewardPointLiveDataGetValue) != (0);
                    }
                    // The zero test is needed only when the scheme is off, the one case where the
                    // zero-points message can show.
                    if((dirtyFlags & 0x2000L) != 0) {
                        // read (ViewDataBinding.safeUnbox(VideoDialogViewModel.rewardPointLiveData.getValue())) == (0)
                        videoDialogViewModelRewardPointLiveDataGetValueZero = (videoDialogViewModelRewardPointLiveDataGetValue) == (0);
                    }
        }
        // Three exclusive rules decide visibility. With the scheme off and points 0, only the
        // first rule is true, so slot 11 is VISIBLE while slots 7 and 9 are GONE. With the scheme
        // on and points 0, all three rules are false and all three views are GONE.
        if ((dirtyFlags & 0xe4L) != 0) {

                // reward scheme off and no points
                videoDialogViewModelRewardSchemeDisabledPointsZero = videoDialogViewModelIsRewardSchemeEnabledLiveDataGetBoolean1 && videoDialogViewModelRewardPointLiveDataGetValueZero;
                // reward scheme on and points available
                videoDialogViewModelRewardSchemeEnabledPointsNotZero = videoDialogViewModelIsRewardSchemeEnabledLiveDataGet && videoDialogViewModelRewardPointLiveDataGetValueNotZero;
                // reward scheme off but points available
                videoDialogViewModelRewardSchemeDisabledPointsNotZero = videoDialogViewModelIsRewardSchemeEnabledLiveDataGetBoolean1 && videoDialogViewModelRewardPointLiveDataGetValueNotZero;
                // These bits only record each rule's outcome; the visibility values are computed
                // directly from the booleans below.
                if(videoDialogViewModelRewardSchemeDisabledPointsZero) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                if(videoDialogViewModelRewardSchemeEnabledPointsNotZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                if(videoDialogViewModelRewardSchemeDisabledPointsNotZero) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }

                // Visibility uses GONE rather than INVISIBLE, so hidden views take no layout
                // space.
                videoDialogViewModelRewardSchemeDisabledPointsZeroViewVISIBLEViewGONE = ((videoDialogViewModelRewardSchemeDisabledPointsZero) ? (View.VISIBLE) : (View.GONE));
                videoDialogViewModelRewardSchemeEnabledPointsNotZeroViewVISIBLEViewGONE = ((videoDialogViewModelRewardSchemeEnabledPointsNotZero) ? (View.VISIBLE) : (View.GONE));
                videoDialogViewModelRewardSchemeDisabledPointsNotZeroViewVISIBLEViewGONE = ((videoDialogViewModelRewardSchemeDisabledPointsNotZero) ? (View.VISIBLE) : (View.GONE));
        }
        // Each write below is gated by the same mask as the read that produced its value, so a
        // view is touched only when its source may have changed.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogDescriptionTv, videoDialogViewModelVideoDescriptionLiveDataGetValue);
        }
        // All three icons depend only on the scheme flag and are written together.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dialogEarnPointsIv, dialogEarnPointsIvAndroidDrawableSeelectricianlearningGiftDialogEarnPointsIvAndroidDrawableSeelectricianlearningNotificationOkStroke);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dialogMediaPlayIv, dialogMediaPlayIvAndroidDrawableSeelectricianlearningDialogMediaPlayerPlayrunDialogMediaPlayIvAndroidDrawableSeelectricianlearningMediaPlayerPlayrunBlack);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dialogVideoDurationIv, dialogVideoDurationIvAndroidDrawableSeelectricianlearningTimeChronometerDialogVideoDurationIvAndroidDrawableSeelectricianlearningTimeChronoMeter);
        }
        // The same points string goes to both the earn-points and earned-points text views.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogEarnPointsTv, videoDialogViewModelVideoDetailsLiveDataGetValueGetPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogEarnedPointsTv, videoDialogViewModelVideoDetailsLiveDataGetValueGetPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitleTv, videoDialogViewModelVideoDetailsLiveDataGetValueGetTitle);
        }
        // Favorite flag true selects star_plain, and false selects remove_favorite.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dialogFavoriteIv, dialogFavoriteIvAndroidDrawableSeelectricianlearningStarPlainDialogFavoriteIvAndroidDrawableSeelectricianlearningRemoveFavorite);
        }
        // A null duration, from a missing view model or empty LiveData, clears the duration text.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogVideoDurationTv, videoDialogViewModelVideoDurationLiveDataGetValue);
        }
        // Slot 11 shows for scheme off with zero points, slot 7 for scheme on with points, and
        // slot 9 for scheme off with points.
        if ((dirtyFlags & 0xe4L) != 0) {

            this.mboundView11.setVisibility(videoDialogViewModelRewardSchemeDisabledPointsZeroViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(videoDialogViewModelRewardSchemeEnabledPointsNotZeroViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(videoDialogViewModelRewardSchemeDisabledPointsNotZeroViewVISIBLEViewGONE);
        }
    }
    // dirty flag: bits 0-5 the view model's observables, bit 6 videoDialogViewModel, bit 7 invalidate all;
    // higher bits record the branches taken in executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
