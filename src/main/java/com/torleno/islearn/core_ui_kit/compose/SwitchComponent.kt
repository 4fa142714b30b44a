/*
 * Shows a Material switch in token colors at a fixed small size and scale. The caller owns the
 * checked state, and changes come back through onCheckedChange.
 */
package com.torleno.islearn.core_ui_kit.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import com.torleno.islearn.core_ui_kit.compose.tokens.Color

/**
 * A scale of 0.8f draws the switch at 80 percent of its laid-out size.
 */
private const val SWITCH_SCALE = 0.8f

@Composable
fun SwitchComponent(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The padding sits outside the 20 by 10 dp size, so on its own this chain lays out 40 by 30
    // dp. The scale shrinks only what is drawn, not the space it takes up.
    val switchModifier = modifier
        .padding(10.dp)
        .scale(SWITCH_SCALE)
        .height(10.dp)
        .width(20.dp)

    // When checked and when unchecked, the border and icon use the same color as the thumb. All
    // eight disabled slots share Icon_Disabled, so a disabled switch looks the same whether it is
    // checked or not.
    val colors = SwitchColors(
        checkedThumbColor = Color.Icon_Accent,
        checkedTrackColor = Color.Surface_SuccessTinted,
        checkedBorderColor = Color.Icon_Accent,
        checkedIconColor = Color.Icon_Accent,
        uncheckedThumbColor = Color.Icon_Tertiary,
        uncheckedTrackColor = Color.Surface_Subdued,
        uncheckedBorderColor = Color.Icon_Tertiary,
        uncheckedIconColor = Color.Icon_Tertiary,
        disabledCheckedThumbColor = Color.Icon_Disabled,
        disabledCheckedTrackColor = Color.Icon_Disabled,
        disabledCheckedBorderColor = Color.Icon_Disabled,
        disabledCheckedIconColor = Color.Icon_Disabled,
        disabledUncheckedThumbColor = Color.Icon_Disabled,
        disabledUncheckedTrackColor = Color.Icon_Disabled,
        disabledUncheckedBorderColor = Color.Icon_Disabled,
        disabledUncheckedIconColor = Color.Icon_Disabled
    )
    // The checked value is not stored here, so the switch moves only when the caller passes the
    // new value back as checked.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = switchModifier,
        colors = colors
    )
}
