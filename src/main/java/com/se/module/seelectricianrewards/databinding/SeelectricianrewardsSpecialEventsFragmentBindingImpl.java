/*
 * Binds the special-events fragment layout to SEElectricianRewardsMainActivityViewModel, filling
 * eight views with image strings read from the view model's jsonDynamicUI LiveData. The
 * constructor maps the 45 layout slots, wraps the three upload views in their own category
 * bindings, and registers the header and no-internet included layouts as contained bindings. All
 * change tracking lives in mDirtyFlags, guarded by this. The variable setter, the LiveData and the
 * two included bindings each set a bit. executeBindings takes a snapshot of the bits, clears them,
 * walks the CountryJSON tree with a null check at every level, and pushes the resulting strings.
 * The included bindings are invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;

public class SeelectricianrewardsSpecialEventsFragmentBindingImpl extends SeelectricianrewardsSpecialEventsFragmentBinding {

    /**
     * Describes the included layouts: slot 0 (the root) hosts the header at slot 13 and the
     * no-internet layout at slot 14. The constructor of IncludedLayouts takes the total slot
     * count, 45, which must equal the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slot indexes for views found by id rather than by binding tag. Slots 1
     * to 9 are absent here, so those views are located by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        // The three parallel arrays must line up by position: the first layout name goes with slot
        // 13 and the first layout resource, and the second with slot 14.
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header", "seelectricianrewards_no_internet_layout"},
            new int[] {13, 14},
            new int[] {com.se.module.seelectricianrewards.R.layout.seelectricianrewards_header,
                com.se.module.seelectricianrewards.R.layout.seelectricianrewards_no_internet_layout});
        // Slots 10 to 12 and 15 to 44 are filled from this table. Slots 13 and 14 are skipped
        // because they belong to the included layouts declared above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.upload_photo, 10);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.upload_video, 11);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.upload_audio, 12);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.constraint_nested_scroll_parent, 15);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.image_event, 16);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.constraint_event_description, 17);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.tv_event_name, 18);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.tv_event_description, 19);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.tv_uploadAction, 20);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.horizontal_scrollview, 21);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.constraint_horizontal_view, 22);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.constraint_photo_layout, 23);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.constraint_photo_images, 24);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.tv_photo_count, 25);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.tv_photos, 26);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.view_photo_border, 27);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.constraint_video_layout, 28);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.constraint_video_images, 29);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.tv_video_count, 30);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.tv_videos, 31);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.constraint_audio_layout, 32);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.constraint_audio_images, 33);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.tv_audio_count, 34);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.tv_audios, 35);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.constraint_notes_layout, 36);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.constraint_notes_images, 37);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.tv_notes_count, 38);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.tv_notes, 39);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.view_notes_border, 40);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.upload_notes, 41);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.constraint_submit_layout, 42);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.btn_submit, 43);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.progressBar, 44);
    }
    /**
     * Slot 1, a tagged container that has no public field in the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Bits used: 0x1 for the jsonDynamicUI LiveData, 0x2 for the header binding, 0x4 for the
     * no-internet binding, 0x8 for the view model variable, and 0x10 for invalidate-all. Starting
     * with every bit set makes hasPendingBindings report true before the constructor's
     * invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SeelectricianrewardsSpecialEventsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 45-slot array using the
        // include and id tables, plus binding tags for the remaining slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsSpecialEventsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields tracked through onFieldChange: slot 0 for
        // the LiveData, slot 1 for the header, and slot 2 for the no-internet binding. The upload
        // views at slots 10 to 12 may be absent from the tree, so each one is wrapped in its
        // category binding only when non-null and otherwise passed as null.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.HorizontalScrollView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[13]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) bindings[14]
            , (android.widget.ProgressBar) bindings[44]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , bindings[12] != null ? com.se.module.seelectricianrewards.databinding.SeelectricianrewardsSpecialEventsAudioCategoryBinding.bind((android.view.View) bindings[12]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[41]
            , bindings[10] != null ? com.se.module.seelectricianrewards.databinding.SeelectricianrewardsSpecialEventsPhotoCategoryBinding.bind((android.view.View) bindings[10]) : null
            , bindings[11] != null ? com.se.module.seelectricianrewards.databinding.SeelectricianrewardsSpecialEventsVideoCategoryBinding.bind((android.view.View) bindings[11]) : null
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[27]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags cannot be
        // mistaken for binding markers later.
        this.constraintParentLayout.setTag(null);
        this.ivAudioTick.setTag(null);
        this.ivAudios.setTag(null);
        this.ivNotes.setTag(null);
        this.ivNotesTick.setTag(null);
        this.ivPhotos.setTag(null);
        this.ivTick.setTag(null);
        this.ivVideoTick.setTag(null);
        this.ivVideos.setTag(null);
        // Registers the included binding as a child, so its changes are forwarded to onFieldChange
        // with local field id 1.
        setContainedBinding(this.layoutHeader);
        // mboundView1 is assigned after super returns, because a final field of this class can
        // only be set in this constructor body.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.noInternetLayout);
        // Tags the root view with this binding so that it can later be retrieved from the view.
        setRootTag(root);
        // Forces a complete first bind. Without it the eight views would stay unset until a
        // variable or the LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x10 alone falls inside the 0x19 mask
                // that executeBindings tests, so a complete rebind follows.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state, so each must be invalidated explicitly to
        // rebind fully.
        layoutHeader.invalidateAll();
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * May be called with null. In that case executeBindings unregisters the LiveData and sets all
     * eight views from null strings.
     */
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the variable itself was replaced, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the local field ids given to updateLiveDataRegistration and
        // setContainedBinding. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
            case 1 :
                return onChangeLayoutHeader((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) object, fieldId);
            case 2 :
                return onChangeNoInternetLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Only whole-object notifications set the LiveData bit. Any other field id returns false,
        // so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
        // Sets bit 0x2, which falls outside the 0x19 mask. A header change therefore does not
        // recompute the eight views, and it only marks the binding as pending until
        // executeBindingsOn runs for the header.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding NoInternetLayout, int fieldId) {
        // Bit 0x4 behaves like the header bit: it marks a pending change but does not trigger the
        // text updates.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so any change that arrives while the
            // views are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileChooserPopupGalleryLayoutGalleryImageViewImage = null;
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        com.se.module.seelectricianrewards.main.models.VideoImage videosLayoutVideoImage = null;
        com.se.module.seelectricianrewards.main.models.GalleryImageView fileChooserPopupGalleryLayoutGalleryImageView = null;
        com.se.module.seelectricianrewards.main.models.FileChooserPopUp uploadInvoiceFileChooserPopup = null;
        com.se.module.seelectricianrewards.main.models.NotesLayout specialEventsAllMediaLayoutNotesLayout = null;
        com.se.module.seelectricianrewards.main.models.AudioImage audiosLayoutAudioImage = null;
        com.se.module.seelectricianrewards.main.models.PhotosLayout specialEventsAllMediaLayoutPhotosLayout = null;
        com.se.module.seelectricianrewards.main.models.GalleryLayout fileChooserPopupGalleryLayout = null;
        // Reads the variable once, so a concurrent setter cannot swap the model partway through
        // this pass.
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        java.lang.String photosLayoutTickImageImage = null;
        com.se.module.seelectricianrewards.main.models.TickImage photosLayoutTickImage = null;
        com.se.module.seelectricianrewards.main.models.VideosLayout specialEventsAllMediaLayoutVideosLayout = null;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUIGetValue = null;
        com.se.module.seelectricianrewards.main.models.AudiosLayout specialEventsAllMediaLayoutAudiosLayout = null;
        java.lang.String audioImageImage = null;
        com.se.module.seelectricianrewards.main.models.SpecialEvents jsonSpecialEvents = null;
        java.lang.String notesLayoutNoteImageImage = null;
        java.lang.String videoImageImage = null;
        com.se.module.seelectricianrewards.main.models.NoteImage notesLayoutNoteImage = null;
        com.se.module.seelectricianrewards.main.models.SpecialEventsAllMediaLayout specialEventsAllMediaLayout = null;
        com.se.module.seelectricianrewards.main.models.UploadInvoice jsonUploadInvoice = null;

        // 0x19 is the LiveData, view model and invalidate-all bits combined. For example, after
        // setMainActivityViewModel the flags equal 0x8, and 0x8 & 0x19 is nonzero, so values are
        // recomputed. If only the header changed, the flags equal 0x2, and 0x2 & 0x19 is 0, so
        // this whole block is skipped.
        if ((dirtyFlags & 0x19L) != 0) {


                if (mainActivityViewModel != null) {
                    // read MainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Re-registers local field 0 on every pass, so replacing the model or its LiveData
                // moves the observer to the new instance. A null value removes the old
                // registration.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // Any null step stops the walk at that point, and every value after it keeps its
                // initial null.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUIGetValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                // Two branches come from the same CountryJSON: the special-events media layouts
                // and the upload-invoice file chooser, which supplies the photos image.
                if (mainActivityViewModelJsonDynamicUIGetValue != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents()
                    jsonSpecialEvents = mainActivityViewModelJsonDynamicUIGetValue.getSpecialEvents();
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice()
                    jsonUploadInvoice = mainActivityViewModelJsonDynamicUIGetValue.getUploadInvoice();
                }


                if (jsonSpecialEvents != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents().getSpecialEventsAllMediaLayout()
                    specialEventsAllMediaLayout = jsonSpecialEvents.getSpecialEventsAllMediaLayout();
                }
                if (jsonUploadInvoice != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup()
                    uploadInvoiceFileChooserPopup = jsonUploadInvoice.getFileChooserPopup();
                }


                if (specialEventsAllMediaLayout != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents().getSpecialEventsAllMediaLayout().getVideosLayout()
                    specialEventsAllMediaLayoutVideosLayout = specialEventsAllMediaLayout.getVideosLayout();
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents().getSpecialEventsAllMediaLayout().getAudiosLayout()
                    specialEventsAllMediaLayoutAudiosLayout = specialEventsAllMediaLayout.getAudiosLayout();
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents().getSpecialEventsAllMediaLayout().getNotesLayout()
                    specialEventsAllMediaLayoutNotesLayout = specialEventsAllMediaLayout.getNotesLayout();
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents().getSpecialEventsAllMediaLayout().getPhotosLayout()
                    specialEventsAllMediaLayoutPhotosLayout = specialEventsAllMediaLayout.getPhotosLayout();
                }
                if (uploadInvoiceFileChooserPopup != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getGalleryLayout()
                    fileChooserPopupGalleryLayout = uploadInvoiceFileChooserPopup.getGalleryLayout();
                }


                if (specialEventsAllMediaLayoutVideosLayout != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents().getSpecialEventsAllMediaLayout().getVideosLayout().getVideoImage()
                    videosLayoutVideoImage = specialEventsAllMediaLayoutVideosLayout.getVideoImage();
                }
                if (specialEventsAllMediaLayoutAudiosLayout != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents().getSpecialEventsAllMediaLayout().getAudiosLayout().getAudioImage()
                    audiosLayoutAudioImage = specialEventsAllMediaLayoutAudiosLayout.getAudioImage();
                }
                if (specialEventsAllMediaLayoutNotesLayout != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents().getSpecialEventsAllMediaLayout().getNotesLayout().getNoteImage()
                    notesLayoutNoteImage = specialEventsAllMediaLayoutNotesLayout.getNoteImage();
                }
                if (specialEventsAllMediaLayoutPhotosLayout != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents().getSpecialEventsAllMediaLayout().getPhotosLayout().getTickImage()
                    photosLayoutTickImage = specialEventsAllMediaLayoutPhotosLayout.getTickImage();
                }
                if (fileChooserPopupGalleryLayout != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getGalleryLayout().getGalleryImageView()
                    fileChooserPopupGalleryLayoutGalleryImageView = fileChooserPopupGalleryLayout.getGalleryImageView();
                }


                if (videosLayoutVideoImage != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents().getSpecialEventsAllMediaLayout().getVideosLayout().getVideoImage().getImage()
                    videoImageImage = videosLayoutVideoImage.getImage();
                }
                if (audiosLayoutAudioImage != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents().getSpecialEventsAllMediaLayout().getAudiosLayout().getAudioImage().getImage()
                    audioImageImage = audiosLayoutAudioImage.getImage();
                }
                if (notesLayoutNoteImage != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents().getSpecialEventsAllMediaLayout().getNotesLayout().getNoteImage().getImage()
                    notesLayoutNoteImageImage = notesLayoutNoteImage.getImage();
                }
                if (photosLayoutTickImage != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getSpecialEvents().getSpecialEventsAllMediaLayout().getPhotosLayout().getTickImage().getImage()
                    photosLayoutTickImageImage = photosLayoutTickImage.getImage();
                }
                if (fileChooserPopupGalleryLayoutGalleryImageView != null) {
                    // read MainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getGalleryLayout().getGalleryImageView().getImage()
                    fileChooserPopupGalleryLayoutGalleryImageViewImage = fileChooserPopupGalleryLayoutGalleryImageView.getImage();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // All four tick views take the string from the photos layout's tick image, and
            // ivPhotos takes its string from the upload-invoice gallery image view rather than
            // from the special-events media layouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivAudioTick, photosLayoutTickImageImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivAudios, audioImageImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivNotes, notesLayoutNoteImageImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivNotesTick, photosLayoutTickImageImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivPhotos, fileChooserPopupGalleryLayoutGalleryImageViewImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivTick, photosLayoutTickImageImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivVideoTick, photosLayoutTickImageImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivVideos, videoImageImage);
        }
        // Runs the included bindings' pending work in the same pass, whether or not this binding's
        // own mask matched.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(noInternetLayout);
    }
}
