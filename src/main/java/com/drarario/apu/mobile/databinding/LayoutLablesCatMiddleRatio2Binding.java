/*
 * Keeps direct references to the views of the layout_lables_cat_middle_ratio2 layout, so callers
 * can reach them without repeated lookups. Both inflate overloads build the tree from that layout
 * and pass its root to bind. bind finds seven required children by id, casts the root to
 * RelativeLayout for the container and root field, and passes them to the private constructor.
 * Unlike the other middle layouts, it binds timeLin but has no testText field or lookup. All
 * references are final and set once. If any required child is missing, bind throws instead of
 * returning a partial binding.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutLablesCatMiddleRatio2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; labelsCatMiddleContainer refers to this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView labelsBgImage;

  @NonNull
  public final ImageView labelsBorderImage;

  /**
   * Holds the root itself, because bind fills it by casting the root view.
   */
  @NonNull
  public final RelativeLayout labelsCatMiddleContainer;

  @NonNull
  public final ImageView labelsCatMiddleIcon;

  @NonNull
  public final ListView labelsList;

  @NonNull
  public final FrameLayout overlayView;

  /**
   * Required by bind; a layout without time_lin fails to bind.
   */
  @NonNull
  public final LinearLayout timeLin;

  @NonNull
  public final TextClock timeText;

  /**
   * Only bind calls this, after all seven lookups have succeeded, so each field is non-null.
   */
  private LayoutLablesCatMiddleRatio2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView labelsBgImage, @NonNull ImageView labelsBorderImage,
      @NonNull RelativeLayout labelsCatMiddleContainer, @NonNull ImageView labelsCatMiddleIcon,
      @NonNull ListView labelsList, @NonNull FrameLayout overlayView,
      @NonNull LinearLayout timeLin, @NonNull TextClock timeText) {
    this.rootView = rootView;
    this.labelsBgImage = labelsBgImage;
    this.labelsBorderImage = labelsBorderImage;
    this.labelsCatMiddleContainer = labelsCatMiddleContainer;
    this.labelsCatMiddleIcon = labelsCatMiddleIcon;
    this.labelsList = labelsList;
    this.overlayView = overlayView;
    this.timeLin = timeLin;
    this.timeText = timeText;
  }

  /**
   * Typed as RelativeLayout so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static LayoutLablesCatMiddleRatio2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLablesCatMiddleRatio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for the root's layout params, and attaching
    // happens below as a separate step.
    View root = inflater.inflate(R.layout.layout_lables_cat_middle_ratio2, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLablesCatMiddleRatio2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it identifies the missing view; only the
      // first absent view in this order is reported, for example overlay_view before time_lin.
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

      // The container is the root, so it needs no lookup or null check; a root that is not a
      // RelativeLayout throws ClassCastException here.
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

      // time_lin comes straight after overlay_view here, because this layout has no testText check
      // between them.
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

      // Reached only once all seven lookups have returned views.
      return new LayoutLablesCatMiddleRatio2Binding((RelativeLayout) rootView, labelsBgImage,
          labelsBorderImage, labelsCatMiddleContainer, labelsCatMiddleIcon, labelsList, overlayView,
          timeLin, timeText);
    }
    // getResourceName returns the name as package:id/entry, so the thrown message shows which view
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
