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

private const val SWITCH_SCALE = 0.8f

@Composable
fun SwitchComponent(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Scale changes only drawing, so layout reserves 20x10 dp plus 10 dp padding per side, 40x30
    // dp in all, and the switch is drawn at 80% around its center.
    val switchModifier = modifier
        .padding(10.dp)
        .scale(SWITCH_SCALE)
        .height(10.dp)
        .width(20.dp)

    // Border and icon colors match the thumb in each enabled state; every disabled part shares one
    // color, so checked and unchecked look alike when disabled.
    val colors = SwitchColors(
        checkedThumbColor = Color.icon_Accent,
        checkedTrackColor = Color.surface_SuccessTinted,
        checkedBorderColor = Color.icon_Accent,
        checkedIconColor = Color.icon_Accent,
        uncheckedThumbColor = Color.icon_Tertiary,
        uncheckedTrackColor = Color.surface_Subdued,
        uncheckedBorderColor = Color.icon_Tertiary,
        uncheckedIconColor = Color.icon_Tertiary,
        disabledCheckedThumbColor = Color.icon_Disabled,
        disabledCheckedTrackColor = Color.icon_Disabled,
        disabledCheckedBorderColor = Color.icon_Disabled,
        disabledCheckedIconColor = Color.icon_Disabled,
        disabledUncheckedThumbColor = Color.icon_Disabled,
        disabledUncheckedTrackColor = Color.icon_Disabled,
        disabledUncheckedBorderColor = Color.icon_Disabled,
        disabledUncheckedIconColor = Color.icon_Disabled
    )
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = switchModifier,
        colors = colors
    )
}
