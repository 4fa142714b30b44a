/*
 * Draws a circular indicator, either a bare colored dot for Point or a badge showing text for
 * Counter. The type chooses the branch. The size picks the dp dimensions and, for counters, the
 * text style. The caller's modifier comes first in each chain, so its own layout settings apply
 * before the circle background and sizing.
 */
package com.torleno.islearn.core_ui_kit.compose.indicatorComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle

@Composable
fun IndicatorComponent(
    modifier: Modifier = Modifier,
    type: IndicatorType = IndicatorType.Point,
    size: IndicatorSize = IndicatorSize.SMALL,
    backgroundColor: androidx.compose.ui.graphics.Color = Color.Accent_Indicator,
    textColor: androidx.compose.ui.graphics.Color = Color.Text_OnColorDefault,
) {
    when (type) {
        IndicatorType.Point -> {
            val pointSize =
                when (size) {
                    IndicatorSize.SMALL -> 6.dp
                    IndicatorSize.MEDIUM -> 12.dp
                }
            Box(
                modifier =
                    modifier
                        .size(pointSize)
                        .background(backgroundColor, CircleShape),
            )
        }

        is IndicatorType.Counter -> {
            val counterSize =
                when (size) {
                    IndicatorSize.SMALL -> 18.dp
                    IndicatorSize.MEDIUM -> 22.dp
                }
            val textStyle =
                when (size) {
                    IndicatorSize.SMALL -> TextStyle.caption2
                    IndicatorSize.MEDIUM -> TextStyle.headline2
                }
            // The background comes before height and padding, so the circle shape covers the full
            // measured area, including the horizontal padding.
            val baseModifier = modifier.background(backgroundColor, CircleShape)
            // A one-character count gives a perfect circle, so "5" at SMALL is an 18.dp square.
            // Longer counts keep that height but widen with the text plus 5.dp per side.
            // CircleShape then rounds the ends fully, so "34544" becomes a pill.
            val sizedModifier =
                if (type.count.length == 1) {
                    baseModifier.size(counterSize)
                } else {
                    baseModifier
                        .height(counterSize)
                        .padding(horizontal = 5.dp)
                }
            Box(
                modifier = sizedModifier,
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = type.count,
                    color = textColor,
                    style = textStyle,
                )
            }
        }
    }

}

@Preview
@Composable
fun IndicatorComponentPreview() {
    // Previews the multi-character pill case with the default SMALL size and colors.
    IndicatorComponent(type = IndicatorType.Counter("34544"))
}
