/*
 * Shows a foreground image over an optional blurred copy of a background image. The layout is
 * inflated in onFinishInflate, and showAsLargeImage then switches the large mode on or off.
 * Switching it on shows the background image and the blur view and links the blur to that
 * background. setBackgroundBlur fills the background only in large mode and only after inflation.
 * Setting showAsLargeImage before inflation stores the flag without touching any view, and setting
 * the same value again later does nothing.
 */
package com.torleno.islearn.core_ui_kit.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.graphics.drawable.toBitmap
import com.torleno.islearn.core_ui_kit.databinding.ViewBlurredImageBinding
import com.torleno.islearn.coreui.ui.view.blurView.RenderEffectBlur
import com.torleno.islearn.coreui.ui.view.blurView.RenderScriptBlur

class BlurredImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private var mBinding: ViewBlurredImageBinding? = null

    val image get() = mBinding?.foregroundImage
    val blur get() = mBinding?.blur

    var showAsLargeImage = false
        set(value) {
            // init runs before the field is assigned, so it compares the new value against the old
            // one and skips all work when they match.
            init(value)
            field = value
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Clears the flag that lets a ViewGroup skip its own drawing.
        setWillNotDraw(false)

        mBinding = ViewBlurredImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBackgroundBlur(drawable: Drawable?) {
        if (!showAsLargeImage) {
            return
        }
        val binding = mBinding ?: return
        // A null drawable yields a null bitmap, which clears the background image.
        binding.backgroundImage.setImageBitmap(drawable?.toBitmap())
    }

    private fun init(isLarge: Boolean) {
        if (isLarge == showAsLargeImage) {
            return
        }
        val binding = mBinding ?: return

        with(binding.blur) {
            visibility = if (isLarge) VISIBLE else GONE
        }

        with(binding.backgroundImage) {
            visibility = if (isLarge) VISIBLE else GONE
        }

        if (isLarge) {
            // From API 31 (Build.VERSION_CODES.S) the RenderEffect-based blur is used, and older
            // devices get the RenderScript one, which needs the context.
            val algorithm =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    RenderEffectBlur()
                } else {
                    RenderScriptBlur(context)
                }

            binding.blur
                .setupWith(binding.backgroundImage, algorithm)
                .setBlurRadius(BLUR_RADIUS)
        }
    }

    companion object {
        private const val BLUR_RADIUS = 20f
    }
}
