/*
 * Wraps the layout_sound_notice_view tree, a LinearLayout root with one image exposed as
 * playPauseButton. Both inflate methods route through bind, which requires that image to exist
 * under the root and throws with its resource name when it does not.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutSoundNoticeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playPauseButton;

  private LayoutSoundNoticeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playPauseButton) {
    this.rootView = rootView;
    this.playPauseButton = playPauseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoundNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoundNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sound_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSoundNoticeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required lookup; a null result breaks out with id still holding this id
      // for the message.
      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException here. The root is kept only in rootView, with no second field for it.
      return new LayoutSoundNoticeViewBinding((LinearLayout) rootView, playPauseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
