/*
 * Aligns an element's top with the top of the texts element and stretches its width between the
 * two vertical guidelines.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class TextsConstraints(
	private val texts: ConstrainedLayoutReference,
	private val guidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
	private val guidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
	override fun invoke(constrainAs: ConstrainScope) {
		with(constrainAs) {
			// Only the top is linked vertically, so as the element gets taller it extends downward
			// from the texts' top edge.
			top.linkTo(texts.top)
			start.linkTo(guidelineStart)
			end.linkTo(guidelineEnd)
			width = Dimension.fillToConstraints
		}
	}
}
