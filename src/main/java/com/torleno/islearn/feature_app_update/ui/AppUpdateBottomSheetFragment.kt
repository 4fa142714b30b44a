/*
 * Shows the update sheet and turns whichever answer comes first into one view model call.
 * Injection runs in onCreate, before onViewCreated reads the icon provider, and the view model
 * comes from the feature component's factory. The mIsAnswered flag lets only one of the update
 * button, the later button, a swipe that hides the sheet or a cancel reach the view model for each
 * fragment instance.
 */
package com.torleno.islearn.feature_app_update.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torleno.islearn.core_ui_kit.fragments.BaseBottomSheetDialogFragment
import com.torleno.islearn.coreui.ui.view.ILauncherIconProvider
import com.torleno.islearn.feature_app_update.di.IAppUpdateComponent
import com.torleno.islearn.feature_app_update.presentation.AppUpdateViewModel
import com.torleno.islearn.feature_app_update_impl.R
import javax.inject.Inject

/**
 * Offers the new version: update, or later. Swiping it down or tapping outside puts it off too.
 */
class AppUpdateBottomSheetFragment : BaseBottomSheetDialogFragment(R.layout.fragment_app_update) {

    override val backgroundType = BackgroundType.WITH_SWIPE

    @Inject
    lateinit var mLauncherIconProvider: ILauncherIconProvider

    /**
     * Created lazily on first access, in onViewCreated, through the component's factory.
     */
    private val mViewModel: AppUpdateViewModel by viewModels { IAppUpdateComponent.get().viewModelFactory }

    /**
     * Set by answer(); once a swipe has hidden the sheet and called onCollapse, any later
     * callback, such as a cancel, is dropped instead of logging a second answer.
     */
    private var mIsAnswered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads mLauncherIconProvider; reading that lateinit
        // field before injection throws.
        IAppUpdateComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.appIcon).setImageDrawable(mLauncherIconProvider.provide())
        view.findViewById<View>(R.id.image).isVisible = mViewModel.state.isImageVisible
        view.findViewById<View>(R.id.updateButton).setOnClickListener { answer(mViewModel::onUpdateClicked) }
        view.findViewById<View>(R.id.denyButton).setOnClickListener { answer(mViewModel::onLaterClicked) }
        (dialog as? BottomSheetDialog)?.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) answer(mViewModel::onCollapse)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        answer(mViewModel::onTappedOutside)
    }

    private fun answer(action: () -> Unit) {
        if (mIsAnswered) return
        mIsAnswered = true
        action()
    }
}
