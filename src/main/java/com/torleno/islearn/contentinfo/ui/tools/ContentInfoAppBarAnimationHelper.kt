package com.torleno.islearn.contentinfo.ui.tools

import android.graphics.Color
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.view.title.TitleView

import kotlin.math.abs

/**
 * Drives the fading of the title, progress and status views and the toolbar title from the
 * AppBarLayout scroll offset.
 */
class ContentInfoAppBarAnimationHelper(
    appBar: AppBarLayout,
    private val toolbar: Toolbar,
    private val toolbarTitle: TextView,
    private val titleView: TitleView,
    private val progressView: FrameLayout,
    private val statusView: FrameLayout,
    private val appBarContentContainer: LinearLayout
) {

    private val mContext = appBar.context
    private val mAppBarTopPadding =
        mContext.resources.getDimensionPixelOffset(R.dimen.infoview_app_bar_top_padding)

    private val mTitleColor = ContextCompat.getColor(mContext, R.color.InfoHeader_Title)

    /**
     * Holds a single listener: adding one replaces the previous. The default does nothing.
     */
    private var mExpandingRateListener: ((expandingRate: Float) -> Unit) = {}

    init {
        adjustToolbarTitlePosition()
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onOffsetChanged(appBarLayout, offset)
        })
    }

    fun addExpandingRateListener(listener: (expandingRate: Float) -> Unit) {
        mExpandingRateListener = listener
    }

    private fun adjustToolbarTitlePosition() {
        toolbar.viewTreeObserver.addOnPreDrawListener(object
            : ViewTreeObserver.OnPreDrawListener {

            override fun onPreDraw(): Boolean {
                // Removed at once so the margins are computed once, on the first pre-draw, when
                // positions and widths are laid out. Returning false skips this frame so the new
                // margins apply before anything is shown.
                toolbar.viewTreeObserver.removeOnPreDrawListener(this)

                // System default toolbarTitle position does not work in our case.
                // So we aligned toolbarTitle margins with titleView left and right guidelines,
                // both of them are for appbar reduce state
                val layoutParams = toolbarTitle.layoutParams as Toolbar.LayoutParams
                // Each margin is the gap between the title's current edge and the guideline. For
                // example, a guideline at 48 and a title left at 16 give 32. The right margin
                // reduces to toolbarTitle.right - rightGuideline.
                layoutParams.leftMargin = titleView.leftGuideline - toolbarTitle.left
                layoutParams.rightMargin = toolbar.width - titleView.rightGuideline - (
                        toolbar.width - toolbarTitle.right
                        )
                toolbarTitle.layoutParams = layoutParams
                return false
            }
        })
    }

    private fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        val titleFadeRate = getAppBarTitleFadeRate(offset)

        // Accelerate makes the toolbar title appear late in the collapse. Decelerate makes
        // titleView vanish early.
        val accelerateInterpolator = AccelerateInterpolator()
        val decelerateInterpolator = DecelerateInterpolator()
        setToolbarTitleOpacity(accelerateInterpolator.getInterpolation(titleFadeRate))
        setTitleViewTransparency(1 - decelerateInterpolator.getInterpolation(titleFadeRate))
        setProgressViewTransparency(
            1 - accelerateInterpolator
                .getInterpolation(getAppBarProgressFadeRate(offset))
        )
        setStatusViewTransparency(
            1 - accelerateInterpolator
                .getInterpolation(getAppBarStatusFadeRate(offset))
        )
        mExpandingRateListener.invoke(getExpandingRate(offset))
    }

    /*
     * Returns fading rate of app bar while it collapses:
     * [0 - start collapsing (tvType reached statusBar), 1 - end collapsing (titleText reached toolbar)]
     */
    private fun getAppBarTitleFadeRate(offset: Int): Float {
        val theBeginningOfFading = titleView.findViewById<TextView>(R.id.tvType).top.let {
            toolbar.height / 2 + it
        }
        val theEndOfFading = (mAppBarTopPadding +
                mContext.resources.getDimensionPixelSize(R.dimen.infoview_title_top_margin) +
                titleView.findViewById<TextView>(R.id.tvType).height +
                titleView.findViewById<TextView>(R.id.titleText).lineHeight).toFloat()
        // The offset is zero or negative while collapsing, so abs gives the scrolled distance. For
        // example, a start of 100, an end of 300 and an offset of -200 give 0.5. Values outside
        // the span clamp to 0 or 1.
        return ((abs(offset) - theBeginningOfFading) /
                (theEndOfFading - theBeginningOfFading)).coerceIn(0F, 1F)
    }

    /*
     * Returns fading rate of app bar for progressView:
     * [0 - start collapsing (progressView reached statusBar), 1 - end collapsing (progressView disappeared by toolbar)]
     */
    private fun getAppBarProgressFadeRate(offset: Int): Float {
        // Fading starts once the view's top has scrolled half a toolbar height past. It ends when
        // its bottom has scrolled off.
        val theBeginningOfFading = progressView.top + (toolbar.height / 2)
        val theEndOfFading = progressView.bottom.toFloat()
        return ((abs(offset) - theBeginningOfFading) /
                (theEndOfFading - theBeginningOfFading)).coerceIn(0F, 1F)
    }

    /*
     * Returns fading rate of app bar for statusView:
     * [0 - start collapsing (statusView reached statusBar), 1 - end collapsing (statusView disappeared by toolbar)]
     */
    private fun getAppBarStatusFadeRate(offset: Int): Float {
        val theBeginningOfFading = statusView.top + (toolbar.height / 2)
        val theEndOfFading = statusView.bottom.toFloat()
        return ((abs(offset) - theBeginningOfFading) /
                (theEndOfFading - theBeginningOfFading)).coerceIn(0F, 1F)
    }

    /*
     * Returns the given color with applied opacity
     * @param colorWithAlpha A color from Resources.Color
     * @param opacity Opacity - [0-1]
     */
    private fun getColorWithOpacity(colorWithAlpha: Int, opacity: Float): Int {
        // Opacity is expected in [0,1], so 0.5 gives alpha 127. Any alpha already in the color is
        // replaced.
        val capOpacity = (255 * opacity).toInt()
        return Color.argb(capOpacity,
            Color.red(colorWithAlpha),
            Color.green(colorWithAlpha),
            Color.blue(colorWithAlpha))
    }

    /*
     * Returns expanding rate of the app bar:
     * [0 - collapsed, 1 - expanded]
     */
    private fun getExpandingRate(offset: Int): Float {
        val maxHeight = appBarContentContainer.height
        val currentHeight = maxHeight + offset
        // For example, a height of 400 and an offset of -100 give 0.75. Scrolling past the full
        // height clamps to 0.
        val rate = currentHeight.toFloat() / maxHeight
        return rate.coerceIn(0F, 1F)
    }

    /* ********************** Setters ********************** */

    /*
     * Sets appearing/disappearing toolbar title, toolbar is using this title when it is collapsing
     * @param opacity [0,1]
     */
    private fun setToolbarTitleOpacity(opacity: Float) {
        val colorWithOpacity = getColorWithOpacity(mTitleColor, opacity)
        // Both the toolbar's own title and the custom toolbarTitle get the same color, so
        // whichever is shown fades identically.
        toolbar.setTitleTextColor(colorWithOpacity)
        toolbarTitle.setTextColor(colorWithOpacity)
    }

    private fun setTitleViewTransparency(transparency: Float) {
        titleView.alpha = transparency
    }

    private fun setProgressViewTransparency(transparency: Float) {
        progressView.alpha = transparency
    }

    private fun setStatusViewTransparency(transparency: Float) {
        statusView.alpha = transparency
    }

}
