/*
 * Places a row directly below the texts element and 32 dp above the parent's bottom, stretched
 * across the span between two vertical guidelines.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ButtonRowConstraints(
	private val texts: ConstrainedLayoutReference,
	private val guidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
	private val guidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
	override fun invoke(constrainAs: ConstrainScope) {
		with(constrainAs) {
			top.linkTo(texts.bottom)
			start.linkTo(guidelineStart)
			end.linkTo(guidelineEnd)
			// With both top and bottom linked, the row is held vertically between the texts'
			// bottom and the inset parent bottom.
			bottom.linkTo(parent.bottom, 32.dp)
			// fillToConstraints makes the width equal the distance between the two guidelines
			// instead of the row's own content width.
			width = Dimension.fillToConstraints
		}
	}
}
