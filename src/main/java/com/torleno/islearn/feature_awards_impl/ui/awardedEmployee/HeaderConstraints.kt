/*
 * Centers a header horizontally between the parent's start and end, 32 dp below the parent's top,
 * with its size left to its content.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object HeaderConstraints : (ConstrainScope) -> Unit {
	override fun invoke(constrainAs: ConstrainScope) {
		with(constrainAs) {
			top.linkTo(parent.top, 32.dp)
			start.linkTo(parent.start)
			end.linkTo(parent.end)
		}
	}
}
