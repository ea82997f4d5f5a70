/*
 * Wraps the view tree of the layout_shortcut_three_desk layout: a LinearLayout root holding four
 * sets of a background image, an icon image and a RelativeLayout item, indexed 0 to 3. Callers
 * either inflate the layout through one of the two inflate methods or pass an existing tree to
 * bind. Both paths end in bind, which looks up every required child and then either builds the
 * binding or throws. The private constructor only stores references, so an instance exists only
 * after all twelve child lookups succeed. The fields stay fixed for the life of the binding and
 * point at views owned by the tree.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutShortcutThreeDeskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shortcutThreeBg0;

  @NonNull
  public final ImageView shortcutThreeBg1;

  @NonNull
  public final ImageView shortcutThreeBg2;

  @NonNull
  public final ImageView shortcutThreeBg3;

  @NonNull
  public final ImageView shortcutThreeIcon0;

  @NonNull
  public final ImageView shortcutThreeIcon1;

  @NonNull
  public final ImageView shortcutThreeIcon2;

  @NonNull
  public final ImageView shortcutThreeIcon3;

  @NonNull
  public final RelativeLayout shortcutThreeItem0;

  @NonNull
  public final RelativeLayout shortcutThreeItem1;

  @NonNull
  public final RelativeLayout shortcutThreeItem2;

  @NonNull
  public final RelativeLayout shortcutThreeItem3;

  /**
   * Holds the same object as rootView, so getRoot() and this field return one view; it is taken
   * from the root in bind, not looked up by id.
   */
  @NonNull
  public final LinearLayout widgetContainerHorLin;

  private LayoutShortcutThreeDeskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shortcutThreeBg0, @NonNull ImageView shortcutThreeBg1,
      @NonNull ImageView shortcutThreeBg2, @NonNull ImageView shortcutThreeBg3,
      @NonNull ImageView shortcutThreeIcon0, @NonNull ImageView shortcutThreeIcon1,
      @NonNull ImageView shortcutThreeIcon2, @NonNull ImageView shortcutThreeIcon3,
      @NonNull RelativeLayout shortcutThreeItem0, @NonNull RelativeLayout shortcutThreeItem1,
      @NonNull RelativeLayout shortcutThreeItem2, @NonNull RelativeLayout shortcutThreeItem3,
      @NonNull LinearLayout widgetContainerHorLin) {
    this.rootView = rootView;
    this.shortcutThreeBg0 = shortcutThreeBg0;
    this.shortcutThreeBg1 = shortcutThreeBg1;
    this.shortcutThreeBg2 = shortcutThreeBg2;
    this.shortcutThreeBg3 = shortcutThreeBg3;
    this.shortcutThreeIcon0 = shortcutThreeIcon0;
    this.shortcutThreeIcon1 = shortcutThreeIcon1;
    this.shortcutThreeIcon2 = shortcutThreeIcon2;
    this.shortcutThreeIcon3 = shortcutThreeIcon3;
    this.shortcutThreeItem0 = shortcutThreeItem0;
    this.shortcutThreeItem1 = shortcutThreeItem1;
    this.shortcutThreeItem2 = shortcutThreeItem2;
    this.shortcutThreeItem3 = shortcutThreeItem3;
    this.widgetContainerHorLin = widgetContainerHorLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortcutThreeDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes are not
    // turned into LayoutParams; the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutThreeDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams for the root from it.
    // Attaching is always left off here and done by hand below, so a null parent with
    // attachToParent set to true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_shortcut_three_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutThreeDeskBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so when the block is left early
    // it names the view that was not found; it is declared outside the labeled block so the code
    // after the block can read it.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If shortcut_three_icon2 is
      // absent, bg0 to bg3, icon0 and icon1 are found, id is set to icon2, the break skips the
      // rest, and the item views are never checked.
      id = R.id.shortcut_three_bg0;
      ImageView shortcutThreeBg0 = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeBg0 == null) {
        break missingId;
      }

      id = R.id.shortcut_three_bg1;
      ImageView shortcutThreeBg1 = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeBg1 == null) {
        break missingId;
      }

      id = R.id.shortcut_three_bg2;
      ImageView shortcutThreeBg2 = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeBg2 == null) {
        break missingId;
      }

      id = R.id.shortcut_three_bg3;
      ImageView shortcutThreeBg3 = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeBg3 == null) {
        break missingId;
      }

      id = R.id.shortcut_three_icon0;
      ImageView shortcutThreeIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeIcon0 == null) {
        break missingId;
      }

      id = R.id.shortcut_three_icon1;
      ImageView shortcutThreeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeIcon1 == null) {
        break missingId;
      }

      id = R.id.shortcut_three_icon2;
      ImageView shortcutThreeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeIcon2 == null) {
        break missingId;
      }

      id = R.id.shortcut_three_icon3;
      ImageView shortcutThreeIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeIcon3 == null) {
        break missingId;
      }

      id = R.id.shortcut_three_item0;
      RelativeLayout shortcutThreeItem0 = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeItem0 == null) {
        break missingId;
      }

      id = R.id.shortcut_three_item1;
      RelativeLayout shortcutThreeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeItem1 == null) {
        break missingId;
      }

      id = R.id.shortcut_three_item2;
      RelativeLayout shortcutThreeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeItem2 == null) {
        break missingId;
      }

      id = R.id.shortcut_three_item3;
      RelativeLayout shortcutThreeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (shortcutThreeItem3 == null) {
        break missingId;
      }

      // The root itself serves as this container, so it needs no lookup; the cast throws
      // ClassCastException if the tree passed to bind does not have a LinearLayout at the top.
      LinearLayout widgetContainerHorLin = (LinearLayout) rootView;

      return new LayoutShortcutThreeDeskBinding((LinearLayout) rootView, shortcutThreeBg0,
          shortcutThreeBg1, shortcutThreeBg2, shortcutThreeBg3, shortcutThreeIcon0,
          shortcutThreeIcon1, shortcutThreeIcon2, shortcutThreeIcon3, shortcutThreeItem0,
          shortcutThreeItem1, shortcutThreeItem2, shortcutThreeItem3, widgetContainerHorLin);
    }
    // Reached only through a break; the numeric id is turned into its full resource name so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
