/*
 * Constrains a content box between the icon box above and the button below, spanning the two
 * vertical guidelines. Its height mode comes from a shared Boolean state that is read on each
 * invocation.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ContentBoxConstraints(
	private val iconBox: ConstrainedLayoutReference,
	private val guidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
	private val guidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
	private val button: ConstrainedLayoutReference,
	private val isMaxSizeReachedState: MutableState<Boolean>,
) : (ConstrainScope) -> Unit {
	override fun invoke(constrainAs: ConstrainScope) {
		with(constrainAs) {
			top.linkTo(iconBox.bottom)
			start.linkTo(guidelineStart)
			end.linkTo(guidelineEnd)
			bottom.linkTo(button.top)
			width = Dimension.fillToConstraints
			// When the state is true, the height stretches to the full gap from the icon box's
			// bottom to the button's top. Otherwise the box wraps its content but may shrink to
			// stay inside that gap.
			height =
				if (isMaxSizeReachedState.value) Dimension
					.fillToConstraints
				else Dimension
					.preferredWrapContent

		}
	}
}
