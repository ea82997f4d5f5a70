/*
 * Connects the views of layout_shortcut_five_desk to typed fields: four FrameLayout items, a
 * background ImageView, three TextClock views, a LinearLayout and the RelativeLayout root. inflate
 * builds the tree from that layout and passes the root to bind. bind resolves all nine children by
 * id in a fixed order and either returns one binding holding them or throws on the first id that
 * is absent. Callers reach each view through the final public fields, and getRoot returns the
 * RelativeLayout.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutShortcutFiveDeskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout aliHealthItem;

  @NonNull
  public final FrameLayout aliOutItem;

  @NonNull
  public final FrameLayout aliPayItem;

  @NonNull
  public final FrameLayout aliScanItem;

  @NonNull
  public final ImageView containerBgImage;

  /**
   * dateText, timeText and weekText are each a TextClock, which displays the current time in the
   * format its layout sets.
   */
  @NonNull
  public final TextClock dateText;

  @NonNull
  public final LinearLayout shortcutFiveGridLin;

  @NonNull
  public final TextClock timeText;

  @NonNull
  public final TextClock weekText;

  private LayoutShortcutFiveDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout aliHealthItem, @NonNull FrameLayout aliOutItem,
      @NonNull FrameLayout aliPayItem, @NonNull FrameLayout aliScanItem,
      @NonNull ImageView containerBgImage, @NonNull TextClock dateText,
      @NonNull LinearLayout shortcutFiveGridLin, @NonNull TextClock timeText,
      @NonNull TextClock weekText) {
    this.rootView = rootView;
    this.aliHealthItem = aliHealthItem;
    this.aliOutItem = aliOutItem;
    this.aliPayItem = aliPayItem;
    this.aliScanItem = aliScanItem;
    this.containerBgImage = containerBgImage;
    this.dateText = dateText;
    this.shortcutFiveGridLin = shortcutFiveGridLin;
    this.timeText = timeText;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortcutFiveDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so no container supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutFiveDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is used only for layout parameters.
    // Attaching happens in the next step, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_shortcut_five_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutFiveDeskBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, and each sets id before searching. A break jumps past
    // the return to the code after this block, where id still names the missing view. For example,
    // if both ali_pay_item and weekText are absent, the message names ali_pay_item, the one
    // checked first.
    missingId: {
      id = R.id.ali_health_item;
      FrameLayout aliHealthItem = ViewBindings.findChildViewById(rootView, id);
      if (aliHealthItem == null) {
        break missingId;
      }

      id = R.id.ali_out_item;
      FrameLayout aliOutItem = ViewBindings.findChildViewById(rootView, id);
      if (aliOutItem == null) {
        break missingId;
      }

      id = R.id.ali_pay_item;
      FrameLayout aliPayItem = ViewBindings.findChildViewById(rootView, id);
      if (aliPayItem == null) {
        break missingId;
      }

      id = R.id.ali_scan_item;
      FrameLayout aliScanItem = ViewBindings.findChildViewById(rootView, id);
      if (aliScanItem == null) {
        break missingId;
      }

      id = R.id.container_bg_image;
      ImageView containerBgImage = ViewBindings.findChildViewById(rootView, id);
      if (containerBgImage == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextClock dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.shortcut_five_grid_lin;
      LinearLayout shortcutFiveGridLin = ViewBindings.findChildViewById(rootView, id);
      if (shortcutFiveGridLin == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextClock timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.weekText;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine lookups succeed. A root of
      // another type throws ClassCastException instead of the missing-view error.
      return new LayoutShortcutFiveDeskBinding((RelativeLayout) rootView, aliHealthItem, aliOutItem,
          aliPayItem, aliScanItem, containerBgImage, dateText, shortcutFiveGridLin, timeText,
          weekText);
    }
    // Converts the failed int id to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
