/*
 * Placement lambda for a custom layout: when called inside a placement scope, it has the Measurer
 * position the given measurables from its last measurement, so measuring must happen first.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintPlacement(
	private val measurer: Measurer,
	private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
	override fun invoke(scope: Placeable.PlacementScope) {
		with(measurer) {
			scope.performLayout(measurables)
		}
	}
}
