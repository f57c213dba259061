/*
 * Holds the single required VideoTopicModel argument of the YouTube player screen and converts it
 * between a Bundle, a SavedStateHandle and a typed getter. On the receiving side, fromBundle and
 * fromSavedStateHandle reject a missing key or a null value with IllegalArgumentException, so
 * every instance holds a non-null model. toBundle and toSavedStateHandle write the model back
 * under the same key, choosing Parcelable or Serializable from its declared class. The nested
 * Builder creates a new instance or copies an existing one, and can replace the model before
 * build.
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

public class YoutubePlayerFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  private final HashMap arguments = new HashMap();

  private YoutubePlayerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private YoutubePlayerFragmentArgs(HashMap argumentsMap) {
    // The entries are copied into this instance's own map, so later Builder setter calls do not
    // change an instance already built; the model object itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static YoutubePlayerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    YoutubePlayerFragmentArgs __result = new YoutubePlayerFragmentArgs();
    // Setting this class's loader lets the Bundle find the VideoTopicModel class when it unparcels
    // the value. Without it, reading the Parcelable can fail with ClassNotFoundException.
    bundle.setClassLoader(YoutubePlayerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("videoTopicModel")) {
      // The type check runs before the value is read, so an unusable model class fails with a
      // clear message rather than a cast error.
      if (!Parcelable.class.isAssignableFrom(VideoTopicModel.class) && !Serializable.class.isAssignableFrom(VideoTopicModel.class)) {
        throw new UnsupportedOperationException(VideoTopicModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The cast throws ClassCastException if something other than a VideoTopicModel was stored
      // under this key.
      VideoTopicModel videoTopicModel = (VideoTopicModel) bundle.get("videoTopicModel");
      if (videoTopicModel == null) {
        throw new IllegalArgumentException("Argument \"videoTopicModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("videoTopicModel", videoTopicModel);
    } else {
      // The argument has no default value, so a Bundle without the key cannot produce valid args.
      throw new IllegalArgumentException("Required argument \"videoTopicModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static YoutubePlayerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    YoutubePlayerFragmentArgs __result = new YoutubePlayerFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and does no Parcelable or Serializable
    // check. It relies on the handle already holding a VideoTopicModel object.
    if (savedStateHandle.contains("videoTopicModel")) {
      VideoTopicModel videoTopicModel = (VideoTopicModel) savedStateHandle.get("videoTopicModel");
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
    return (VideoTopicModel) arguments.get("videoTopicModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("videoTopicModel")) {
      VideoTopicModel videoTopicModel = (VideoTopicModel) arguments.get("videoTopicModel");
      // Same rule as the navigation action: the declared class decides, and null goes through
      // putParcelable.
      if (Parcelable.class.isAssignableFrom(VideoTopicModel.class) || videoTopicModel == null) {
        __result.putParcelable("videoTopicModel", (Parcelable) Parcelable.class.cast(videoTopicModel));
      } else if (Serializable.class.isAssignableFrom(VideoTopicModel.class)) {
        __result.putSerializable("videoTopicModel", (Serializable) Serializable.class.cast(videoTopicModel));
      } else {
        throw new UnsupportedOperationException(VideoTopicModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("videoTopicModel")) {
      VideoTopicModel videoTopicModel = (VideoTopicModel) arguments.get("videoTopicModel");
      if (Parcelable.class.isAssignableFrom(VideoTopicModel.class) || videoTopicModel == null) {
        // SavedStateHandle.set accepts Parcelable and Serializable values, so the same two-way
        // choice as toBundle applies.
        __result.set("videoTopicModel", (Parcelable) Parcelable.class.cast(videoTopicModel));
      } else if (Serializable.class.isAssignableFrom(VideoTopicModel.class)) {
        __result.set("videoTopicModel", (Serializable) Serializable.class.cast(videoTopicModel));
      } else {
        throw new UnsupportedOperationException(VideoTopicModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    YoutubePlayerFragmentArgs that = (YoutubePlayerFragmentArgs) object;
    if (arguments.containsKey("videoTopicModel") != that.arguments.containsKey("videoTopicModel")) {
      return false;
    }
    // Equality depends only on the model, because these args carry no action id.
    if (getVideoTopicModel() != null ? !getVideoTopicModel().equals(that.getVideoTopicModel()) : that.getVideoTopicModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a single argument this gives 31 + the model's hash, or 31 for a null model.
    result = 31 * result + (getVideoTopicModel() != null ? getVideoTopicModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "YoutubePlayerFragmentArgs{"
        + "videoTopicModel=" + getVideoTopicModel()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VideoTopicModel videoTopicModel) {
      if (videoTopicModel == null) {
        throw new IllegalArgumentException("Argument \"videoTopicModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoTopicModel", videoTopicModel);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull YoutubePlayerFragmentArgs original) {
      // Copies the original's entries, so setters on this Builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public YoutubePlayerFragmentArgs build() {
      // The private constructor copies the map, so the same Builder can be changed and built again
      // without affecting earlier results.
      YoutubePlayerFragmentArgs result = new YoutubePlayerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setVideoTopicModel(@NonNull VideoTopicModel videoTopicModel) {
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
