/*
 * Extends Modifier with a drawn shadow behind content, two click handlers that differ only in
 * touch feedback, and horizontal padding taken from getMainGridMargin. The shadow works through
 * the Android framework Paint, while the click helpers remember their own interaction source.
 */
package com.torleno.islearn.core_ui_kit.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 1f,
    cornersRadius: Dp = 0.dp,
    shadowBlurRadius: Dp = 0.dp,
    offset: Offset = Offset(0f, 0f)
) = drawBehind {
    // The alpha argument replaces the color's own alpha, so a half-transparent color with alpha 1f
    // still casts a fully opaque shadow.
    val shadowColor = color.copy(alpha = alpha).toArgb()
    val transparentColor = color.copy(alpha = 0.0f).toArgb()

    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()

    drawIntoCanvas {
        // The fill is transparent, so only the shadow layer shows up.
        frameworkPaint.color = transparentColor
        // The blur radius is converted from dp to pixels, but the offset is passed as raw pixel
        // values with no density conversion.
        frameworkPaint.setShadowLayer(
            shadowBlurRadius.toPx(),
            offset.x,
            offset.y,
            shadowColor
        )
        // The rectangle covers the whole drawing area from the origin, so the shadow appears only
        // where blur and offset push it past the content's edges.
        it.drawRoundRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            radiusY = cornersRadius.toPx(),
            radiusX = cornersRadius.toPx(),
            paint = paint
        )
    }
}


@Composable
fun Modifier.rippleClickable(
    rippleRadius: Dp = Dp.Unspecified,
    enabled: Boolean = true,
    onLongClick: () -> Unit = {},
    onClick: () -> Unit,
): Modifier {
    // Remembering the source keeps the same instance across recompositions, so ripple state
    // carries over between frames.
    val interactionSource = remember { MutableInteractionSource() }
    // Long press is always registered here because onLongClick defaults to an empty lambda rather
    // than null.
    return combinedClickable(
        interactionSource = interactionSource,
        enabled = enabled,
        indication = ripple(
            bounded = true,
            radius = rippleRadius,
            color = com.torleno.islearn.core_ui_kit.compose.tokens.Color.State_Transparent_Ripple
        ),
        onLongClick = onLongClick,
        onClick = onClick
    )
}

@Composable
fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier {
    // With indication set to null, presses give no visual feedback at all.
    val interactionSource = remember { MutableInteractionSource() }
    return clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
fun Modifier.mainGridMargin(): Modifier =
    this.padding(horizontal = getMainGridMargin())
