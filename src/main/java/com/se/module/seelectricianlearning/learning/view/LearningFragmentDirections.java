/*
 * Supplies the navigation actions that lead out of the learning screen. Each is a NavDirections
 * that pairs an action id from R with the arguments that action needs. Seven actions take no
 * arguments and come back as ActionOnlyNavDirections. The video dialog and YouTube player actions
 * both need a VideoTopicModel, so each has a nested class holding it in a map under the key
 * "videoTopicModel". A caller gets an object from a static factory and may replace the model
 * through its chaining setter; the navigation library then reads getActionId and getArguments to
 * reach the destination.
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

public class LearningFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factories and is never instantiated.
   */
  private LearningFragmentDirections() {
  }

  @NonNull
  public static NavDirections seelectricianlearningEarnRewardDialogAction() {
    // ActionOnlyNavDirections carries only the action id, with an empty argument bundle, so the
    // target destination must need no arguments.
    return new ActionOnlyNavDirections(R.id.seelectricianlearningEarnRewardDialogAction);
  }

  @NonNull
  public static NavDirections seelectricianlearningFilterByTopicAction() {
    return new ActionOnlyNavDirections(R.id.seelectricianlearningFilterByTopicAction);
  }

  @NonNull
  public static NavDirections seelectricianlearningSearchAction() {
    return new ActionOnlyNavDirections(R.id.seelectricianlearningSearchAction);
  }

  @NonNull
  public static SeelectricianlearningVideoDialogAction seelectricianlearningVideoDialogAction(
      @NonNull VideoTopicModel videoTopicModel) {
    return new SeelectricianlearningVideoDialogAction(videoTopicModel);
  }

  @NonNull
  public static SeelectricianlearningYoutubePlayerAction
  seelectricianlearningYoutubePlayerAction(@NonNull VideoTopicModel videoTopicModel) {
    return new SeelectricianlearningYoutubePlayerAction(videoTopicModel);
  }

  @NonNull
  public static NavDirections seelectricianlearningChooseLanguageDialogAction() {
    return new ActionOnlyNavDirections(R.id.seelectricianlearningChooseLanguageDialogAction);
  }

  @NonNull
  public static NavDirections seelectricianlearningUserMobileNumberDialogAction() {
    return new ActionOnlyNavDirections(R.id.seelectricianlearningUserMobileNumberDialogAction);
  }

  @NonNull
  public static NavDirections seelectricianlearningWelcomeBonusDialogAction() {
    return new ActionOnlyNavDirections(R.id.seelectricianlearningWelcomeBonusDialogAction);
  }

  @NonNull
  public static NavDirections seelectricianlearningTechnicalErrorDialogAction() {
    return new ActionOnlyNavDirections(R.id.seelectricianlearningTechnicalErrorDialogAction);
  }

  /**
   * Action to the video dialog carrying one required VideoTopicModel. The constructor is private,
   * so instances come only from the factory method above.
   */
  public static class SeelectricianlearningVideoDialogAction implements NavDirections {
    /**
     * Raw map from argument name to value. The only key stored is "videoTopicModel", and it is
     * present from construction on because both constructor and setter reject null.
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
      // Replacing the model keeps the same non-null rule as the constructor. The method returns
      // this so calls can be chained.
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
      // The same id is returned for every instance. equals compares it as well as the model.
      return R.id.seelectricianlearningVideoDialogAction;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes the receiver makes to it do not reach this
      // object's map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("videoTopicModel")) {
        VideoTopicModel videoTopicModel = (VideoTopicModel) arguments.get("videoTopicModel");
        // The Parcelable test comes first, so a model type that implements both interfaces is
        // stored as a Parcelable. The checks are on the declared class, so every instance takes
        // the same branch.
        if (Parcelable.class.isAssignableFrom(VideoTopicModel.class) || videoTopicModel == null) {
          __outBundle.putParcelable("videoTopicModel", (Parcelable) Parcelable.class.cast(videoTopicModel));
        } else if (Serializable.class.isAssignableFrom(VideoTopicModel.class)) {
          __outBundle.putSerializable("videoTopicModel", (Serializable) Serializable.class.cast(videoTopicModel));
        } else {
          // Reached only when VideoTopicModel implements neither interface. The failure then shows
          // up when navigation reads the arguments, not when the action is created.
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
      // Compares key presence first, so an object holding the key never equals one without it,
      // even if both getters return null.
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
      // Combines the model hash h with the action id: 31 * (31 + h) + id, which is 961 + 31h + id.
      // For example, h = 0 gives 961 + id. int overflow wraps silently, which hashing tolerates.
      result = 31 * result + (getVideoTopicModel() != null ? getVideoTopicModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // Includes the action id and the model's own toString, for logging and debugging.
      return "SeelectricianlearningVideoDialogAction(actionId=" + getActionId() + "){"
          + "videoTopicModel=" + getVideoTopicModel()
          + "}";
    }
  }

  /**
   * Action to the YouTube player with the same single VideoTopicModel argument. It differs from
   * the dialog action only in its action id and toString label. Because equals requires the same
   * class, a dialog action and a player action with the same model are never equal.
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
      return R.id.seelectricianlearningYoutubePlayerAction;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("videoTopicModel")) {
        VideoTopicModel videoTopicModel = (VideoTopicModel) arguments.get("videoTopicModel");
        // Uses the same Parcelable-before-Serializable order as the dialog action, so both
        // destinations receive the model in the same form.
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
      // Same formula as the dialog action, but the different action id usually gives the two
      // classes different hashes for the same model.
      result = 31 * result + (getVideoTopicModel() != null ? getVideoTopicModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "SeelectricianlearningYoutubePlayerAction(actionId=" + getActionId() + "){"
          + "videoTopicModel=" + getVideoTopicModel()
          + "}";
    }
  }
}
