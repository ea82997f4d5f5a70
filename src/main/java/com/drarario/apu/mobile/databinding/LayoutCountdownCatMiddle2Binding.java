/*
 * Gives typed, non-null access to the views of a countdown layout that adds an icon image to the
 * title, day and date texts. The inflate overloads build the tree and pass its root to bind, which
 * can also wrap a tree built elsewhere. bind checks every required child by id before calling the
 * private constructor, so a missing view ends in an exception naming its id. The root
 * RelativeLayout is reachable through getRoot and through countdownCatMiddleContainer.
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

public final class LayoutCountdownCatMiddle2Binding implements ViewBinding {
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
   * Private, so bind is the only path in and every field comes from a successful lookup.
   */
  private LayoutCountdownCatMiddle2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage,
      @NonNull RelativeLayout countdownCatMiddleContainer, @NonNull TextView countdownDayText,
      @NonNull TextView countdownTitleText, @NonNull TextView dayText,
      @NonNull ImageView iconImage, @NonNull TextView targetDateText) {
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
    return rootView;
  }

  @NonNull
  public static LayoutCountdownCatMiddle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownCatMiddle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view the layout's root for bind. The
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.layout_countdown_cat_middle2, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownCatMiddle2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Setting id before each lookup lets the break name the failing view. For example, if
    // icon_image is absent, five checks pass, the break skips the return, and the message ends
    // with icon_image's resource name.
    missingId: {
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

      // The container is the root itself, so no lookup is made and id is not set. A root that is
      // not a RelativeLayout fails this cast with a ClassCastException.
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

      // Only reached after all seven lookups succeed.
      return new LayoutCountdownCatMiddle2Binding((RelativeLayout) rootView, bgImage, borderImage,
          countdownCatMiddleContainer, countdownDayText, countdownTitleText, dayText, iconImage,
          targetDateText);
    }
    // Lookups stop at the first miss, so one id is reported even if more views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
