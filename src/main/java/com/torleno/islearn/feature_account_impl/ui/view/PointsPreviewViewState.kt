/*
 * Three display modes for the points preview; only ShowPoints carries a total and a tap action.
 */
package com.torleno.islearn.feature_account_impl.ui.view

sealed class PointsPreviewViewState {
    object Hidden : PointsPreviewViewState()
    object Empty : PointsPreviewViewState()
    class ShowPoints(
        val pointsCount: Int,
        val openPointsClickListener: () -> Unit,
    ) : PointsPreviewViewState()
}
