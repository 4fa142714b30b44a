/*
 * Aligns an element's bottom with the bottom of the texts element and stretches its width between
 * the two vertical guidelines.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class TextsBelowConstraints(
	private val texts: ConstrainedLayoutReference,
	private val guidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
	private val guidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
	override fun invoke(constrainAs: ConstrainScope) {
		with(constrainAs) {
			// Only the bottom is linked vertically, so as the element gets taller it grows upward
			// from the texts' bottom edge.
			bottom.linkTo(texts.bottom)
			start.linkTo(guidelineStart)
			end.linkTo(guidelineEnd)
			width = Dimension.fillToConstraints
		}
	}
}
