/*
 * A LinearLayout that shows HTML text clipped to three lines, with a button that expands it to its
 * full line count or collapses it back while animating the frame height. The binding is inflated
 * in onFinishInflate, so the view must come from XML inflation. initView must then be called to
 * set the starting state, click handlers, the button offset and the global layout listener.
 * Toggles go through updateExpandState, which animates the frame with a ValueAnimator, slides the
 * button and reports the new mIsExpanded to the caller. After each layout pass, the inner listener
 * resyncs button visibility, its label and the frame height unless a height animation is running.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.onLongClick
import com.torleno.islearn.coreutils.BufferTextUtil
import com.torleno.islearn.coreui.extensions.fromHtml
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ViewExpandableTextComponentBinding

class ExpandableTextComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var mBinding: ViewExpandableTextComponentBinding? = null
    private var mIsExpanded = false
    /**
     * Measured height of the expand button. In the collapsed state the button is translated up by
     * this amount, and when expanded it returns to 0.
     */
    private var mExpandButtonHeight: Int = 0
    /**
     * The latest height animator, kept so the layout listener can tell whether an animation is
     * still running.
     */
    private var mHeightAnimator: ValueAnimator? = null
    private var mOnSaveExpandState: (Boolean) -> Unit = {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        // attachToRoot true adds the layout's views as children of this component itself.
        mBinding = ViewExpandableTextComponentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initView(isExpanded: Boolean, onSaveExpandState: (Boolean) -> Unit) {
        mBinding?.apply {
            mIsExpanded = isExpanded
            mOnSaveExpandState = onSaveExpandState
            expandableTextFrame.isSmoothScrollingEnabled = false
            expandableText.onLongClick {
                // Long press copies the rendered text, as a plain string without HTML spans,
                // through BufferTextUtil.
                BufferTextUtil.copy(context, expandableText.text.toString())
            }

            expandableText.onClick {
                updateExpandState(onSaveExpandState)
            }

            expandButton.onClick {
                updateExpandState(onSaveExpandState)
            }

            // If the button is already measured, its height is read now; otherwise a layout
            // listener reads it after the first layout. Either way the button starts at the
            // collapsed offset.
            if (expandButton.isLaidOut && !expandButton.isLayoutRequested) {
                mExpandButtonHeight = expandButton.height
                expandButton.translationY = -mExpandButtonHeight.toFloat()
            } else {
                expandButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removes itself so the height is captured and applied only once.
                        view.removeOnLayoutChangeListener(this)
                        mExpandButtonHeight = view.height
                        expandButton.translationY = -mExpandButtonHeight.toFloat()
                    }
                })
            }

            // Registers the listener that keeps the frame height and button in step with the
            // current text and state.
            viewTreeObserver.addOnGlobalLayoutListener(ExpandableTextViewLayoutListener())
        }
    }

    fun update(text: String) {
        // Plain newlines would collapse into spaces under HTML rendering, so they become <br/>
        // line breaks first.
        mBinding?.expandableText?.text = fromHtml(text.replace("\n", "<br/>"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mOnSaveExpandState = {}
    }

    private fun updateExpandState(onSaveExpandState: (Boolean) -> Unit) {
        // The frame's present height is the animation start, so toggling mid-animation continues
        // from where the frame is; it falls back to 0 without a binding.
        with(mBinding?.expandableTextFrame?.height ?: 0) {
            if (mIsExpanded) {
                collapse(this)
            } else {
                expand(this)
            }
        }
        // Reports the state after the toggle, true once expanded.
        onSaveExpandState.invoke(mIsExpanded)
    }

    private fun expand(currentDescriptionHeight: Int) {
        mBinding?.apply {
            // The target height covers every line of the text, using the formula in
            // calculateHeight.
            val newDescriptionHeight = calculateHeight(expandableText.lineCount)
            startAnimation(
                currentDescriptionHeight,
                newDescriptionHeight
            )

            expandButtonText.text = context.resources.getString(R.string.expand_button_can_collapse)
            expandButton.clearAnimation()
            expandButton.animate()
                .translationY(0f)
                .setDuration(ANIMATION_DURATION)
                .start()
            mIsExpanded = true
        }
    }

    private fun collapse(currentDescriptionHeight: Int) {
        // Collapsing targets three lines, regardless of how many the text has.
        val newDescriptionHeight = calculateHeight(COLLAPSING_LINE_COUNT)
        startAnimation(
            currentDescriptionHeight,
            newDescriptionHeight
        )

        mBinding?.apply {
            expandButtonText.text = context.resources.getString(R.string.ExpandableItem_ShowMore)
            expandButton.clearAnimation()
            expandButton.animate()
                .translationY(-mExpandButtonHeight.toFloat())
                .setDuration(ANIMATION_DURATION)
                .start()
        }
        mIsExpanded = false
    }

    private fun startAnimation(
        currentDescriptionHeight: Int,
        newDescriptionHeight: Int
    ) {
        ValueAnimator.ofInt(currentDescriptionHeight, newDescriptionHeight)
            .apply {
                // Each animation frame writes the interpolated height into the frame's layout
                // params.
                this.addUpdateListener {
                    (it.animatedValue as? Int)?.let { it1 -> updateDescriptionHeight(it1) }
                }
                this.duration = ANIMATION_DURATION
                mHeightAnimator = this
            }.start()
    }

    private fun updateDescriptionHeight(newDescriptionHeight: Int) {
        mBinding?.expandableTextFrame?.apply {
            // Setting the same height again would lay the view out again, and so on at every layout.
            if (layoutParams.height == newDescriptionHeight) return
            layoutParams = layoutParams.also {
                it.height = newDescriptionHeight
            }
        }
    }

    private fun calculateHeight(lineCount: Int): Int {
        // Height is lines times line height plus one lineSpacingExtra. For example, 3 lines of 40
        // px with 8 px extra give 3*40+8 = 128.
        return mBinding?.run { lineCount * expandableText.getLineHeight() + expandableText.lineSpacingExtra.toInt() }
            ?: 0
    }

    private inner class ExpandableTextViewLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * The button shows only above three lines, so text of exactly 3 lines hides it. Resizing
         * waits while mHeightAnimator runs, so the layout pass does not fight the animation.
         */
        override fun onGlobalLayout() {
            // Runs on every layout pass, so text set through update resizes the frame to match the
            // current state once no height animation is running.
            mBinding?.expandButton?.isVisible = (mBinding?.expandableText?.lineCount ?: 0) > COLLAPSING_LINE_COUNT
            setExpandButtonText()
            if (mHeightAnimator?.isRunning == true) return
            val newDescriptionHeight = calculateHeight(
                getVisibleLineCount()
            )
            updateDescriptionHeight(newDescriptionHeight)
        }

        private fun setExpandButtonText() {
            mBinding?.expandButtonText?.apply {
                // Keeps the label matching mIsExpanded, including the state given to initView.
                setText(
                    if (mIsExpanded) {
                        R.string.expand_button_can_collapse
                    } else {
                        R.string.ExpandableItem_ShowMore
                    }
                )
            }
        }

        /**
         * Collapsed shows at most three lines: 2 lines stay 2 and 7 lines become 3. Expanded shows
         * all lines.
         */
        private fun getVisibleLineCount(): Int {
            return mBinding?.run {
                if (mIsExpanded) {
                    expandableText.lineCount
                } else {
                    if ((expandableText.lineCount) < COLLAPSING_LINE_COUNT) {
                        expandableText.lineCount
                    } else {
                        COLLAPSING_LINE_COUNT
                    }
                }
            } ?: 0
        }
    }

    companion object {
        /**
         * Line limit of the collapsed state and the threshold above which the expand button is
         * shown.
         */
        private const val COLLAPSING_LINE_COUNT = 3
        /**
         * Shared duration in milliseconds for both the height animation and the button slide.
         */
        private const val ANIMATION_DURATION = 200L
    }
}
