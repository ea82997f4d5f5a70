/*
 * Keeps direct references to the views of the layout_lables_cat_middle_desk layout, so callers
 * skip repeated lookups. Both inflate overloads build the tree from that layout and hand its root
 * to bind. bind finds eight required children by id, including testText and timeLin, takes the
 * cast root as the container and root, and builds the binding through the private constructor. The
 * fields are final and set once, so a binding stays tied to the tree it came from. A missing child
 * makes bind throw, so callers never get a binding with gaps.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutLablesCatMiddleDeskBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object as labelsCatMiddleContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView labelsBgImage;

  @NonNull
  public final ImageView labelsBorderImage;

  /**
   * Filled from the cast root view, so it is the root itself rather than a nested child.
   */
  @NonNull
  public final RelativeLayout labelsCatMiddleContainer;

  @NonNull
  public final ImageView labelsCatMiddleIcon;

  @NonNull
  public final ListView labelsList;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final TextView testText;

  /**
   * Must exist in the layout, like every other bound view; bind fails if time_lin is absent.
   */
  @NonNull
  public final LinearLayout timeLin;

  @NonNull
  public final TextClock timeText;

  /**
   * Reached only through bind, after every one of the eight lookups has passed, which keeps the
   * non-null annotations true.
   */
  private LayoutLablesCatMiddleDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView labelsBgImage, @NonNull ImageView labelsBorderImage,
      @NonNull RelativeLayout labelsCatMiddleContainer, @NonNull ImageView labelsCatMiddleIcon,
      @NonNull ListView labelsList, @NonNull FrameLayout overlayView, @NonNull TextView testText,
      @NonNull LinearLayout timeLin, @NonNull TextClock timeText) {
    this.rootView = rootView;
    this.labelsBgImage = labelsBgImage;
    this.labelsBorderImage = labelsBorderImage;
    this.labelsCatMiddleContainer = labelsCatMiddleContainer;
    this.labelsCatMiddleIcon = labelsCatMiddleIcon;
    this.labelsList = labelsList;
    this.overlayView = overlayView;
    this.testText = testText;
    this.timeLin = timeLin;
    this.timeText = timeText;
  }

  /**
   * Returns RelativeLayout rather than View, sparing callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so no parent-based layout params are applied
   * to the root.
   */
  @NonNull
  public static LayoutLablesCatMiddleDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLablesCatMiddleDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params for the root, and the
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.layout_lables_cat_middle_desk, parent, false);
    // Passing true with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLablesCatMiddleDeskBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // id is assigned ahead of each lookup so that it still names the failing view after a break;
      // lookups run in this order, so the first absent view is the only one reported.
      id = R.id.labels_bg_image;
      ImageView labelsBgImage = ViewBindings.findChildViewById(rootView, id);
      if (labelsBgImage == null) {
        break missingId;
      }

      id = R.id.labels_border_image;
      ImageView labelsBorderImage = ViewBindings.findChildViewById(rootView, id);
      if (labelsBorderImage == null) {
        break missingId;
      }

      // The root is the container, so there is no lookup or null check here; a root of another
      // type throws ClassCastException on this cast.
      RelativeLayout labelsCatMiddleContainer = (RelativeLayout) rootView;

      id = R.id.labels_cat_middle_icon;
      ImageView labelsCatMiddleIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelsCatMiddleIcon == null) {
        break missingId;
      }

      id = R.id.labels_list;
      ListView labelsList = ViewBindings.findChildViewById(rootView, id);
      if (labelsList == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // testText and time_lin are checked the same way as the views above, so the layout must
      // contain both.
      id = R.id.testText;
      TextView testText = ViewBindings.findChildViewById(rootView, id);
      if (testText == null) {
        break missingId;
      }

      id = R.id.time_lin;
      LinearLayout timeLin = ViewBindings.findChildViewById(rootView, id);
      if (timeLin == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextClock timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all eight lookups have found their views.
      return new LayoutLablesCatMiddleDeskBinding((RelativeLayout) rootView, labelsBgImage,
          labelsBorderImage, labelsCatMiddleContainer, labelsCatMiddleIcon, labelsList, overlayView,
          testText, timeLin, timeText);
    }
    // getResourceName returns package:id/entry, giving the exception message a readable name for
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
