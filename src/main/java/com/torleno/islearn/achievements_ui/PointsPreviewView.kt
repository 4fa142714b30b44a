/*
 * Shows a points summary whose look comes only from the PointsPreviewState passed to update:
 * hidden, a fixed no-points message, or a count with an arrow and a click action. The binding is
 * created in onFinishInflate, so update works only after the view has finished inflating. The
 * count text comes from the optional stringFactory, which callers set before showing points.
 */
package com.torleno.islearn.achievements_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.torleno.islearn.achievements.domain.points.PointsPreviewState
import com.torleno.islearn.achievements_ui.databinding.ViewPointsPreviewBinding
import com.torleno.islearn.coreres.R as coreR
import com.torleno.islearn.coreui.extensions.setSelectableItemBackground
import com.torleno.islearn.coreutils.exhaustive

class PointsPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Being lateinit, reading this before onFinishInflate has run throws, so calling update too
     * early fails.
     */
    private lateinit var mBinding: ViewPointsPreviewBinding

    /**
     * When this is null, a ShowPoints state leaves the count text empty.
     */
    var stringFactory: IStringFactory? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        mBinding = ViewPointsPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun update(state: PointsPreviewState) {
        when (state) {
            PointsPreviewState.Disabled -> {
                mBinding.pointsView.visibility = View.GONE
                setOnClickListener(null)
            }
            PointsPreviewState.Empty -> {
                mBinding.pointsView.visibility = View.VISIBLE
                mBinding.count.text = resources.getString(coreR.string.no_points)
                mBinding.arrow.visibility = View.GONE
                // Removing the background and listener makes the empty row neither react to taps
                // nor look tappable.
                mBinding.clickableArea.setBackgroundResource(0)
                mBinding.clickableArea.setOnClickListener(null)
            }
            is PointsPreviewState.ShowPoints -> {
                mBinding.pointsView.visibility = View.VISIBLE
                mBinding.count.text = stringFactory?.create(state.pointsCount) ?: ""
                mBinding.arrow.visibility = View.VISIBLE
                mBinding.clickableArea.setSelectableItemBackground()
                mBinding.clickableArea.setOnClickListener { state.openPointsClickListener() }
            }
        }.exhaustive
    }

    /**
     * As a fun interface, callers can assign a lambda that turns the count into display text.
     */
    fun interface IStringFactory {
        fun create(points: Int): CharSequence
    }
}
