/*
 * Wraps a layout whose root is a FrameLayout holding a child FrameLayout with id text, giving
 * callers typed fields instead of repeated lookups. Both inflate overloads end in bind, which also
 * accepts an already inflated view and throws a NullPointerException naming the id when the child
 * is absent.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_assignment_assessment_impl.R;

/**
 * 占位符
 */
public final class ItemTitlePlaceholderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout text;

    private ItemTitlePlaceholderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitlePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitlePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent yet
        // returns the root itself, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_title_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitlePlaceholderBinding bind(@NonNull View rootView) {
        int id = R.id.text;
        FrameLayout text = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast needs the bound view itself to be a FrameLayout, or it throws
        // ClassCastException.
        return new ItemTitlePlaceholderBinding((FrameLayout) rootView, text);
    }
}
