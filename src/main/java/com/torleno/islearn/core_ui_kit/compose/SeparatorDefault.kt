/*
 * Draws a horizontal divider whose thickness comes from the divider_height dimension resource,
 * using the separator stroke token color unless the caller passes another color.
 */
package com.torleno.islearn.core_ui_kit.compose

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.torleno.islearn.coreui.R

@Composable
fun SeparatorDefault(
    modifier: Modifier = Modifier,
    color: Color = com.torleno.islearn.core_ui_kit.compose.tokens.Color.Stroke_Separator_Default
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = dimensionResource(id = R.dimen.divider_height),
        color = color
    )
}
