/*
 * Binds a ConstraintLayout-rooted layout holding an avatar, name, date and text, two RecyclerViews
 * for files and images, and the guidelines and barrier used for positioning. inflate creates the
 * view and hands it to bind, so every binding, however obtained, has passed the same lookup of all
 * nine children. bind looks each id up in a fixed order and stops at the first missing one,
 * reporting that id in a NullPointerException; once constructed, every field is non-null.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_assignment_assessment_impl.R;

/**
 * 尝试回答
 */
public final class LayAttemptAnswerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView date;

    @NonNull
    public final Guideline end;

    @NonNull
    public final RecyclerView filesRecyclerView;

    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final TextView name;

    @NonNull
    public final Guideline start;

    @NonNull
    public final TextView text;

    /**
     * Private so instances come only from bind, which has already checked each view; the
     * constructor itself does no checks.
     */
    private LayAttemptAnswerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarView avatar, @NonNull Barrier barrier, @NonNull TextView date,
            @NonNull Guideline end, @NonNull RecyclerView filesRecyclerView,
            @NonNull RecyclerView imageRecyclerView, @NonNull TextView name,
            @NonNull Guideline start, @NonNull TextView text) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.barrier = barrier;
        this.date = date;
        this.end = end;
        this.filesRecyclerView = filesRecyclerView;
        this.imageRecyclerView = imageRecyclerView;
        this.name = name;
        this.start = start;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayAttemptAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayAttemptAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new root rather than parent while still
        // taking layout params from parent; when attachToParent is true the root is added by hand,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.lay_attempt_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayAttemptAnswerBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after any break, it still holds the id
        // whose lookup just returned null, and the message below names that view.
        int id;
        missingId: {
            id = R.id.avatar;
            // findChildViewById searches the views below rootView, so an id missing from the
            // layout shows up here as null, not as an exception.
            AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.end;
            Guideline end = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (end == null) {
                break missingId;
            }

            id = R.id.filesRecyclerView;
            RecyclerView filesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (filesRecyclerView == null) {
                break missingId;
            }

            id = R.id.imageRecyclerView;
            RecyclerView imageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (imageRecyclerView == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.start;
            Guideline start = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast requires rootView to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new LayAttemptAnswerBinding((ConstraintLayout) rootView, avatar, barrier, date,
                    end, filesRecyclerView, imageRecyclerView, name, start, text);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing date
        // view yields a message ending in id/date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
