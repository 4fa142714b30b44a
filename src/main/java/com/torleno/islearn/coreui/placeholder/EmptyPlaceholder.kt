/*
 * Swaps each view's background for a solid skeleton colour and covers its content with the same
 * colour, keeping the original backgrounds in a map keyed by view. start and stop only touch views
 * whose map entry allows it, so they can be called repeatedly and in any order.
 */
package com.torleno.islearn.coreui.placeholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.color

/**
 * Covers the given views with a plain placeholder shape while their content loads; stop gives
 * them back their own background.
 */
class EmptyPlaceholder(private val context: Context, private vararg val views: View) {

    /**
     * A view's own background, which may be null, is held from start until stop; containsKey tells
     * a stored null background apart from a view with no entry.
     */
    private val mBackgrounds = HashMap<View, Drawable?>()

    fun start() {
        views.forEach { view ->
            if (!mBackgrounds.containsKey(view)) {
                mBackgrounds[view] = view.background
                view.background = GradientDrawable().apply { setColor(context.color(R.color.Skeleton_GradientColor1)) }
                view.foreground = GradientDrawable().apply { setColor(context.color(R.color.Skeleton_GradientColor1)) }
            }
        }
    }

    fun stop() {
        views.forEach { view ->
            if (mBackgrounds.containsKey(view)) {
                view.background = mBackgrounds.remove(view)
                view.foreground = null
            }
        }
    }

    fun startIfOrStop(isStart: Boolean) = if (isStart) start() else stop()
}
