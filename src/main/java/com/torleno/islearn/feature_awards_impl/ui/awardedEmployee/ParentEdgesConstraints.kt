/*
 * Pins an element to the parent's top, start and end with the same 4 dp inset, stretching it to
 * the inset width.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ParentEdgesConstraints : (ConstrainScope) -> Unit {
	override fun invoke(constrainAs: ConstrainScope) {
		with(constrainAs) {
			val marginCommon = 4.dp
			top.linkTo(parent.top, marginCommon)
			start.linkTo(parent.start, marginCommon)
			end.linkTo(parent.end, marginCommon)
			// The bottom is not linked, so the height follows the content.
			width = Dimension.fillToConstraints
		}
	}
}
