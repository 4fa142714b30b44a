/*
 * Gives typed access to the views of the fragment_attempt_rating layout, among them a toolbar, a
 * tag, two text inputs, two recycler lists, a button row and an image button. The inflate
 * overloads load the layout and hand its root to bind, which locates thirteen required children by
 * id in alphabetical order and only then creates the holder; bind also serves a view inflated
 * elsewhere from the same layout. Every field is final and assigned once in the private
 * constructor. A missing child, or a root that is not a CoordinatorLayout, makes bind throw.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.torleno.islearn.core_ui_kit.designSystem.TagComponent;
import com.torleno.islearn.core_ui_kit.designSystem.TextFieldComponent;
import com.torleno.islearn.feature_assignment_assessment_impl.R;

public final class FragmentAttemptRatingBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    /**
     * Declared as plain View, so any view class under the divider id is accepted; the other fields
     * take their type from the lookup result, and a view of a different class under those ids
     * throws ClassCastException in bind.
     */
    public final View divider;
    public final Guideline end;
    public final RecyclerView filesRecyclerView;
    public final RecyclerView imageRecyclerView;
    public final LinearLayout mediaPickerButtons;
    public final TextView percentTip;
    public final TextInputEditText ratingText;
    public final TextFieldComponent score;
    public final ImageView sendButton;
    public final Guideline start;
    public final TagComponent status;
    public final MaterialToolbar toolbar;

    /**
     * Private so that instances come only from bind, with every view already checked non-null. The
     * two Guideline parameters and the two RecyclerView parameters share types, so swapping them
     * at the call in bind would compile yet bind the wrong views.
     */
    private FragmentAttemptRatingBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBarLayout,
            View divider,
            Guideline end,
            RecyclerView filesRecyclerView,
            RecyclerView imageRecyclerView,
            LinearLayout mediaPickerButtons,
            TextView percentTip,
            TextInputEditText ratingText,
            TextFieldComponent score,
            ImageView sendButton,
            Guideline start,
            TagComponent status,
            MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.divider = divider;
        this.end = end;
        this.filesRecyclerView = filesRecyclerView;
        this.imageRecyclerView = imageRecyclerView;
        this.mediaPickerButtons = mediaPickerButtons;
        this.percentTip = percentTip;
        this.ratingText = ratingText;
        this.score = score;
        this.sendButton = sendButton;
        this.start = start;
        this.status = status;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent: the root gets no container layout parameters and stays detached
     * until the caller adds getRoot to a hierarchy.
     */
    public static FragmentAttemptRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAttemptRatingBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches directly, so root is always the layout's top view; parent only
        // shapes its layout parameters, and the optional attach follows.
        View root = inflater.inflate(R.layout.fragment_attempt_rating, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Each lookup sets id first, so when a check fails the remaining ones are skipped and id still
     * names the view that was absent. Example: if percentTip exists but ratingText does not,
     * control leaves the nesting with id equal to R.id.ratingText, and score through toolbar are
     * never searched.
     */
    public static FragmentAttemptRatingBinding bind(View view) {
        int id = R.id.appBarLayout;
        // findChildViewById yields null when no view under view carries this id.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R.id.end;
                Guideline end = ViewBindings.findChildViewById(view, id);
                if (end != null) {
                    id = R.id.filesRecyclerView;
                    RecyclerView filesRecyclerView = ViewBindings.findChildViewById(view, id);
                    if (filesRecyclerView != null) {
                        id = R.id.imageRecyclerView;
                        RecyclerView imageRecyclerView = ViewBindings.findChildViewById(view, id);
                        if (imageRecyclerView != null) {
                            id = R.id.mediaPickerButtons;
                            LinearLayout mediaPickerButtons = ViewBindings.findChildViewById(view, id);
                            if (mediaPickerButtons != null) {
                                id = R.id.percentTip;
                                TextView percentTip = ViewBindings.findChildViewById(view, id);
                                if (percentTip != null) {
                                    id = R.id.ratingText;
                                    TextInputEditText ratingText = ViewBindings.findChildViewById(view, id);
                                    if (ratingText != null) {
                                        id = R.id.score;
                                        TextFieldComponent score = ViewBindings.findChildViewById(view, id);
                                        if (score != null) {
                                            id = R.id.sendButton;
                                            ImageView sendButton = ViewBindings.findChildViewById(view, id);
                                            if (sendButton != null) {
                                                id = R.id.start;
                                                Guideline start = ViewBindings.findChildViewById(view, id);
                                                if (start != null) {
                                                    id = R.id.status;
                                                    TagComponent status = ViewBindings.findChildViewById(view, id);
                                                    if (status != null) {
                                                        id = R.id.toolbar;
                                                        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                                                        if (toolbar != null) {
                                                            // The root is cast only here, after all thirteen
                                                            // lookups succeed, so a missing child is reported
                                                            // before a wrong root type would raise
                                                            // ClassCastException.
                                                            return new FragmentAttemptRatingBinding(
                                                                    (CoordinatorLayout) view,
                                                                    appBarLayout,
                                                                    divider,
                                                                    end,
                                                                    filesRecyclerView,
                                                                    imageRecyclerView,
                                                                    mediaPickerButtons,
                                                                    percentTip,
                                                                    ratingText,
                                                                    score,
                                                                    sendButton,
                                                                    start,
                                                                    status,
                                                                    toolbar
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the full resource name of the first missing view, as returned by
        // getResourceName.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
