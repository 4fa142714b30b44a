/*
 * Draws a design-system button as a clickable Box whose background, border, padding and content
 * depend on the style, size, enabled and loading arguments. A remembered MutableInteractionSource
 * turns touches into a pressed flag; together with enabled, that flag picks an animated background
 * and, for COMPLEMENTARY, a border color, while the content color depends only on enabled. Inside,
 * a Row holds an optional leading icon, an optional one-line label and an optional trailing
 * counter or icon. While loading, those children fade to zero alpha but keep their space, and a
 * spinner is drawn centered over them. ButtonIcon sizes and tints the icons at both ends.
 */
package com.torleno.islearn.core_ui_kit.compose.buttonComponent

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.compose.indicatorComponent.IndicatorComponent
import com.torleno.islearn.core_ui_kit.compose.indicatorComponent.IndicatorSize
import com.torleno.islearn.core_ui_kit.compose.indicatorComponent.IndicatorType
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.Radius
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * The icon and the trailing Icon variant are drawable resource ids passed to painterResource; the
 * button has no minimum size, so its padding and children alone set its size.
 */
@Composable
fun ButtonComponent(
    modifier: Modifier = Modifier,
    label: String? = null,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    size: ButtonSize = ButtonSize.LARGE,
    loading: Boolean = false,
    rounded: Boolean = false,
    enabled: Boolean = true,
    icon: Int? = null,
    endContent: ButtonEndContent? = null,
    onClick: () -> Unit = {},
) {
    // Remembered so the same source survives recomposition; it is handed to clickable below, which
    // is the only thing that emits press events into it.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()

    // Any change of the target color, such as a press or release, fades over a default tween
    // instead of jumping.
    val backgroundColor by animateColorAsState(
        targetValue = when (style) {
            ButtonStyle.PRIMARY -> when {
                // The disabled check comes first, so the disabled color wins over the pressed one.
                !enabled -> Color.Button_Primary_BackgroundDisabled
                pressed -> Color.Button_Primary_BackgroundRipple
                else -> Color.Button_Primary_BackgroundDefault
            }

            // These two styles have a transparent background with no disabled variant;
            // COMPLEMENTARY draws its outline through borderColor instead.
            ButtonStyle.COMPLEMENTARY, ButtonStyle.TERTIARY -> when {
                pressed -> Color.State_Transparent_Ripple
                else -> Transparent
            }

            ButtonStyle.SECONDARY -> when {
                !enabled -> Color.Button_Secondary_BackgroundDisabled
                pressed -> Color.Button_Secondary_BackgroundRipple
                else -> Color.Button_Secondary_BackgroundDefault
            }

            ButtonStyle.SECONDARY_ON_COLOR -> when {
                !enabled -> Color.Button_SecondaryOncolor_BackgroundDisabled
                pressed -> Color.Button_SecondaryOncolor_BackgroundRipple
                else -> Color.Button_SecondaryOncolor_BackgroundDefault
            }

            // No disabled branch here, so a disabled TERTIARY_ON_COLOR button stays transparent;
            // when pressed it shows its default background token.
            ButtonStyle.TERTIARY_ON_COLOR -> when {
                pressed -> Color.Button_TertiaryOncolor_BackgroundDefault
                else -> Transparent
            }
        }, label = "button_pressed_color_animation", animationSpec = tween()
    )

    // CornerSize(100) is a percentage, and the corner radius is clamped to half the shorter side,
    // so rounded buttons get full semicircular ends.
    val shape = if (rounded) RoundedCornerShape(CornerSize(100)) else RoundedCornerShape(Radius.small)

    // The foreground is not animated and ignores pressed; it tints the icons, label, counter text
    // and spinner alike.
    val contentColor = when(style) {
        ButtonStyle.PRIMARY -> when {
            !enabled -> Color.Button_Primary_ForegroundDisabled
            else -> Color.Button_Primary_ForegroundDefault
        }

        ButtonStyle.COMPLEMENTARY, ButtonStyle.TERTIARY -> when {
            !enabled -> Color.Button_Complementary_ForegroundDisabled
            else -> Color.Button_Complementary_ForegroundDefault
        }

        ButtonStyle.SECONDARY -> when {
            !enabled -> Color.Button_Secondary_ForegroundDisabled
            else -> Color.Button_Secondary_ForegroundDefault
        }

        ButtonStyle.SECONDARY_ON_COLOR -> when {
            !enabled -> Color.Button_SecondaryOncolor_ForegroundDisabled
            else -> Color.Button_SecondaryOncolor_ForegroundDefault
        }

        ButtonStyle.TERTIARY_ON_COLOR -> when {
            !enabled -> Color.Button_TertiaryOncolor_ForegroundDisabled
            else -> Color.Button_TertiaryOncolor_ForegroundDefault
        }
    }

    // Only COMPLEMENTARY gets a visible border color; the border modifier below is also applied
    // only for that style.
    val borderColor = when (style) {
        ButtonStyle.COMPLEMENTARY -> when {
            !enabled -> Color.Button_Complementary_BackgroundDisabled
            pressed -> Color.Button_Complementary_BackgroundRipple
            else -> Color.Button_Complementary_BackgroundDefault
        }

        else -> Transparent
    }

    // The caller's modifier comes first, then clickable, background, border and padding, so the
    // touch target and the background both include the padding.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .background(backgroundColor, shape)
            .then(
                if (style == ButtonStyle.COMPLEMENTARY) Modifier.border(
                    1.dp,
                    borderColor,
                    shape
                ) else Modifier
            )
            .then(
                if (label == null) {
                    // Icon-only buttons get equal padding on every side; for example a LARGE
                    // button with only an icon is 12 + 20 + 12 = 44dp square.
                    Modifier.padding(
                        when (size) {
                            ButtonSize.LARGE -> 12.dp
                            ButtonSize.MEDIUM -> 8.dp
                            ButtonSize.SMALL -> 5.dp
                        }
                    )
                } else {
                    // With a label, the horizontal padding is wider than the vertical; MEDIUM and
                    // SMALL share 16dp horizontally, and the vertical values match the icon-only
                    // case.
                    Modifier.padding(
                        horizontal = when (size) {
                            ButtonSize.LARGE -> 20.dp
                            ButtonSize.MEDIUM -> 16.dp
                            ButtonSize.SMALL -> 16.dp
                        },
                        vertical = when (size) {
                            ButtonSize.LARGE -> 12.dp
                            ButtonSize.MEDIUM -> 8.dp
                            ButtonSize.SMALL -> 5.dp
                        }
                    )
                }
            ),
        contentAlignment = Alignment.Center
    ) {

        // While loading, the content is hidden but keeps its place so the button size does not change
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Setting alpha to 0 rather than leaving the icon out keeps its measured width, so
            // toggling loading does not resize the button.
            if (icon != null) {
                Box(
                    modifier = Modifier.then(
                        if (loading) Modifier.alpha(0f) else Modifier.alpha(1f)
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 8dp gap is added only when a label follows, so an icon-only button stays
                    // centered.
                    ButtonIcon(
                        modifier = if (label != null) Modifier.padding(end = 8.dp) else Modifier,
                        painter = painterResource(icon),
                        color = contentColor,
                        size = size
                    )
                }
            }

            // Long labels are cut to one line with an ellipsis instead of growing the button
            // vertically.
            if (label != null) {
                Text(
                    text = label,
                    modifier = Modifier.then(
                        if (loading) Modifier.alpha(0f) else Modifier.alpha(1f)
                    ),
                    color = contentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle.text
                )
            }

            if (endContent != null) {
                Box(
                    modifier = Modifier.then(
                        if (loading) Modifier.alpha(0f) else Modifier.alpha(1f)
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This when needs no else branch because it covers both the Counter and the
                    // Icon cases.
                    when (endContent) {
                        is ButtonEndContent.Counter -> {
                            // The badge receives the animated button background, so its fill
                            // follows the press and disabled colors of the button.
                            IndicatorComponent(
                                modifier = if (label != null) Modifier.padding(start = 8.dp) else Modifier,
                                type = IndicatorType.Counter(count = endContent.count),
                                size = IndicatorSize.SMALL,
                                textColor = contentColor,
                                backgroundColor = backgroundColor,
                            )
                        }

                        is ButtonEndContent.Icon -> {
                            // The trailing icon uses the same sizing and tint as the leading one,
                            // with the gap on its start side.
                            ButtonIcon(
                                modifier = if (label != null) Modifier.padding(start = 8.dp) else Modifier,
                                painter = painterResource(endContent.iconResource),
                                color = contentColor,
                                size = size
                            )
                        }
                    }
                }
            }
        }

        // Declared after the Row inside the same Box, so the spinner is drawn on top of the hidden
        // content and centered by contentAlignment.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(
                    when (size) {
                        // LARGE buttons get an 18dp spinner and the other sizes 14dp, which keeps
                        // it within the content height each size reserves.
                        ButtonSize.LARGE -> 18.dp
                        else -> 14.dp
                    }
                ),
                color = contentColor,
                strokeWidth = 2.dp,
                trackColor = Transparent,
            )
        }
    }
}

/**
 * requiredSize forces the exact icon size even when the parent's constraints are smaller, which
 * keeps icons from shrinking in tight rows.
 */
@Composable
private fun ButtonIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    color: ComposeColor,
    size: ButtonSize
) {
    Icon(
        painter = painter,
        contentDescription = "",
        modifier = modifier.requiredSize(
            when (size) {
                // SMALL buttons use 16dp icons and every other size 20dp.
                ButtonSize.SMALL -> 16.dp
                else -> 20.dp
            }
        ),
        tint = color
    )
}

@Composable
@Preview(showBackground = true)
fun ButtonComponentPreview() {
    // Shows the SMALL size with a leading icon, a long label and a counter at once, so the spacing
    // and truncation can be checked together.
    ButtonComponent(
        label = "Some long label here",
        size = ButtonSize.SMALL,
        icon = R.drawable.ic_copy,
        endContent = ButtonEndContent.Counter(count = "3"),
    )
}
