/*
 * Draws a top navigation bar: a back button pinned to the start, a trailing row of icon actions
 * and an optional text button pinned to the end, and a one-line title with an optional subtitle
 * laid over the middle. The title's side paddings are built from the fixed size of each icon
 * button plus the text button's width, which is measured during layout and kept in remembered
 * state, so the title is re-padded once that width is known. Icon, text and button colors are all
 * picked from the NavigationBarStyle value. When a scroll state is passed, the bar's shadow
 * animates between 0dp and 2dp.
 */
package com.torleno.islearn.core_ui_kit.compose.navigationBarComponent

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.times

import com.torleno.islearn.core_ui_kit.compose.isTablet
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonComponent
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonSize
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonStyle
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import com.torleno.islearn.coreui.R
import com.torleno.islearn.core_ui_kit.R as CoreUiKitR

/**
 * Used both as the bar's minimum height and as the square size of every icon button, so the
 * padding math below counts each icon as exactly this wide.
 */
private val MIN_HEIGHT = 54.dp
private val COMMON_MARGIN = 8.dp

@Composable
fun NavigationBarComponent(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    titleCentered: Boolean = false,
    actions: List<NavigationBarAction>? = null,
    textButton: NavigationBarTextButton? = null,
    style: NavigationBarStyle = NavigationBarStyle.LIGHT,
    backgroundColor: androidx.compose.ui.graphics.Color = LegacyColor.page_Background,
    showBackButton: Boolean = true,
    scrollState: ScrollableState? = null,
    onBack: () -> Unit,
) {
    // Holds the text button's last measured width in pixels. It starts at 0, so the first frame
    // pads the title as if the text button had no width; the write from onSizeChanged then
    // recomposes with the real width.
    val textButtonWidth = remember { mutableIntStateOf(0) }
    // An empty actions list counts the same as null, so the trailing row is only drawn when at
    // least one action or a text button exists.
    val hasNoContent = actions.isNullOrEmpty() && textButton == null
    val backButtonStartPadding = if (isTablet()) 12.dp else 0.dp
    // canScrollBackward turns true once the content has moved away from its start, so the shadow
    // appears only after scrolling; without a scroll state the bar stays flat.
    val isElevate = scrollState?.canScrollBackward ?: false
    val elevation by animateDpAsState(
        targetValue = if (isElevate) 2.dp else 0.dp,
        label = "elevation_animation"
    )
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = backgroundColor,
        shadowElevation = elevation
    ) {
        // Center alignment lets the back button, the trailing row and the title overlap as layers;
        // the title avoids the side controls only through the padding computed below, not through
        // layout.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            if (showBackButton) {
                NavigationBarButton(
                    modifier = Modifier
                        .padding(start = backButtonStartPadding)
                        .align(Alignment.CenterStart),
                    padding = 10.dp,
                    iconRes = R.drawable.ic_toolbar_back_dark,
                    style = style,
                    onClick = onBack
                )
            }

            if (!hasNoContent) {
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .defaultMinSize(minHeight = MIN_HEIGHT),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    actions?.forEach { data ->
                        NavigationBarButton(
                            iconRes = data.iconRes,
                            style = style,
                            onClick = data.onClick
                        )
                    }

                    // DARK and ON_COLOR both use the on-color tertiary style; only LIGHT uses the
                    // plain one.
                    textButton?.let { button ->
                        val buttonStyle = when (style) {
                            NavigationBarStyle.LIGHT -> ButtonStyle.TERTIARY
                            NavigationBarStyle.DARK -> ButtonStyle.TERTIARY_ON_COLOR
                            NavigationBarStyle.ON_COLOR -> ButtonStyle.TERTIARY_ON_COLOR
                        }

                        ButtonComponent(
                            modifier = Modifier.onSizeChanged {
                                val width = it.width
                                textButtonWidth.intValue = width
                            },
                            label = button.text,
                            style = buttonStyle,
                            size = ButtonSize.MEDIUM,
                            onClick = button.onClick
                        )
                    }
                }
            }

            title?.let { title ->
                val titleStartPadding = if (showBackButton) {
                    // Clears the back button's MIN_HEIGHT square, its tablet start padding and an
                    // 8dp gap, e.g. 54 + 8 + 0 = 62dp on a phone and 74dp on a tablet.
                    MIN_HEIGHT + COMMON_MARGIN + backButtonStartPadding
                } else {
                    getHorizontalPadding()
                }

                // Space taken by the trailing action icons and the measured text button
                val titleEndPadding = if (hasNoContent) {
                    getHorizontalPadding()
                } else {
                    // Each icon is counted as MIN_HEIGHT plus a single 8dp margin for the whole
                    // row. For two actions and a text button measured at 100dp this gives 2 * 54 +
                    // 8 + 100 = 216dp.
                    val buttonsWidth = (actions.orEmpty()).size * MIN_HEIGHT + 1 * COMMON_MARGIN
                    val textButtonSize = with(LocalDensity.current) { textButtonWidth.intValue.toDp() }
                    buttonsWidth + textButtonSize
                }

                // For a centered title with trailing content, the start padding is raised to the
                // larger side so both sides are equal and the text is centered on the bar itself.
                // With start 62dp and end 216dp both sides become 216dp.
                val activeHorizontalStartPadding = if (hasNoContent || !titleCentered) {
                    titleStartPadding
                } else {
                    max(titleStartPadding, titleEndPadding)
                }

                // Whenever trailing content exists the end padding is the larger of the two sides,
                // even for a title that is not centered; with no trailing content it is the plain
                // outer padding of 16dp or 24dp.
                val activeHorizontalEndPadding = if (!hasNoContent) {
                    max(titleStartPadding, titleEndPadding)
                } else {
                    titleEndPadding
                }

                val titlePadding = PaddingValues(
                    start = activeHorizontalStartPadding,
                    top = 0.dp,
                    end = activeHorizontalEndPadding,
                    bottom = 0.dp
                )

                val horizontalAlignment = if (titleCentered) {
                    Alignment.CenterHorizontally
                } else {
                    Alignment.Start
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(titlePadding),
                    horizontalAlignment = horizontalAlignment
                ) {
                    // The title, subtitle and icon colors all follow the same split: LIGHT gets
                    // the default palette, DARK and ON_COLOR share the on-color palette.
                    val titleColor = when (style) {
                        NavigationBarStyle.LIGHT -> Color.Text_Default
                        NavigationBarStyle.DARK -> Color.Text_OnColorDefault
                        NavigationBarStyle.ON_COLOR -> Color.Text_OnColorDefault
                    }

                    // Limited to one line with an ellipsis, so a long title is cut at the padding
                    // computed above instead of running under the side buttons.
                    Text(
                        text = title,
                        color = titleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle.title2
                    )

                    subtitle?.let {
                        val subtitleColor = when (style) {
                            NavigationBarStyle.LIGHT -> Color.Text_Secondary
                            NavigationBarStyle.DARK -> Color.Text_OnColorSecondary
                            NavigationBarStyle.ON_COLOR -> Color.Text_OnColorSecondary
                        }

                        Text(
                            text = it,
                            color = subtitleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle.description
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one icon button in a MIN_HEIGHT square with the icon inside a 36dp box. The padding
 * argument shrinks the icon within that box: the default 8dp leaves a 20dp icon, and the back
 * button's 10dp leaves 16dp.
 */
@Composable
private fun NavigationBarButton(
    modifier: Modifier = Modifier,
    padding: Dp = 8.dp,
    iconRes: Int,
    style: NavigationBarStyle,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(MIN_HEIGHT)
    ) {
        val iconBackgroundModifier = Modifier
            .size(36.dp)
            .let {
                // Only ON_COLOR gets a circular overlay behind the icon. The background is applied
                // before the padding, so it fills the whole 36dp box.
                if (style == NavigationBarStyle.ON_COLOR) {
                    it.background(
                        color = Color.Overlay_Background_OnColor,
                        shape = CircleShape
                    )
                } else {
                    it
                }
            }.padding(padding)

        val iconColor = when (style) {
            NavigationBarStyle.LIGHT -> Color.Button_Complementary_ForegroundDefault
            NavigationBarStyle.DARK -> Color.Button_SecondaryOncolor_ForegroundDefault
            NavigationBarStyle.ON_COLOR -> Color.Button_SecondaryOncolor_ForegroundDefault
        }

        Icon(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = iconBackgroundModifier,
            tint = iconColor
        )
    }
}

/**
 * Outer gap for a side of the title that has no button next to it: 24dp on tablets, 16dp
 * otherwise.
 */
@Composable
private fun getHorizontalPadding(): Dp {
    return if (isTablet()) {
        24.dp
    } else {
        16.dp
    }
}

/**
 * Renders the LIGHT style with two actions, a text button and a long title and subtitle, so the
 * preview shows both the padding math and the ellipsis truncation.
 */
@Composable
@Preview
fun NavigationBarComponentPreview() {
    val style = NavigationBarStyle.LIGHT
    val actions = listOf(
        NavigationBarAction(
            iconRes = CoreUiKitR.drawable.ic_calendar_sync,
            onClick = {}
        ),
        NavigationBarAction(
            iconRes = CoreUiKitR.drawable.ic_menu_3,
            onClick = {}
        )
    )

    val button = NavigationBarTextButton(
        text = "Reset filters",
        onClick = {}
    )

    NavigationBarComponent(
        title = "TestTitleTestTitleTest",
        subtitle = "SubtitleSubtitleSubtitle",
        actions = actions,
        textButton = button,
        style = style,
        onBack = {}
    )
}
