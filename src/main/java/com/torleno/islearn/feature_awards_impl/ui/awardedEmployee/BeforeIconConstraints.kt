/*
 * Places an element 32 dp below the parent's top, directly before the icon box on the horizontal
 * axis.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BeforeIconConstraints(
	private val iconBox: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
	override fun invoke(constrainAs: ConstrainScope) {
		with(constrainAs) {
			top.linkTo(parent.top, 32.dp)
			// Only the end edge is linked, so the element grows leftward from the icon's start as
			// its content widens.
			end.linkTo(iconBox.start)
		}
	}
}
