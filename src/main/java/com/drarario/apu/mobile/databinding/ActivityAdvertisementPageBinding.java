/*
 * Wraps the advertisement page layout so callers reach its root LinearLayout and the parentFl
 * frame as fields. Both inflate methods end in bind. bind can also take a view that is already
 * inflated, and it throws an error when the frame is absent.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

/**
 * A view binding class for the activity_advertisement_page.xml layout file.
 */
public final class ActivityAdvertisementPageBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout parentFl;

    private ActivityAdvertisementPageBinding(LinearLayout rootView, FrameLayout parentFl) {
        this.rootView = rootView;
        this.parentFl = parentFl;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAdvertisementPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params. Attaching by hand afterwards
     * keeps root as the layout's own root rather than the parent. A null parent with attachtoRoot
     * true fails at addView.
     */
    public static ActivityAdvertisementPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachtoRoot) {
        View root = inflater.inflate(R.layout.activity_advertisement_page, parent, false);
        if (attachtoRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAdvertisementPageBinding bind(View rootView) {
        // A missing required view breaks out to the error below, carrying its id.
        int id;
        missingId: {
            id = R.id.parentFl;
            FrameLayout parentFl = ViewBindings.findChildViewById(rootView, id);
            if (parentFl == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityAdvertisementPageBinding((LinearLayout) rootView, parentFl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
