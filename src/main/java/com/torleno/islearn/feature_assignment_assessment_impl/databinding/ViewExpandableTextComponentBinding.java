/*
 * Binds a layout whose root is a LinearLayoutCompat containing a NestedScrollView, two TextViews
 * and a LinearLayout. inflate creates the tree and delegates to bind; bind looks up four children,
 * stops at the first absent one and throws a NullPointerException with its resource name.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_assignment_assessment_impl.R;

/**
 * 可扩展文本组件
 */
public final class ViewExpandableTextComponentBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout expandButton;

    @NonNull
    public final TextView expandButtonText;

    @NonNull
    public final TextView expandableText;

    @NonNull
    public final NestedScrollView expandableTextFrame;

    /**
     * Holds the same object as rootView; bind fills it from the root rather than by a lookup.
     */
    @NonNull
    public final LinearLayoutCompat expandableTextView;

    private ViewExpandableTextComponentBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayout expandButton, @NonNull TextView expandButtonText,
            @NonNull TextView expandableText, @NonNull NestedScrollView expandableTextFrame,
            @NonNull LinearLayoutCompat expandableTextView) {
        this.rootView = rootView;
        this.expandButton = expandButton;
        this.expandButtonText = expandButtonText;
        this.expandableText = expandableText;
        this.expandableTextFrame = expandableTextFrame;
        this.expandableTextView = expandableTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExpandableTextComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExpandableTextComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the new root while using parent for layout
        // params; parent must be non-null if attachToParent is true, since it is then used to add
        // the view.
        View root = inflater.inflate(R.layout.view_expandable_text_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExpandableTextComponentBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id names the lookup that just failed, which the resource-name lookup
        // below turns into the error message.
        missingId: {
            id = R.id.expandButton;
            LinearLayout expandButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }

            id = R.id.expandButtonText;
            TextView expandButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expandButtonText == null) {
                break missingId;
            }

            id = R.id.expandableText;
            TextView expandableText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expandableText == null) {
                break missingId;
            }

            id = R.id.expandableTextFrame;
            NestedScrollView expandableTextFrame = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (expandableTextFrame == null) {
                break missingId;
            }

            // No lookup here because findChildViewById searches only below rootView and would not
            // return the root itself; the cast throws ClassCastException if the root is not a
            // LinearLayoutCompat.
            LinearLayoutCompat expandableTextView = (LinearLayoutCompat) rootView;

            return new ViewExpandableTextComponentBinding((LinearLayoutCompat) rootView, expandButton,
                    expandButtonText, expandableText, expandableTextFrame, expandableTextView);
        }
        // Reached only through a break, so id is one of the four looked-up ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
