/*
 * Wraps the test layout, giving its root view and the test_img image. Both inflate overloads feed
 * bind, which requires that image among the root's children and otherwise throws an exception
 * naming its id.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

/**
 * A view binding class for the activity_main_test.xml layout file.
 */
public final class ActivityMainTestBinding implements ViewBinding {

    /**
     * Kept as a plain View, so bind accepts a root of any view class without a cast.
     */
    private final View rootView;

    public final ImageView testImg;

    private ActivityMainTestBinding(View rootView, ImageView testImg) {
        this.rootView = rootView;
        this.testImg = testImg;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityMainTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching after inflation keeps the returned root as the layout's own view instead of
     * parent. With attachtoRoot true, parent must be non-null.
     */
    public static ActivityMainTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachtoRoot) {
        View root = inflater.inflate(R.layout.activity_main_test, parent, false);
        if (attachtoRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainTestBinding bind(View rootView) {
        // A missing required view breaks out to the error below, carrying its id.
        int id;
        missingId: {
            id = R.id.test_img;
            ImageView testImg = ViewBindings.findChildViewById(rootView, id);
            if (testImg == null) {
                break missingId;
            }

            return new ActivityMainTestBinding(rootView, testImg);
        }
        // Reached only through the break, with id still equal to R.id.test_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
