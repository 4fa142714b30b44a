/*
 * Shows an event description that collapses to four lines and expands to its full line count when
 * the toggle label is tapped, animating the frame height over 200 ms. Callers run initView with
 * the saved expanded state and a callback, then update with the text. update waits for a layout
 * pass to learn the line count and sets the height without animation, while clicks animate between
 * heights. Heights are line count times line height, and a long press copies the text.
 */
package com.torleno.islearn.feature_events_impl.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreutils.BufferTextUtil
import com.torleno.islearn.feature_events_impl.R

class DescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Set by initView, flipped by expand and collapse, and read when update's layout pass runs, so
     * initView should come first for a restored state to show.
     */
    private var mIsExpanded: Boolean = false

    /**
     * Each access calls findViewById again; nothing is cached.
     */
    private val descriptionTextFrame: ScrollView
        get() = findViewById(R.id.descriptionTextFrame)

    private val descriptionText: TextView
        get() = findViewById(R.id.descriptionText)

    private val expandImage: TextView
        get() = findViewById(R.id.expandImage)

    fun initView(isExpanded: Boolean, onSaveExpandState: (isExpanded: Boolean) -> Unit) {
        mIsExpanded = isExpanded

        descriptionTextFrame.isSmoothScrollingEnabled = false
        descriptionText.setOnLongClickListener {
            BufferTextUtil.copy(context, descriptionText.text.toString())
            // Returning true consumes the long press so no further long-click handling runs.
            return@setOnLongClickListener true
        }

        expandImage.setOnClickListener {
            // The animation starts from the frame's present height, so a tap during a running
            // animation continues from where the frame currently is.
            val currentHeight = descriptionTextFrame.height
            if (mIsExpanded) collapse(currentHeight) else expand(currentHeight)
            // expand and collapse have already flipped mIsExpanded, so the callback receives the
            // new state.
            onSaveExpandState(mIsExpanded)
        }
    }

    private fun expand(currentHeight: Int) {
        val measuredHeight =
            calculateHeight(lineCount = descriptionText.lineCount)
        startAnimation(currentHeight, measuredHeight)
        expandImage.text = context.resources.getString(com.torleno.islearn.coreres.R.string.expand_button_can_collapse)
        mIsExpanded = true
    }

    private fun collapse(currentHeight: Int) {
        startAnimation(currentHeight, calculateHeight(COLLAPSING_LINE_COUNT))
        expandImage.text = context.resources.getString(com.torleno.islearn.coreres.R.string.expand_button_can_expand)
        mIsExpanded = false
    }

    private fun startAnimation(currentHeight: Int, newHeight: Int) {
        val anim = ValueAnimator.ofInt(currentHeight, newHeight)
        anim.addUpdateListener { _ ->
            val value = anim.animatedValue as? Int ?: return@addUpdateListener
            descriptionTextFrame.layoutParams.apply {
                height = value
                descriptionTextFrame.layoutParams = this
            }
        }
        anim.duration = ANIMATION_DURATION
        anim.start()
    }

    fun update(text: String) {
        descriptionText.text = text
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself makes the listener run once per update call.
                descriptionText.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val isOverCollapsingLineCount = descriptionText.lineCount > COLLAPSING_LINE_COUNT
                // The toggle shows only above four lines: exactly four lines hides it.
                expandImage.visibleIfOrGone(isOverCollapsingLineCount)

                if (mIsExpanded) {
                    expandImage.text = context.resources.getString(com.torleno.islearn.coreres.R.string.expand_button_can_collapse)
                }

                val lineCount =
                    if (mIsExpanded || descriptionText.lineCount < COLLAPSING_LINE_COUNT) {
                        descriptionText.lineCount
                    } else {
                        COLLAPSING_LINE_COUNT
                    }
                descriptionTextFrame.layoutParams.apply {
                    height = calculateHeight(lineCount)
                    descriptionTextFrame.layoutParams = this
                }
            }
        })
    }

    private fun calculateHeight(lineCount: Int) =
        lineCount * descriptionText.lineHeight + descriptionText.lineSpacingExtra.toInt()

    companion object {
        private const val ANIMATION_DURATION = 200L
        private const val COLLAPSING_LINE_COUNT = 4
    }

}
