/*
 * Places an element 32 dp below the parent's top, directly after the icon box on the horizontal
 * axis.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AfterIconConstraints(
	private val iconBox: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
	override fun invoke(constrainAs: ConstrainScope) {
		with(constrainAs) {
			top.linkTo(parent.top, 32.dp)
			// Only the start edge is linked, so nothing bounds the element's end edge and its
			// width follows its content.
			start.linkTo(iconBox.end)
		}
	}
}
