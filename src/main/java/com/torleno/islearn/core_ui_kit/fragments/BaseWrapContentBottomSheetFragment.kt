/*
 * Shows a bottom sheet that slides up over a fading background as soon as the view is created, and
 * slides it back down before calling the subclass's onBack. A back press, a tap on the root or on
 * the stub, and dragging the sheet to hidden all go through hide(), so onBack runs only after the
 * exit animation ends. The view binding comes from WrapContentBottomSheetBindingLazy, so mBinding
 * can be read only while the fragment's view exists. Subclasses supply onBack and may override the
 * corner radius.
 */
package com.torleno.islearn.core_ui_kit.fragments

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setSimpleEdgeToEdge
import com.torleno.islearn.coreui.extensions.updateBottomSheetBehaviour
import com.torleno.islearn.coreui.ui.fragments.BaseFragment

abstract class BaseWrapContentBottomSheetFragment :
    BaseFragment(R.layout.fragment_wrap_content_bottom_sheet) {

    enum class CornerRadius {
        LARGE,
        XXX_LARGE,
    }

    /**
     * Picks the background drawable that initBehavior puts on content. Subclasses override it to
     * get LARGE corners.
     */
    protected open val backgroundCornerRadius: CornerRadius = CornerRadius.XXX_LARGE

    /**
     * Called only from the end action of the sheet's exit animation in hide(), so the subclass
     * acts once the sheet is off screen.
     */
    abstract val onBack: () -> Unit

    /**
     * Reading this before onViewCreated fails, because the binding is built from requireView().
     */
    private val mBinding by WrapContentBottomSheetBindingLazy(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A back press starts the exit animation instead of leaving at once.
        setOnBackPressedListener(::hide)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSimpleEdgeToEdge {
            // The value the edge-to-edge callback passes in becomes the sheet's expandedOffset.
            // That offset only takes effect because initBehavior sets isFitToContents to false.
            mBinding.bottomSheet.updateBottomSheetBehaviour { expandedOffset = it }
        }
        initBehavior()
        show()
    }

    fun hide() {
        // The background fades out while the sheet drops by one full screen height, both over
        // EXIT_ANIMATION_DURATION. Only the sheet's animation carries the end action that calls
        // onBack.
        mBinding.background.animate().alpha(0f).setDuration(EXIT_ANIMATION_DURATION).start()
        mBinding.bottomSheet.animate()
            .translationY(resources.displayMetrics.heightPixels.toFloat())
            .alpha(0f)
            .setDuration(EXIT_ANIMATION_DURATION)
            .withEndAction { onBack() }
            .start()
    }

    private fun initBehavior() = with(mBinding) {
        content.setBackgroundResource(
            when (backgroundCornerRadius) {
                CornerRadius.XXX_LARGE ->
                    R.drawable.background_ds_bottom_sheet_xxx_large
                CornerRadius.LARGE ->
                    R.drawable.background_ds_bottom_sheet_large
            }
        )
        root.onClick(::hide)
        bottomSheet.updateBottomSheetBehaviour {
            // The sheet opens expanded with no collapsed stop. Because it is hideable, dragging it
            // down reaches STATE_HIDDEN, which the callback below turns into hide().
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isHideable = true
            isFitToContents = false
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) hide()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        // Tapping the area outside the sheet closes it; touches are kept from the parent
        stub.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                hide()
            }
            stub.requestDisallowInterceptTouchEvent(true)
            // Returning true consumes ACTION_DOWN, so the stub also receives the ACTION_UP that
            // closes the sheet.
            true
        }
    }

    private fun show() {
        // Sets the start state before animating in: the background is transparent and the sheet
        // sits one screen height below its place. Both then animate to rest over 400 ms.
        mBinding.background.alpha = 0f
        mBinding.bottomSheet.translationY = resources.displayMetrics.heightPixels.toFloat()
        mBinding.background.animate().alpha(1f).setDuration(ENTER_ANIMATION_DURATION).start()
        mBinding.bottomSheet.animate().translationY(0f).alpha(1f)
            .setDuration(ENTER_ANIMATION_DURATION).start()
    }

    companion object {
        private const val ENTER_ANIMATION_DURATION = 400L
        private const val EXIT_ANIMATION_DURATION = 200L
    }
}
