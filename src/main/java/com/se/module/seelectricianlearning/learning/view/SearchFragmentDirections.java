/*
 * Supplies the navigation actions that leave the search screen. There is one back to the learning
 * screen with no arguments, and two that carry the selected VideoTopicModel to the video dialog or
 * the YouTube player. The argument actions are nested classes that keep the model in a map under
 * "videoTopicModel", reject null on creation and on replacement, and turn it into a Bundle when
 * the navigation library asks. These nested classes share their simple names with those in
 * LearningFragmentDirections but are separate types, so equals never matches an action from one
 * file with an action from the other.
 */
package com.se.module.seelectricianlearning.learning.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.models.VideoTopicModel;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFragmentDirections {
  /**
   * Private constructor: only the static factories are used.
   */
  private SearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections seelectricianlearningLearningAction() {
    // No arguments travel with this action, so the learning destination receives an empty bundle
    // from this route.
    return new ActionOnlyNavDirections(R.id.seelectricianlearningLearningAction);
  }

  @NonNull
  public static SeelectricianlearningVideoDialogAction seelectricianlearningVideoDialogAction(
      @NonNull VideoTopicModel videoTopicModel) {
    // Each call wraps the given model in a new action. A null model fails with
    // IllegalArgumentException inside the constructor.
    return new SeelectricianlearningVideoDialogAction(videoTopicModel);
  }

  @NonNull
  public static SeelectricianlearningYoutubePlayerAction
  seelectricianlearningYoutubePlayerAction(@NonNull VideoTopicModel videoTopicModel) {
    return new SeelectricianlearningYoutubePlayerAction(videoTopicModel);
  }

  /**
   * Video dialog action as reached from the search screen. It holds the one required model
   * argument.
   */
  public static class SeelectricianlearningVideoDialogAction implements NavDirections {
    /**
     * Holds at most one entry, keyed "videoTopicModel". It is filled in the constructor and only
     * replaced by the setter, never removed.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SeelectricianlearningVideoDialogAction(@NonNull VideoTopicModel videoTopicModel) {
      if (videoTopicModel == null) {
        throw new IllegalArgumentException("Argument \"videoTopicModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoTopicModel", videoTopicModel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SeelectricianlearningVideoDialogAction setVideoTopicModel(
        @NonNull VideoTopicModel videoTopicModel) {
      // The null check repeats the constructor's rule, so the map can never come to hold a null
      // model through this path.
      if (videoTopicModel == null) {
        throw new IllegalArgumentException("Argument \"videoTopicModel\" is marked as non-null but was passed a null value.");
      }
      arguments.put("videoTopicModel", videoTopicModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @IdRes
    public int getActionId() {
      return R.id.seelectricianlearningVideoDialogAction;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // The bundle key matches the one VideoDialogFragmentArgs.fromBundle looks up, which is how
      // the dialog recovers the model on arrival.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("videoTopicModel")) {
        VideoTopicModel videoTopicModel = (VideoTopicModel) arguments.get("videoTopicModel");
        // Chooses the bundle method by the declared type of the model class, preferring
        // Parcelable. Both branches store under the same key.
        if (Parcelable.class.isAssignableFrom(VideoTopicModel.class) || videoTopicModel == null) {
          __outBundle.putParcelable("videoTopicModel", (Parcelable) Parcelable.class.cast(videoTopicModel));
        } else if (Serializable.class.isAssignableFrom(VideoTopicModel.class)) {
          __outBundle.putSerializable("videoTopicModel", (Serializable) Serializable.class.cast(videoTopicModel));
        } else {
          // Raised only when the model class implements neither supported interface, and then on
          // every call.
          throw new UnsupportedOperationException(VideoTopicModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VideoTopicModel getVideoTopicModel() {
      return (VideoTopicModel) arguments.get("videoTopicModel");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SeelectricianlearningVideoDialogAction that = (SeelectricianlearningVideoDialogAction) object;
      // Presence of the key must match before the values are compared.
      if (arguments.containsKey("videoTopicModel") != that.arguments.containsKey("videoTopicModel")) {
        return false;
      }
      // Compares the models with their own equals, so two actions built from equal but distinct
      // model objects count as equal.
      if (getVideoTopicModel() != null ? !getVideoTopicModel().equals(that.getVideoTopicModel()) : that.getVideoTopicModel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With model hash h and action id a, the result is 961 + 31h + a, wrapping on int overflow.
      result = 31 * result + (getVideoTopicModel() != null ? getVideoTopicModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "SeelectricianlearningVideoDialogAction(actionId=" + getActionId() + "){"
          + "videoTopicModel=" + getVideoTopicModel()
          + "}";
    }
  }

  /**
   * YouTube player action as reached from the search screen, carrying the same model argument as
   * the dialog action.
   */
  public static class SeelectricianlearningYoutubePlayerAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SeelectricianlearningYoutubePlayerAction(@NonNull VideoTopicModel videoTopicModel) {
      if (videoTopicModel == null) {
        throw new IllegalArgumentException("Argument \"videoTopicModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoTopicModel", videoTopicModel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SeelectricianlearningYoutubePlayerAction setVideoTopicModel(
        @NonNull VideoTopicModel videoTopicModel) {
      // Rejects null as the constructor does. It returns this so a caller can chain further calls
      // before navigating.
      if (videoTopicModel == null) {
        throw new IllegalArgumentException("Argument \"videoTopicModel\" is marked as non-null but was passed a null value.");
      }
      arguments.put("videoTopicModel", videoTopicModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @IdRes
    public int getActionId() {
      // Fixed id for this action. It is part of both equals and hashCode.
      return R.id.seelectricianlearningYoutubePlayerAction;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is made on each call, holding the model under "videoTopicModel" when the key
      // is present.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("videoTopicModel")) {
        VideoTopicModel videoTopicModel = (VideoTopicModel) arguments.get("videoTopicModel");
        // The Parcelable branch is taken whenever the class implements Parcelable. The
        // Serializable branch applies only otherwise.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public VideoTopicModel getVideoTopicModel() {
      return (VideoTopicModel) arguments.get("videoTopicModel");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SeelectricianlearningYoutubePlayerAction that = (SeelectricianlearningYoutubePlayerAction) object;
      // Objects of this class compare equal only when both hold the key, the models are equal, and
      // the action ids match.
      if (arguments.containsKey("videoTopicModel") != that.arguments.containsKey("videoTopicModel")) {
        return false;
      }
      if (getVideoTopicModel() != null ? !getVideoTopicModel().equals(that.getVideoTopicModel()) : that.getVideoTopicModel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hash = 31 * (31 + modelHash) + actionId, consistent with equals because both use the model
      // and the action id.
      result = 31 * result + (getVideoTopicModel() != null ? getVideoTopicModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // The label names this class so log lines tell player actions apart from dialog actions.
      return "SeelectricianlearningYoutubePlayerAction(actionId=" + getActionId() + "){"
          + "videoTopicModel=" + getVideoTopicModel()
          + "}";
    }
  }
}
