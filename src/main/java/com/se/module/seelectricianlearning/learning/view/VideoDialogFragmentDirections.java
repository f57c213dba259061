/*
 * Builds the navigation request that leads from the video dialog to the YouTube player destination
 * and carries one required VideoTopicModel. The static factory creates the action, which keeps the
 * model in a private map. The navigation framework then reads getActionId to find the destination
 * and getArguments to get a Bundle built from that map. equals and hashCode use both the model and
 * the action id, so two actions holding equal models are treated as the same request.
 */
package com.se.module.seelectricianlearning.learning.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.models.VideoTopicModel;

import java.io.Serializable;
import java.util.HashMap;

public class VideoDialogFragmentDirections {
  private VideoDialogFragmentDirections() {
  }

  @NonNull
  public static SeelectricianlearningYoutubePlayerAction seelectricianlearningYoutubePlayerAction(
      @NonNull VideoTopicModel videoTopicModel) {
    return new SeelectricianlearningYoutubePlayerAction(videoTopicModel);
  }

  public static class SeelectricianlearningYoutubePlayerAction implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor always stores "videoTopicModel", so
     * getArguments and getVideoTopicModel find the key on every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SeelectricianlearningYoutubePlayerAction(@NonNull VideoTopicModel videoTopicModel) {
      // The @NonNull annotation is not checked at run time, so a Java caller can still pass null;
      // this check turns that into an immediate IllegalArgumentException instead of a null model
      // reaching the player.
      if (videoTopicModel == null) {
        throw new IllegalArgumentException("Argument \"videoTopicModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoTopicModel", videoTopicModel);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SeelectricianlearningYoutubePlayerAction setVideoTopicModel(@NonNull VideoTopicModel videoTopicModel) {
      if (videoTopicModel == null) {
        throw new IllegalArgumentException("Argument \"videoTopicModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoTopicModel", videoTopicModel);
      // Returning this lets the setter be chained onto the factory call before the action is
      // handed to navigation.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("videoTopicModel")) {
        VideoTopicModel videoTopicModel = (VideoTopicModel) arguments.get("videoTopicModel");
        // The branch is chosen from the declared class, not the instance. If VideoTopicModel
        // implements Parcelable, the model goes in through putParcelable. A null value also takes
        // this branch and is stored as a null Parcelable. Otherwise Serializable is used, and a
        // class with neither interface fails here, when the Bundle is built.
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

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of the navigation action; the NavController resolves it to the player
      // destination.
      return R.id.seelectricianlearningYoutubePlayerAction;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VideoTopicModel getVideoTopicModel() {
      return (VideoTopicModel) arguments.get("videoTopicModel");
    }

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
      // Null-safe comparison: two null models count as equal, and one null against one non-null
      // does not.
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
      // Example: a null model contributes 0, giving 31*1 + 0 = 31, and the next line makes 31*31 +
      // actionId = 961 + actionId.
      result = 31 * result + (getVideoTopicModel() != null ? getVideoTopicModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SeelectricianlearningYoutubePlayerAction(actionId=" + getActionId() + "){"
          + "videoTopicModel=" + getVideoTopicModel()
          + "}";
    }
  }
}
