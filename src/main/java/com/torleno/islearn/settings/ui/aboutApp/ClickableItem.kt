/*
 * A full-width row of accent-coloured text for the about screen that calls onClick when tapped.
 */
package com.torleno.islearn.settings.ui.aboutApp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torleno.islearn.core_ui_kit.compose.mainGridMargin
import com.torleno.islearn.core_ui_kit.compose.rippleClickable
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle

/**
 * A row of the about screen that does something when tapped.
 */
@Composable
fun ClickableItem(text: String, onClick: () -> Unit) {
    // rippleClickable comes before mainGridMargin and the 12 dp padding, so the tap area and
    // ripple span the whole row, including the space those two add.
    Text(
        text = text,
        style = TextStyle.text,
        color = Color.Text_Accent,
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(onClick = onClick)
            .mainGridMargin()
            .padding(vertical = 12.dp),
    )
}
