/*
 * Shrinks gallery items as they move away from the centre, scaling about their middle.
 */
package com.torleno.islearn.achievements.ui.adapters

import android.view.View
import kotlin.math.abs

class ScaleTransformer : GalleryLayoutManager.ItemTransformer {
    override fun transformItem(
        layoutManager: GalleryLayoutManager,
        item: View,
        fraction: Float
    ) {
        item.pivotX = item.width / 2f
        item.pivotY = item.height / 2f
        // Fraction 0 keeps full size, 0.5 gives 0.9, 1 gives 0.8; larger fractions keep shrinking.
        val scale = 1 - 0.2f * abs(fraction)
        item.scaleX = scale
        item.scaleY = scale
    }
}
