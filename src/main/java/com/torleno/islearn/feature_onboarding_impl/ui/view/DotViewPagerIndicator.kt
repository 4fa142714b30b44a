/*
 * Shows a page indicator in which one main dot slides over a row of fixed dot views, one dot per
 * page. setViewPager must run after inflation. It hides the dots no page uses. Then, on each page
 * selection, it anchors the main dot to the selected page's dot through a shared ConstraintSet,
 * animated by an AutoTransition.
 */
package com.torleno.islearn.feature_onboarding_impl.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.torleno.islearn.feature_onboarding_impl.R
import com.torleno.islearn.feature_onboarding_impl.databinding.ViewDotBinding
import com.torleno.islearn.feature_onboarding_impl.databinding.ViewDotIndicatorBinding

/**
 * A pagination indicator implementation when all dots are replaced by one single dot that visually moves on the basis
 * of a current page index
 */
class DotViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Set in onFinishInflate and cleared on detach; while it is null, setViewPager returns without
     * doing anything.
     */
    private var mBinding: ViewDotIndicatorBinding? = null

    private val mConstraintSet = ConstraintSet()
    /**
     * Shared by every page change, so each move of the main dot animates over 200 ms and slows
     * toward the end.
     */
    private val mTransition = AutoTransition().apply {
        duration = TRANSITION_DURATION
        interpolator = DecelerateInterpolator()
    }

    /**
     * Maps a page index to the id of the dot for that page; it stays empty until setViewPager
     * runs.
     */
    private var mDots = mapOf<Int, Int>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        setWillNotDraw(false)
        // Attaches the indicator layout as children of this view, so the dots exist only once
        // inflation has finished.
        mBinding = ViewDotIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding = null
    }

    fun setViewPager(viewPager: ViewPager2, pageCount: Int) {
        val binding = mBinding ?: return

        setDotsVisible(binding, pageCount)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The transition starts before the constraints change, so the layout change
                // animates instead of jumping; a position with no entry in mDots leaves the main
                // dot where it was.
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup, mTransition)
                mDots[position]?.also {
                    connectTo(mConstraintSet, it)
                }
                mConstraintSet.applyTo(binding.root)
            }
        })
    }

    /**
     * Make dot Views visible on the basis of count parameter
     */
    private fun setDotsVisible(binding: ViewDotIndicatorBinding, count: Int) {
        val binder = mBinding ?: return

        // Page i takes the i-th view id referenced by the flow, so a count of 3 maps pages 0, 1
        // and 2 to the first three ids; a count larger than the number of referenced ids throws.
        mDots = (0 until count).associateWith { binder.flow.referencedIds[it] }

        // A dot is hidden when no page uses its id or when there is only one page: with count 3,
        // dots outside the first three are removed from the flow and set GONE, and with count 1
        // every dot is hidden.
        val viewLambda: ViewDotBinding.() -> Unit = {
            val hide = !mDots.values.contains(root.id) || mDots.size == 1
            if (hide) {
                binding.flow.removeView(root)
            }
            root.visibility = if (hide) View.GONE else View.VISIBLE
        }

        binding.dot0.viewLambda()
        binding.dot1.viewLambda()
        binding.dot2.viewLambda()
        binding.dot3.viewLambda()
        binding.dot4.viewLambda()
        binding.dot5.viewLambda()
        binding.dot6.viewLambda()
    }

    private fun connectTo(constraintSet: ConstraintSet, targetViewId: Int) {
        constraintSet.apply {
            // Clearing first drops the previous anchor; the four connections that follow center
            // the main dot on the target dot.
            clear(R.id.mainDot)
            connect(R.id.mainDot, ConstraintSet.END, targetViewId, ConstraintSet.END)
            connect(R.id.mainDot, ConstraintSet.START, targetViewId, ConstraintSet.START)
            connect(R.id.mainDot, ConstraintSet.TOP, targetViewId, ConstraintSet.TOP)
            connect(R.id.mainDot, ConstraintSet.BOTTOM, targetViewId, ConstraintSet.BOTTOM)
        }
    }

    companion object {
        private const val TRANSITION_DURATION = 200L
    }
}
