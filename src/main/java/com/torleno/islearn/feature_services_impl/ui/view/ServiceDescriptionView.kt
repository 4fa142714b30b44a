/*
 * Shows a service description that collapses to four lines and expands to its full line count with
 * a height animation. The layout is inflated in onFinishInflate, and calls through the binding
 * before that are skipped. A global layout listener is registered while the view is attached. On
 * each pass it recomputes, from the line count and mIsExpanded, whether expanding is possible, the
 * button label and the frame height. Clicks flip mIsExpanded, animate the frame height and report
 * the new state through the saved callback, which becomes a no-op while the view is detached.
 */
package com.torleno.islearn.feature_services_impl.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreutils.BufferTextUtil
import com.torleno.islearn.feature_services_impl.databinding.ViewServiceExpandableTextViewBinding

class ServiceDescriptionView : LinearLayout {

    companion object {

        /**
         * Number of lines shown while collapsed; more lines than this make the expand button
         * visible.
         */
        private const val COLLAPSING_LINE_COUNT = 4
        /**
         * Length of the height animation in milliseconds.
         */
        private const val ANIMATION_DURATION = 200L

    }

    /**
     * Null until onFinishInflate runs.
     */
    private var mBinding: ViewServiceExpandableTextViewBinding? = null
    private var mIsExpanded: Boolean = false
    /**
     * Used by text clicks; it is emptied on detach and restored from mBoundOnSaveExpandState on
     * attach.
     */
    private var mOnSaveExpandState: (Boolean) -> Unit = {}
    /**
     * The last callback passed to initView, kept so that reattaching can restore it.
     */
    private var mBoundOnSaveExpandState: (Boolean) -> Unit = {}
    /**
     * A single instance, so that detach removes the same object that attach added.
     */
    private val mLayoutListener = ExpandableTextViewLayoutListener()

    val openButton: TextView?
        get() = mBinding?.openButton

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Passing true adds the inflated layout as children of this LinearLayout.
        mBinding = ViewServiceExpandableTextViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Does nothing unless onFinishInflate has run. A single global layout listener is kept
     * registered while the view is attached to a window.
     */
    fun initView(isExpanded: Boolean, onSaveExpandState: (Boolean) -> Unit) {
        mBinding?.let { binding ->
            mIsExpanded = isExpanded
            binding.expandableTextFrame.isSmoothScrollingEnabled = false
            binding.expandableText.setOnLongClickListener {
                BufferTextUtil.copy(context, binding.expandableText.text.toString())
                true
            }
            mOnSaveExpandState = onSaveExpandState
            mBoundOnSaveExpandState = onSaveExpandState
            // The button captures the callback directly, so unlike text clicks it still reports
            // while detached.
            binding.expandButton.setOnClickListener { updateExpandState(onSaveExpandState) }
            // Phone layouts align the expand button to the end and show the in-view open button;
            // other layouts hide that button.
            binding.expandButton.gravity = if (context.isPhoneLayout()) Gravity.END else Gravity.START
            binding.openButton.visibility = if (context.isPhoneLayout()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Blank text, such as an empty string after the adapter trims it, hides the TextView, but the
     * text is still assigned.
     */
    fun update(text: String) {
        mBinding?.expandableText?.isVisible = text.trim().isNotEmpty()
        mBinding?.expandableText?.text = text
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mOnSaveExpandState = mBoundOnSaveExpandState
        viewTreeObserver.addOnGlobalLayoutListener(mLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mOnSaveExpandState = { }
        viewTreeObserver.removeOnGlobalLayoutListener(mLayoutListener)
    }

    /**
     * The animation starts from the frame's present height. The callback gets the state after the
     * toggle, so going from collapsed to expanded reports true.
     */
    private fun updateExpandState(onSaveExpandState: (Boolean) -> Unit) {
        val currentHeight = mBinding?.expandableTextFrame?.height ?: 0
        if (mIsExpanded) collapse(currentHeight) else expand(currentHeight)
        onSaveExpandState(mIsExpanded)
    }

    private fun expand(currentHeight: Int) {
        mBinding?.let {
            startAnimation(
                currentHeight,
                calculateHeight(it.expandableText.lineCount)
            )
            it.expandButton.text = context.resources.getString(R.string.expand_button_can_collapse)
            mIsExpanded = true
        }
    }

    /**
     * The target is always COLLAPSING_LINE_COUNT lines, whatever the text's own line count.
     */
    private fun collapse(currentHeight: Int) {
        startAnimation(
            currentHeight,
            calculateHeight(COLLAPSING_LINE_COUNT)
        )
        mBinding?.expandButton
            ?.text = context.resources.getString(R.string.expand_button_can_expand)
        mIsExpanded = false
    }

    private fun startAnimation(currentHeight: Int, newHeight: Int) {
        // Each frame writes the animated value as the frame height.
        ValueAnimator.ofInt(currentHeight, newHeight).apply {
            addUpdateListener { animation ->
                (animation.animatedValue as? Int)?.let { height ->
                    updateDescriptionHeight(height)
                }
            }
            duration = ANIMATION_DURATION
        }.start()
    }

    /**
     * Reassigning layoutParams makes the frame lay out again at the new height; with no binding
     * nothing happens.
     */
    private fun updateDescriptionHeight(newHeight: Int) = mBinding?.expandableTextFrame?.let {
        val layoutParams = it.layoutParams
        // Setting the same height again would lay the view out again, and so on at every layout.
        if (layoutParams.height == newHeight) return@let
        layoutParams.height = newHeight
        it.layoutParams = layoutParams
    }

    /**
     * For example, 6 lines of 40 px with 4.7 px of extra spacing give 6*40 + 4 = 244 px, because
     * the extra spacing is truncated to an Int. Without a binding the result is 0.
     */
    private fun calculateHeight(lineCount: Int) = mBinding?.let { binding ->
        lineCount * binding.expandableText.lineHeight +
                binding.expandableText.lineSpacingExtra.toInt()
    } ?: 0

    private inner class ExpandableTextViewLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Runs after each layout pass of the tree, so changes in text or size re-apply the button,
         * the listener and the height.
         */
        override fun onGlobalLayout() {
            val binding = mBinding
            if (binding != null) {
                // With 5 lines the button shows and the text toggles on click; with exactly 4
                // lines the button is gone.
                val canExpand = binding.expandableText.lineCount > COLLAPSING_LINE_COUNT
                binding.expandButton.visibility = if (canExpand) View.VISIBLE else View.GONE
                setDescriptionTextClickListener(canExpand)
            }
            setExpandButtonText()
            // Sets the frame height with no animation, so a reused row bound with a different
            // expand state gets the matching height on its next layout.
            updateDescriptionHeight(calculateHeight(getVisibleLineCount()))
        }

        private fun setDescriptionTextClickListener(canExpand: Boolean) {
            mBinding?.let {
                if (canExpand) {
                    it.expandableText.setOnClickListener { updateExpandState(mOnSaveExpandState) }
                } else {
                    // An empty listener replaces the earlier toggle, so a row reused for short
                    // text no longer expands when clicked.
                    it.expandableText.setOnClickListener { }
                }
            }
        }

        private fun setExpandButtonText() {
            mBinding?.expandButton?.setText(
                if (mIsExpanded) R.string.expand_button_can_collapse
                else R.string.expand_button_can_expand
            )
        }

        // All lines when expanded, otherwise at most COLLAPSING_LINE_COUNT
        private fun getVisibleLineCount() = mBinding?.let {
            // For example, 2 lines collapsed give 2, 10 lines collapsed give 4, and 10 lines
            // expanded give 10.
            when {
                mIsExpanded -> it.expandableText.lineCount
                it.expandableText.lineCount < COLLAPSING_LINE_COUNT -> it.expandableText.lineCount
                else -> COLLAPSING_LINE_COUNT
            }
        } ?: 0

    }

}
