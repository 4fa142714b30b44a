/*
 * Lets a RecyclerView switch off flinging or scale the horizontal fling speed before the standard
 * fling handling runs.
 */
package com.torleno.islearn.achievements.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class FlingRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    var isFlingAvailable = true
    /**
     * Multiplier for velocityX; 0.5 turns 3000 into 1500, and toInt drops any fraction.
     */
    var flingFactor = 1.0f

    // Only the horizontal velocity is scaled by flingFactor.
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        return when {
            // When disabled, returns false and super is never called, so no fling starts.
            !isFlingAvailable -> false
            else -> super.fling((velocityX * flingFactor).toInt(), velocityY)
        }
    }
}
