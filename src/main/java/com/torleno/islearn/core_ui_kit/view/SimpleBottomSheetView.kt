/*
 * Overlays the screen with a shadow-tinted layer holding a Material bottom sheet that starts
 * hidden. The overlay's visibility follows the sheet's state. show() shows the overlay and expands
 * the sheet. close(), or a tap on the overlay once onClose is set, moves the sheet to
 * STATE_HIDDEN. The state callback then hides the overlay, runs the close action and restores the
 * status bar color saved at attach time. Content goes into the sheet's container through
 * inflateLayout.
 */
package com.torleno.islearn.core_ui_kit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torleno.islearn.core_ui_kit.databinding.ViewSimpleBottomSheetBinding
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.onStateChanged
import com.torleno.islearn.coreui.extensions.updateBottomSheetBehaviour
import com.torleno.islearn.coreui.extensions.visible

class SimpleBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * Runs on each transition to STATE_HIDDEN; the default does nothing.
     */
    private var mOnClose: () -> Unit = {}

    /**
     * Must stay declared above mBinding, whose initializer reads it during construction.
     */
    private val mLayoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * findFragment throws when no fragment hosts the view; runCatching turns that into null, and
     * status bar handling is then skipped. The lazy value is resolved once, on first access, which
     * happens in onAttachedToWindow because the state callback only touches it once a color is
     * saved.
     */
    private val mWindow: Window? by lazy {
        runCatching { findFragment<Fragment>().activity?.window }.getOrNull()
    }

    /**
     * Null until attach; while it is null, the state callback leaves the status bar color alone.
     */
    private var mOriginalStatusBarColor: Int? = null

    private val mBinding = ViewSimpleBottomSheetBinding.inflate(mLayoutInflater, this, true)

    init {
        setBackgroundColor(context.color(R.color.Shadow_Default))
        // Clickable and focusable so the overlay takes touches meant for the views beneath it.
        isClickable = true
        isFocusable = true
        invisible()
        initBottomSheetBehaviour()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mOriginalStatusBarColor = mWindow?.statusBarColor
    }

    /**
     * Passes the sheet container as the parent to a caller-supplied inflater, for example a
     * binding's inflate(inflater, parent, true), and returns whatever that produces.
     */
    fun <TBinding> inflateLayout(inflater: (parent: FrameLayout) -> TBinding): TBinding {
        return inflater.invoke(mBinding.bottomSheetContainer)
    }

    fun onClose(action: () -> Unit) {
        mOnClose = action
        onClick {
            close()
        }
    }

    fun show() {
        visible()
        mBinding.bottomSheet.updateBottomSheetBehaviour {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun close() {
        mBinding.bottomSheet.updateBottomSheetBehaviour {
            state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun initBottomSheetBehaviour() {
        mBinding.bottomSheet.updateBottomSheetBehaviour {
            skipCollapsed = true
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
            onStateChanged { state ->
                when (state) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        invisible()
                        mOnClose.invoke()
                        mOriginalStatusBarColor?.let { mWindow?.statusBarColor = it }
                    }

                    else -> {
                        visible()
                        // Tints only when an original color was saved, so there is always a color
                        // to restore on hide.
                        mOriginalStatusBarColor ?: return@onStateChanged
                        mWindow?.statusBarColor = context.color(R.color.Shadow_Default)
                    }
                }
            }
        }
    }
}
