/*
 * Shows a points-total row with an arrow that can be tapped, a no-points text, or nothing,
 * depending on PointsPreviewViewState. onFinishInflate inflates the layout that update binds into,
 * so update must come after inflation. Tablet layouts always render the Hidden state, whatever
 * state is passed in. ShowPoints gives the click area the theme's selectable background and
 * forwards taps to the state's lambda, while Empty removes both.
 */
package com.torleno.islearn.feature_account_impl.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.ui.resources.ProfileStringPreparer
import kotlinx.android.synthetic.main.view_points_preview.view.*

class PointsPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.view_points_preview, this, true)
    }

    fun update(viewState: PointsPreviewViewState) {
        if (context.isTabletLayout) {
            // For example, ShowPoints passed on a tablet still hides the row.
            bindImpl(PointsPreviewViewState.Hidden)
        } else {
            bindImpl(viewState)
        }
    }

    private fun bindImpl(viewState: PointsPreviewViewState) {
        when (viewState) {
            PointsPreviewViewState.Hidden -> {
                pointsView.gone()
                setOnClickListener(null)
            }
            PointsPreviewViewState.Empty -> {
                pointsView.visible()
                count.text = resources.getString(R.string.no_points)
                arrow.gone()
                // Resource 0 removes the background, dropping the ripple that ShowPoints may have
                // set.
                clickableArea.setBackgroundResource(0)
                clickableArea.setOnClickListener(null)
            }
            is PointsPreviewViewState.ShowPoints -> {
                pointsView.visible()
                count.text = ProfileStringPreparer.getPointsTotalString(resources, viewState.pointsCount)
                arrow.visible()

                // Looks up the theme's selectableItemBackground and resolves references, so
                // resourceId names a drawable that setBackgroundResource can use.
                val value = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                clickableArea.setBackgroundResource(value.resourceId)
                clickableArea.setOnClickListener {
                    viewState.openPointsClickListener()
                }
            }
        }
    }
}
