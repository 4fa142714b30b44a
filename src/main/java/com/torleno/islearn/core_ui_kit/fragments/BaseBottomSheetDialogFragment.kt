package com.torleno.islearn.core_ui_kit.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torleno.islearn.core_ui_kit.R

/**
 * A bottom sheet showing [layoutRes] on rounded top corners. WITH_SWIPE sheets are dismissed by
 * dragging them down; WITHOUT_SWIPE ones stay put and close only by their own buttons, back or a
 * tap outside.
 */
abstract class BaseBottomSheetDialogFragment(@LayoutRes layoutRes: Int) :
    BottomSheetDialogFragment(layoutRes) {

    enum class BackgroundType {
        WITH_SWIPE,
        WITHOUT_SWIPE,
    }

    protected abstract val backgroundType: BackgroundType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(R.drawable.background_ds_bottom_sheet_large)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = backgroundType == BackgroundType.WITH_SWIPE
    }
}
