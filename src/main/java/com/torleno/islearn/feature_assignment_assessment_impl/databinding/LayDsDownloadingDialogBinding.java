/*
 * Binds a ConstraintLayout-rooted layout with a title, a linear progress indicator, percent and
 * byte-progress text views, a cancel button and a barrier. inflate builds the view tree and passes
 * it to bind, which resolves six children in a fixed order and returns a binding only if all are
 * found; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.feature_assignment_assessment_impl.R;

/**
 * 下载对话框
 */
public final class LayDsDownloadingDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialTextView byteProgress;

    @NonNull
    public final ButtonComponent cancelButton;

    @NonNull
    public final MaterialTextView percent;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final MaterialTextView title;

    /**
     * Only bind calls this, after every lookup has returned non-null, so the fields need no null
     * checks.
     */
    private LayDsDownloadingDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull MaterialTextView byteProgress,
            @NonNull ButtonComponent cancelButton, @NonNull MaterialTextView percent,
            @NonNull LinearProgressIndicator progress, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.byteProgress = byteProgress;
        this.cancelButton = cancelButton;
        this.percent = percent;
        this.progress = progress;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayDsDownloadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayDsDownloadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the layout's own root, sized with
        // parent's layout params; a true attachToParent then adds it by hand and requires parent
        // to be non-null.
        View root = inflater.inflate(R.layout.lay_ds_downloading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayDsDownloadingDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to that lookup, so the
        // code after the block reports exactly the first absent view; for example, if barrier and
        // byteProgress exist but cancelButton does not, the message names cancelButton.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.byteProgress;
            MaterialTextView byteProgress = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (byteProgress == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            ButtonComponent cancelButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.percent;
            MaterialTextView percent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (percent == null) {
                break missingId;
            }

            id = R.id.progress;
            // The cast assumes the view with this id is a LinearProgressIndicator; a view of
            // another type with the same id would throw ClassCastException rather than the
            // missing-id error.
            LinearProgressIndicator progress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout.
            return new LayDsDownloadingDialogBinding((ConstraintLayout) rootView, barrier,
                    byteProgress, cancelButton, percent, progress, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
