/*
 * Binds the countdown layout, which has a RelativeLayout root, to typed view fields. Both inflate
 * overloads build the tree from R.layout.layout_countdown_cat_middle_desk and pass its root to
 * bind. bind looks up each required child by id and returns a binding only if all of them exist;
 * otherwise it throws. The root fills both rootView and countdownCatMiddleContainer, so those two
 * fields hold the same object.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutCountdownCatMiddleDeskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final RelativeLayout countdownCatMiddleContainer;

  @NonNull
  public final TextView countdownDayText;

  @NonNull
  public final TextView countdownTitleText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView targetDateText;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private LayoutCountdownCatMiddleDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage,
      @NonNull RelativeLayout countdownCatMiddleContainer, @NonNull TextView countdownDayText,
      @NonNull TextView countdownTitleText, @NonNull TextView dayText, @NonNull ImageView iconImage,
      @NonNull TextView targetDateText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.countdownCatMiddleContainer = countdownCatMiddleContainer;
    this.countdownDayText = countdownDayText;
    this.countdownTitleText = countdownTitleText;
    this.dayText = dayText;
    this.iconImage = iconImage;
    this.targetDateText = targetDateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that countdownCatMiddleContainer holds.
    return rootView;
  }

  @NonNull
  public static LayoutCountdownCatMiddleDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownCatMiddleDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never adds the root to parent. addView below
    // does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_countdown_cat_middle_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownCatMiddleDeskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the absent view. For
      // example, if only border_image is missing, the exception reports R.id.border_image.
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.border_image;
      ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      // The root is used as the container without a lookup. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout countdownCatMiddleContainer = (RelativeLayout) rootView;

      id = R.id.countdown_day_text;
      TextView countdownDayText = ViewBindings.findChildViewById(rootView, id);
      if (countdownDayText == null) {
        break missingId;
      }

      id = R.id.countdown_title_text;
      TextView countdownTitleText = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitleText == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.targetDateText;
      TextView targetDateText = ViewBindings.findChildViewById(rootView, id);
      if (targetDateText == null) {
        break missingId;
      }

      return new LayoutCountdownCatMiddleDeskBinding((RelativeLayout) rootView, bgImage,
          borderImage, countdownCatMiddleContainer, countdownDayText, countdownTitleText, dayText,
          iconImage, targetDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a binding whose fields are all non-null or throws; it never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
