/*
 * Reads and writes the single required argument of the video dialog destination, a VideoTopicModel
 * stored under the key "videoTopicModel". An instance comes from fromBundle or
 * fromSavedStateHandle, both of which reject a missing or null model, or from the Builder.
 * toBundle and toSavedStateHandle turn it back into the container forms that the navigation and
 * lifecycle libraries pass around. The map is filled once when the object is created and has no
 * setter, so an instance keeps the model it was built with.
 */
package com.se.module.seelectricianlearning.learning.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.se.module.seelectricianlearning.learning.models.VideoTopicModel;

import java.io.Serializable;
import java.util.HashMap;

public class VideoDialogFragmentArgs implements NavArgs {
  /**
   * Argument name to value. After any public way of creating an instance, the map holds a non-null
   * model under "videoTopicModel".
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two static readers, which fill the map right after construction.
   */
  private VideoDialogFragmentArgs() {
  }

  private VideoDialogFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this object's own map, so later builder changes do not
    // alter arguments already built. The model object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VideoDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoDialogFragmentArgs __result = new VideoDialogFragmentArgs();
    // Sets the class loader so the bundle can unmarshal the model class when it is a Parcelable or
    // Serializable from this app.
    bundle.setClassLoader(VideoDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("videoTopicModel")) {
      VideoTopicModel videoTopicModel;
      // The type check is on the declared class, so a class implementing neither interface fails
      // here even when the bundle holds a value.
      if (Parcelable.class.isAssignableFrom(VideoTopicModel.class) || Serializable.class.isAssignableFrom(VideoTopicModel.class)) {
        videoTopicModel = (VideoTopicModel) bundle.get("videoTopicModel");
      } else {
        throw new UnsupportedOperationException(VideoTopicModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value is rejected just like a missing key, though with a
      // different message.
      if (videoTopicModel == null) {
        throw new IllegalArgumentException("Argument \"videoTopicModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("videoTopicModel", videoTopicModel);
    } else {
      // There is no default value, so a bundle without the key cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"videoTopicModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static VideoDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VideoDialogFragmentArgs __result = new VideoDialogFragmentArgs();
    // Follows the same rules as fromBundle, missing or null means IllegalArgumentException, but
    // needs no class loader or type check because SavedStateHandle returns stored objects
    // directly.
    if (savedStateHandle.contains("videoTopicModel")) {
      VideoTopicModel videoTopicModel;
      videoTopicModel = savedStateHandle.get("videoTopicModel");
      if (videoTopicModel == null) {
        throw new IllegalArgumentException("Argument \"videoTopicModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("videoTopicModel", videoTopicModel);
    } else {
      throw new IllegalArgumentException("Required argument \"videoTopicModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public VideoTopicModel getVideoTopicModel() {
    // Returns the model stored at creation. It is non-null for any instance made through the
    // public readers or the Builder.
    return (VideoTopicModel) arguments.get("videoTopicModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // A new Bundle is built on each call under the same key fromBundle reads, so
    // fromBundle(args.toBundle()) yields an equal instance.
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("videoTopicModel")) {
      VideoTopicModel videoTopicModel = (VideoTopicModel) arguments.get("videoTopicModel");
      // Prefers Parcelable when the model class implements it and falls back to Serializable,
      // matching the order used by the navigation actions.
      if (Parcelable.class.isAssignableFrom(VideoTopicModel.class) || videoTopicModel == null) {
        __outBundle.putParcelable("videoTopicModel", (Parcelable) Parcelable.class.cast(videoTopicModel));
      } else if (Serializable.class.isAssignableFrom(VideoTopicModel.class)) {
        __outBundle.putSerializable("videoTopicModel", (Serializable) Serializable.class.cast(videoTopicModel));
      } else {
        throw new UnsupportedOperationException(VideoTopicModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but writes into a new SavedStateHandle, using the same key that
    // fromSavedStateHandle reads.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("videoTopicModel")) {
      VideoTopicModel videoTopicModel = (VideoTopicModel) arguments.get("videoTopicModel");
      if (Parcelable.class.isAssignableFrom(VideoTopicModel.class) || videoTopicModel == null) {
        __outSavedStateHandle.set("videoTopicModel", (Parcelable) Parcelable.class.cast(videoTopicModel));
      } else if (Serializable.class.isAssignableFrom(VideoTopicModel.class)) {
        __outSavedStateHandle.set("videoTopicModel", (Serializable) Serializable.class.cast(videoTopicModel));
      } else {
        throw new UnsupportedOperationException(VideoTopicModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VideoDialogFragmentArgs that = (VideoDialogFragmentArgs) object;
    // Only the model decides equality. No action id is involved, unlike the NavDirections classes.
    if (arguments.containsKey("videoTopicModel") != that.arguments.containsKey("videoTopicModel")) {
      return false;
    }
    if (getVideoTopicModel() != null ? !getVideoTopicModel().equals(that.getVideoTopicModel()) : that.getVideoTopicModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With model hash h the result is 31 + h. For example, h = 10 gives 41.
    result = 31 * result + (getVideoTopicModel() != null ? getVideoTopicModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoDialogFragmentArgs{"
        + "videoTopicModel=" + getVideoTopicModel()
        + "}";
  }

  /**
   * Builds an instance either from an existing one or from a model, enforcing the same non-null
   * rule as the readers.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VideoDialogFragmentArgs original) {
      // Copies the original's map entries, so changing the builder leaves the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VideoTopicModel videoTopicModel) {
      if (videoTopicModel == null) {
        throw new IllegalArgumentException("Argument \"videoTopicModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoTopicModel", videoTopicModel);
    }

    @NonNull
    public VideoDialogFragmentArgs build() {
      // The new instance copies this builder's map, so the builder can be changed and reused
      // without affecting objects it already built.
      VideoDialogFragmentArgs result = new VideoDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVideoTopicModel(@NonNull VideoTopicModel videoTopicModel) {
      // Null is rejected here too, which keeps the rule that a built instance always holds a
      // model.
      if (videoTopicModel == null) {
        throw new IllegalArgumentException("Argument \"videoTopicModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoTopicModel", videoTopicModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VideoTopicModel getVideoTopicModel() {
      return (VideoTopicModel) arguments.get("videoTopicModel");
    }
  }
}
