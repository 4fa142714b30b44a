/*
 * Lays out an award or employee detail sheet in a ConstraintLayout: a gradient header with
 * animated confetti, the award image or avatar centered at the top with a crown on each side, a
 * scrollable text block, and a close button. Everything hangs off the awardOrUser box, which is
 * pinned to the parent top. The text block sits between that box and the button, and two fade
 * strips are tied to its top and bottom edges. The caller's isMaxSizeReached flag switches the
 * text block from wrapping its text to filling the space left, and the three animation states
 * drive only the confetti layer.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.torleno.islearn.core_ui_kit.compose.SeparatorDefault
import com.torleno.islearn.core_ui_kit.compose.avatarComponent.AvatarComponent
import com.torleno.islearn.core_ui_kit.compose.avatarComponent.AvatarSize
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonComponent
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonStyle
import com.torleno.islearn.core_ui_kit.compose.tokens.Color as ColorToken
import com.torleno.islearn.core_ui_kit.compose.tokens.Radius
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle as TextStyleToken
import com.torleno.islearn.feature_awards_impl.R
import com.torleno.islearn.feature_awards_ui.ElevatedAwardImage

/**
 * Takes the animation values as State objects and reads .value inside this function, so each
 * change in scale, alpha or translation makes it run again.
 */
@Composable
private fun AwardedEmployeeScreenContentConstraintLayout(
    state: AwardedEmployeeUiState,
    isMaxSizeReached: MutableState<Boolean>,
    onClose: () -> Unit,
    animationScale: State<Float>,
    animationAlpha: State<Float>,
    animationTranslationY: State<Float>,
) {
    ConstraintLayout {
        val (topBackground, awardOrUser) = createRefs()
        val (leftCrown, rightCrown) = createRefs()
        val (content, button) = createRefs()
        // The two guidelines sit 24dp in from each side, and the content, fades and button span
        // between them: on a 360dp wide parent that gives 360 - 2 * 24 = 312dp.
        val paddingStart = createGuidelineFromStart(24.dp)
        val paddingEnd = createGuidelineFromEnd(24.dp)

        // The header has only its top constrained and a fixed 120dp height, so the 128dp award or
        // avatar, also pinned to the parent top, reaches past its bottom edge.
        Box(
            Modifier
                .constrainAs(topBackground) {
                    top.linkTo(parent.top)
                }
                .height(120.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color(0xFFFFF2D4),
                            Color(0xFFEDE0F9),
                            Color(0xFFD8F9F5)
                        )
                    ),
                    shape = RoundedCornerShape(Radius.large)
                )
        ) {
            // Inside graphicsLayer, offset moves the image up 30dp, and clip = true cuts off any
            // part drawn outside the layer's own bounds.
            Image(
                painter = painterResource(R.drawable.background_award_confetti),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        scaleX = animationScale.value,
                        scaleY = animationScale.value,
                        alpha = animationAlpha.value,
                        translationY = animationTranslationY.value,
                        clip = true
                    )
                    .offset(y = -(30.dp))
            )
        }
        // zIndex 1f draws the award or avatar above the header and confetti where they overlap.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .constrainAs(awardOrUser) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
        ) {
            // Both branches use the 128dp avatar size, so the crowns, which take their position
            // from this box, line up the same way for either state.
            when (state) {
                is AwardedEmployeeUiState.Award -> ElevatedAwardImage(
                    preferredSize = AvatarSize.S128.dpSize,
                    imageUrl = state.iconUrl
                )

                is AwardedEmployeeUiState.Employee -> AvatarComponent(
                    size = AvatarSize.S128,
                    imageUrl = state.avatarUrl,
                    name = state.name
                )
            }
        }
        Image(
            painter = painterResource(R.drawable.ic_award_crown),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(leftCrown) {
                    // With both top and bottom linked, the 120dp crown is centered on the 128dp
                    // award box, so it overhangs 4dp less at each end.
                    top.linkTo(awardOrUser.top)
                    bottom.linkTo(awardOrUser.bottom)
                    end.linkTo(awardOrUser.start)
                }
                .height(120.dp)
                .width(48.dp)
        )
        // Mirrored crown on the other side of the award or avatar
        Image(
            painter = painterResource(R.drawable.ic_award_crown),
            contentDescription = "",
            modifier = Modifier
                .graphicsLayer(rotationY = 180f)
                .constrainAs(rightCrown) {
                    top.linkTo(awardOrUser.top)
                    bottom.linkTo(awardOrUser.bottom)
                    start.linkTo(awardOrUser.end)
                }
                .height(120.dp)
                .width(48.dp),
        )
        // verticalScroll comes before padding, so the 28dp top and 16dp bottom padding sit inside
        // the scrolled area and scroll along with the text.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .verticalScroll(rememberScrollState()).padding(
                    top = 28.dp,
                    bottom = 16.dp
                )
                .constrainAs(content) {
                    top.linkTo(awardOrUser.bottom)
                    start.linkTo(paddingStart)
                    end.linkTo(paddingEnd)
                    // The content's bottom is linked to the button's top, and the button's top is
                    // linked back to the content's bottom. Together these keep the text block
                    // right above the button.
                    bottom.linkTo(button.top)
                    width = Dimension.fillToConstraints
                    // With fillToConstraints, the column gets only the height between the award
                    // box and the button and scrolls whatever does not fit. With wrapContent, it
                    // takes the height its text needs.
                    height = if (isMaxSizeReached.value) Dimension.fillToConstraints else Dimension.wrapContent
                }
        ) {
            // The title and subtitle stop at two lines with an ellipsis, but the description and
            // personal description below have no line limit and rely on the scroll instead.
            Text(
                text = state.titleText,
                modifier = Modifier.fillMaxSize(),
                color = ColorToken.Text_Default,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyleToken.title1,
            )
            // Each optional text is left out when its value is null, and no space is reserved for
            // it.
            state.subtitleText?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 2.dp),
                    color = ColorToken.Text_Tertiary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyleToken.title3Regular,
                )
            }
            state.description?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 8.dp),
                    color = ColorToken.Text_Default,
                    textAlign = TextAlign.Center,
                    style = TextStyleToken.text,
                )
            }
            // The 60dp separator, with 20dp above and below, is drawn only when a personal
            // description is present, so it always comes right before that text.
            state.personalDescription?.let {
                SeparatorDefault(
                    modifier = Modifier.width(60.dp).padding(vertical = 20.dp)
                )
                Text(
                    text = it,
                    color = ColorToken.Text_Default,
                    textAlign = TextAlign.Center,
                    style = TextStyleToken.title3Regular,
                )
            }
        }
        val topFade = createRef()
        // This strip is 28dp tall, the same as the column's top padding. It fades from the modal
        // surface color to transparent over text that scrolls up under the top edge.
        Box(
            modifier = Modifier
                .height(28.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            ColorToken.Surface_Modal,
                            Color.Transparent
                        )
                    )
                )
                .constrainAs(topFade) {
                    // The strip is tied to the content's top edge rather than the award box, so it
                    // moves with the column when its height mode changes.
                    top.linkTo(content.top)
                    start.linkTo(paddingStart)
                    end.linkTo(paddingEnd)
                    width = Dimension.fillToConstraints
                },
        )
        val bottomFade = createRef()
        // The 16dp bottom strip matches the column's bottom padding. Its gradient runs the other
        // way, fading text into the surface color at the bottom edge.
        Box(
            modifier = Modifier
                .height(16.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            ColorToken.Surface_Modal
                        )
                    )
                )
                .constrainAs(bottomFade) {
                    bottom.linkTo(content.bottom)
                    start.linkTo(paddingStart)
                    end.linkTo(paddingEnd)
                    width = Dimension.fillToConstraints
                },
        )
        // The 32dp top padding is part of the button's measured size, so it keeps a 32dp gap below
        // the content. Tapping the button only calls onClose.
        ButtonComponent(
            modifier = Modifier
                .padding(top = 32.dp)
                .constrainAs(button) {
                    top.linkTo(content.bottom)
                    start.linkTo(paddingStart)
                    end.linkTo(paddingEnd)
                    width = Dimension.fillToConstraints
                },
            label = stringResource(R.string.Awards_AwardedEmployee_CoolButton),
            onClick = onClose,
            style = ButtonStyle.SECONDARY,
        )
    }
}
