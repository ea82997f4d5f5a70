/*
 * Wraps the large black clock widget layout. Its RelativeLayout root, reused as widgetContainer,
 * holds an AM label, border and background images, and five TextClock views for date, hour, second
 * hour, minute and week. Both inflate overloads end in bind. bind looks up the eight children in
 * field order and stops at the first one missing, putting its resource name in the thrown
 * exception. Only the root's type is checked by an explicit cast; each child's type comes from the
 * variable it is assigned to.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

/**
 * A view binding class for the layout_black_clock_big_widget.xml layout file.
 */
public final class LayoutBlackClockBigWidgetBinding implements ViewBinding {

    /**
     * Same reference as widgetContainer.
     */
    private final RelativeLayout rootView;

    /**
     * Declared as a TextView, unlike the TextClock fields, so any TextView under am_text satisfies
     * bind.
     */
    public final TextView amText;

    public final ImageView borderImage;

    public final ImageView containerBgImage;

    public final TextClock dateText;

    public final TextClock hourText;

    public final TextClock hourText2;

    public final TextClock minuteText;

    public final TextClock weekText;

    /**
     * Not looked up by id; bind sets it to the root view.
     */
    public final RelativeLayout widgetContainer;

    private LayoutBlackClockBigWidgetBinding(RelativeLayout rootView, TextView amText,
        ImageView borderImage, ImageView containerBgImage, TextClock dateText, TextClock hourText,
        TextClock hourText2, TextClock minuteText, TextClock weekText, RelativeLayout widgetContainer) {
        this.rootView = rootView;
        this.amText = amText;
        this.borderImage = borderImage;
        this.containerBgImage = containerBgImage;
        this.dateText = dateText;
        this.hourText = hourText;
        this.hourText2 = hourText2;
        this.minuteText = minuteText;
        this.weekText = weekText;
        this.widgetContainer = widgetContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutBlackClockBigWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent without attaching and then added by hand, so the
     * binding wraps the layout's own root rather than parent. With attachtoRoot true, parent must
     * not be null.
     */
    public static LayoutBlackClockBigWidgetBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachtoRoot) {
        View root = inflater.inflate(R.layout.layout_black_clock_big_widget, parent, false);
        if (attachtoRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBlackClockBigWidgetBinding bind(View rootView) {
        // A missing required view breaks out to the error below, carrying its id.
        int id;
        missingId: {
            // Lookups run in field order. For example, if am_text exists but border_image does
            // not, id holds border_image when the break fires, and the later ids are never
            // checked.
            id = R.id.am_text;
            TextView amText = ViewBindings.findChildViewById(rootView, id);
            if (amText == null) {
                break missingId;
            }

            id = R.id.border_image;
            ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
            if (borderImage == null) {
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

            // hourText and hourText2 are separate ids, and both must be present for bind to
            // succeed.
            id = R.id.hourText;
            TextClock hourText = ViewBindings.findChildViewById(rootView, id);
            if (hourText == null) {
                break missingId;
            }

            id = R.id.hourText2;
            TextClock hourText2 = ViewBindings.findChildViewById(rootView, id);
            if (hourText2 == null) {
                break missingId;
            }

            id = R.id.minuteText;
            TextClock minuteText = ViewBindings.findChildViewById(rootView, id);
            if (minuteText == null) {
                break missingId;
            }

            id = R.id.weekText;
            TextClock weekText = ViewBindings.findChildViewById(rootView, id);
            if (weekText == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The root cast throws ClassCastException
            // if the layout root is not a RelativeLayout.
            return new LayoutBlackClockBigWidgetBinding((RelativeLayout) rootView, amText,
                borderImage, containerBgImage, dateText, hourText, hourText2, minuteText, weekText,
                (RelativeLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
