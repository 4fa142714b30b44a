/*
 * Shows the login info layout as a bottom sheet dialog. After the base class sets up
 * fragment_login_info, onViewCreated wires the close button through the lazily bound view and then
 * opens the sheet fully expanded.
 */
package com.torleno.islearn.feature_profile_impl.ui.personalInfo

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torleno.islearn.core_ui_kit.fragments.BaseBottomSheetDialogFragment
import com.torleno.islearn.feature_profile_impl.R

class LoginInfoBottomSheet : BaseBottomSheetDialogFragment(R.layout.fragment_login_info) {
    override val backgroundType = BackgroundType.WITHOUT_SWIPE

    /**
     * The binding is created on the first access, inside initCloseButton.
     */
    private val mBinding by LoginInfoBindingLazy(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCloseButton()
        initDialogBehavior()
    }

    private fun initCloseButton() {
        // Dialog.cancel also fires any cancel listener before dismissing; nothing happens if no
        // dialog exists.
        mBinding.closeButton.setOnClickListener { dialog?.cancel() }
    }

    private fun initDialogBehavior() {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Because skipCollapsed is set, dragging down hides the sheet rather than stopping at
            // the peek height; the safe cast skips all of this for a non-BottomSheetDialog.
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = true
            skipCollapsed = true
        }
    }

    companion object {
        fun newInstance(): LoginInfoBottomSheet {
            return LoginInfoBottomSheet()
        }
    }
}
