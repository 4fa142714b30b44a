/*
 * Shows the content of a modal sheet for either an awarded employee or an award: an animated
 * confetti banner, a large avatar or award icon between two crown images, a column of title and
 * optional texts, and a button that calls onClose. All pieces sit in one ConstraintLayout. The
 * text column spans from the image down to the button, and two gradient strips are drawn over its
 * top and bottom edges. One infinite transition drives the confetti's scale, alpha and vertical
 * shift together. The caller passes in the sheet's slide offset, and once that offset equals 0f
 * the layout switches to full height and keeps it.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.torleno.islearn.core_ui_kit.compose.SeparatorDefault
import com.torleno.islearn.core_ui_kit.compose.avatarComponent.AvatarComponent
import com.torleno.islearn.core_ui_kit.compose.avatarComponent.AvatarSize
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonComponent
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonStyle
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.Radius
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import com.torleno.islearn.feature_awards_impl.R
import com.torleno.islearn.feature_awards_impl.ui.ComposeUiMock
import com.torleno.islearn.feature_awards_ui.ElevatedAwardImage

/**
 * Length of one confetti cycle in milliseconds. The scale and shift animations each run one full
 * cycle in this time, and the alpha animation runs half of it in each direction, so all three stay
 * lined up.
 */
private const val CONFETTI_ANIMATION_DURATION = 1200

/**
 * Renders either variant of AwardedEmployeeUiState. The when below picks the avatar or the award
 * icon, and the title and optional texts are read from state for both variants. A null
 * bottomSheetSlideToRevealOffset never equals 0f, so it leaves the full-height flag unchanged.
 */
@Composable
fun AwardedEmployeeScreenContent(
    state: AwardedEmployeeUiState,
    bottomSheetSlideToRevealOffset: Float?,
    onClose: () -> Unit,
) {
    // All three animated values come from this one transition, so they start together and stay in
    // step across recompositions.
    val infiniteConfettiAnimation = rememberInfiniteTransition(label = "confetti_animation")
    // Grows the confetti from 60% to full size over each 1200 ms cycle, then snaps back to 60%
    // when the cycle restarts.
    val scaleAnimation by infiniteConfettiAnimation.animateFloat(
        initialValue = 0.6f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(CONFETTI_ANIMATION_DURATION),
            repeatMode = RepeatMode.Restart,
        ),
        label = "confetti_animation_scale",
    )
    // Reverse mode at half the duration means alpha climbs from 0 to 1 over 600 ms and falls back
    // to 0 over the next 600 ms. At the 1200 ms mark, where scale and shift jump back, the
    // confetti is fully transparent, so the jump is not visible.
    val alphaAnimation by infiniteConfettiAnimation.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(CONFETTI_ANIMATION_DURATION / 2),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "confetti_animation_alpha",
    )
    // Moves the confetti from 90 below its place up to its place with ease-in-out timing.
    // graphicsLayer reads translationY in pixels, not dp.
    val yTranslationAnimation by infiniteConfettiAnimation.animateFloat(
        initialValue = 90f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            tween(CONFETTI_ANIMATION_DURATION, easing = EaseInOut),
            repeatMode = RepeatMode.Restart,
        ),
        label = "confetti_animation_translation_y",
    )
    // Track if content should occupy the full screen height.
    // Stays `true` once reached.
    var isMaxBottomSheetSizeReached by remember { mutableStateOf(false) }
    // Only exactly 0f counts here: any other offset, or null, leaves this false.
    val isAlreadyFullSized = bottomSheetSlideToRevealOffset == 0f
    // Latches: once true, later offsets cannot reset it, so the layout keeps full height even if
    // the offset moves away from 0f again.
    isMaxBottomSheetSizeReached = isAlreadyFullSized || isMaxBottomSheetSizeReached
    // Only the top corners are rounded. Full height is added only after the latch; before that,
    // the layout wraps its content.
    ConstraintLayout(
        modifier = Modifier
            .background(
                Color.Surface_Modal,
                RoundedCornerShape(
                    topStart = Radius.xLarge,
                    topEnd = Radius.xLarge,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp,
                ),
            )
            .fillMaxWidth()
            .then(if (isMaxBottomSheetSizeReached) Modifier.fillMaxHeight() else Modifier),
    ) {
        // Each reference ties one child below to its constraints. The image reference also anchors
        // both crowns and the top of the text column.
        val (imageBackground, image) = createRefs()
        val (crownLeft, crownRight) = createRefs()
        val (scrollableContent, buttonBox) = createRefs()
        // The text column, both gradient strips and the button are all held 24dp in from each side
        // by these guidelines.
        val guidelineStart = createGuidelineFromStart(24.dp)
        val guidelineEnd = createGuidelineFromEnd(24.dp)

        // A 120dp gradient banner pinned to the top of the sheet behind the avatar, holding the
        // animated confetti.
        Box(
            Modifier
                .constrainAs(imageBackground) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .height(120.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            ComposeColor(255, 242, 212, 255),
                            ComposeColor(237, 224, 249, 255),
                            ComposeColor(216, 249, 245, 255),
                        )
                    ),
                    shape = RoundedCornerShape(Radius.large),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Decorative, so it has no content description. The animated values are applied in a
            // clipped graphics layer, so the scaled and shifted confetti cannot draw past the
            // layer's bounds, and the image is also moved 30dp up.
            Image(
                painter = painterResource(R.drawable.background_award_confetti),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        scaleX = scaleAnimation,
                        scaleY = scaleAnimation,
                        alpha = alphaAnimation,
                        translationY = yTranslationAnimation,
                        clip = true,
                    )
                    .offset(y = (-30).dp),
            )
        }

        Box(
            modifier = Modifier
                // Keeps the image above the background
                .zIndex(1.0f)
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // The Employee state shows the person's avatar from its URL and name. The Award state
            // shows the award icon at the same AvatarSize.S128 size, so the layout around the
            // image is identical for both.
            when (state) {
                is AwardedEmployeeUiState.Employee ->
                    AvatarComponent(
                        size = AvatarSize.S128,
                        imageUrl = state.avatarUrl,
                        name = state.name,
                    )

                is AwardedEmployeeUiState.Award ->
                    ElevatedAwardImage(
                        AvatarSize.S128.dpSize,
                        imageUrl = state.iconUrl,
                    )
            }
        }
        // Left crown, aligned with the image's top and pinned to the sheet's start edge.
        Image(
            painter = painterResource(R.drawable.ic_award_crown),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(crownLeft) {
                    top.linkTo(image.top)
                    start.linkTo(parent.start)
                }
                .height(120.dp)
                .width(48.dp),
        )
        // The same crown drawable turned 180 degrees for the right side, aligned with the image's
        // top and pinned to the end edge.
        Image(
            painter = painterResource(R.drawable.ic_award_crown),
            contentDescription = "",
            modifier = Modifier
                .graphicsLayer(rotationZ = 180f)
                .constrainAs(crownRight) {
                    top.linkTo(image.top)
                    end.linkTo(parent.end)
                }
                .height(120.dp)
                .width(48.dp),
        )
        // The scroll modifier comes before the padding, so the 28dp top and 16dp bottom padding
        // scroll along with the text. These values match the heights of the two gradient strips,
        // so at rest the fades lie over blank padding and only cover text once it scrolls under
        // them.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(top = 28.dp, bottom = 16.dp)
                .constrainAs(scrollableContent) {
                    top.linkTo(image.bottom)
                    start.linkTo(guidelineStart)
                    end.linkTo(guidelineEnd)
                    bottom.linkTo(buttonBox.top)
                    // Before the latch, the column wraps its text but may shrink to fit between
                    // the image and the button, scrolling whatever does not fit. After the latch,
                    // it fills the whole gap between them.
                    height = if (isMaxBottomSheetSizeReached) Dimension.fillToConstraints else Dimension.preferredWrapContent
                },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is always shown and is cut to two lines with an ellipsis.
            Text(
                modifier = Modifier.fillMaxSize(),
                text = state.titleText,
                color = Color.Text_Default,
                maxLines = 2,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle.title1,
            )
            // Read into a local val so the null check smart-casts it, since a property read
            // directly on state may not smart-cast. Like the title, the subtitle is capped at two
            // lines.
            val subtitleText = state.subtitleText
            if (subtitleText != null) {
                Text(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 2.dp),
                    text = subtitleText,
                    color = Color.Text_Tertiary,
                    maxLines = 2,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle.title3Regular,
                )
            }
            // The description has no line limit, so long text makes the column grow and then
            // scroll.
            val description = state.description
            if (description != null) {
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = description,
                    color = Color.Text_Default,
                    textAlign = TextAlign.Center,
                    style = TextStyle.text,
                )
            }
            // The 60dp separator and its 20dp gaps appear only together with the personal
            // description, so no stray divider is left when it is missing.
            val personalDescription = state.personalDescription
            if (personalDescription != null) {
                SeparatorDefault(
                    modifier = Modifier
                        .width(60.dp)
                        .padding(vertical = 20.dp),
                )
                Text(
                    text = personalDescription,
                    color = Color.Text_Default,
                    textAlign = TextAlign.Center,
                    style = TextStyle.title3Regular,
                )
            }
        }
        // Fades the scrollable content out at its top edge
        val topGradientBox = createRef()
        // Declared after the column, so it draws on top of it, fading from the sheet colour to
        // transparent over the column's top 28dp.
        Box(
            modifier = Modifier
                .height(28.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Surface_Modal,
                            ComposeColor.Transparent,
                        )
                    ),
                )
                .constrainAs(topGradientBox) {
                    top.linkTo(scrollableContent.top)
                    width = Dimension.fillToConstraints
                    start.linkTo(guidelineStart)
                    end.linkTo(guidelineEnd)
                },
        )
        // Fades the scrollable content out at its bottom edge
        val bottomGradientBox = createRef()
        // Mirror of the top strip for the column's bottom 16dp, fading from transparent into the
        // sheet colour.
        Box(
            modifier = Modifier
                .height(16.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            ComposeColor.Transparent,
                            Color.Surface_Modal,
                        )
                    ),
                )
                .constrainAs(bottomGradientBox) {
                    bottom.linkTo(scrollableContent.bottom)
                    width = Dimension.fillToConstraints
                    start.linkTo(guidelineStart)
                    end.linkTo(guidelineEnd)
                },
        )
        // The 32dp top padding is part of the button's own constrained bounds, which keeps a gap
        // below the text column. Tapping the button calls onClose.
        ButtonComponent(
            modifier = Modifier
                .padding(top = 32.dp)
                .constrainAs(buttonBox) {
                    top.linkTo(scrollableContent.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(guidelineStart)
                    end.linkTo(guidelineEnd)
                },
            label = stringResource(R.string.Awards_AwardedEmployee_CoolButton),
            style = ButtonStyle.SECONDARY,
            onClick = onClose,
        )
    }
}

/**
 * Preview of the employee variant at offset 0f, so the full-height layout is shown.
 */
@Preview
@Composable
fun AwardedEmployeeScreenPreviewLight() {
    AwardedEmployeeScreenContent(
        state = ComposeUiMock.awardedEmployeeUiStateEmployee(),
        bottomSheetSlideToRevealOffset = 0f,
        onClose = {},
    )
}

/**
 * Preview of the award variant, also at offset 0f.
 */
@Preview
@Composable
fun AwardedEmployeeScreenPreviewNight() {
    AwardedEmployeeScreenContent(
        state = ComposeUiMock.awardedEmployeeUiStateAward(),
        bottomSheetSlideToRevealOffset = 0f,
        onClose = {},
    )
}
