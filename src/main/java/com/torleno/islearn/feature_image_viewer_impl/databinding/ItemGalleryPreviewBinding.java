/*
 * Binds the item_gallery_preview layout, whose FrameLayout root holds one ShapeableImageView.
 * inflate creates the view, and bind checks that the image exists before wrapping both.
 */
package com.torleno.islearn.feature_image_viewer_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torleno.islearn.feature_image_viewer_impl.R;

public final class ItemGalleryPreviewBinding implements ViewBinding {
    public final ShapeableImageView image;

    private final FrameLayout rootView;

    private ItemGalleryPreviewBinding(FrameLayout rootView, ShapeableImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemGalleryPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ItemGalleryPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding the view separately keeps root as the
        // item's own FrameLayout for bind.
        View root = inflater.inflate(R.layout.item_gallery_preview, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGalleryPreviewBinding bind(View rootView) {
        int id;
        ShapeableImageView image;
        id = R.id.image;
        image = ViewBindings.findChildViewById(rootView, id);
        // Only one child is required, so no labeled block is needed: a missing image throws at
        // once, with its resource name in the message.
        if (image == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Throws ClassCastException if rootView is not a FrameLayout.
        return new ItemGalleryPreviewBinding((FrameLayout) rootView, image);
    }
}
