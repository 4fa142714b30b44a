/*
 * Turns the activity_media_view layout into typed view references. inflate builds the view tree
 * and passes it to bind, which looks up the audio image, audio container, progress card and custom
 * video view by ID. It stores them in final fields next to the root, which getRoot returns. bind
 * throws if any of the four views is absent.
 */
package com.torleno.islearn.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.play.R;
import com.torleno.islearn.play.ui.CustomVideoView;

public final class ActivityMediaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final RelativeLayout layAudio;

  @NonNull
  public final CardView progressBar;

  @NonNull
  public final CustomVideoView videoView;

  private ActivityMediaViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAudio,
      @NonNull RelativeLayout layAudio, @NonNull CardView progressBar,
      @NonNull CustomVideoView videoView) {
    this.rootView = rootView;
    this.imgAudio = imgAudio;
    this.layAudio = layAudio;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attaching is done by the explicit addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // so the exception below names the first missing view.
    missingId: {
      id = R.id.imgAudio;
      ImageView imgAudio = rootView.findViewById(id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.layAudio;
      RelativeLayout layAudio = rootView.findViewById(id);
      if (layAudio == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CardView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      CustomVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with a ClassCastException.
      return new ActivityMediaViewBinding((LinearLayout) rootView, imgAudio, layAudio, progressBar,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
