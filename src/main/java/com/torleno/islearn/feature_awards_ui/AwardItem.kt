/*
 * Builds a pill-shaped award chip: a 28.dp circular award image followed by the award name on one
 * line. The chip sits on a subdued rounded background and calls onClick when tapped, without a
 * ripple.
 */
package com.torleno.islearn.feature_awards_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torleno.islearn.core_ui_kit.compose.noRippleClickable
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle

@Composable
fun AwardItem(
    name: String,
    iconUrl: String,
    onClick: () -> Unit,
) {
    // The click handler comes before the background and padding, so the whole padded pill is the
    // touch target. The wider 16.dp end padding leaves space between the text and the rounded end.
    val modifier = Modifier
        .noRippleClickable(onClick = { onClick() })
        .background(Color.Surface_Subdued, shape = CircleShape)
        .padding(start = 4.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
    Row (
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AwardImage(28.dp, imageUrl = iconUrl)
        // Long names end in an ellipsis on a single line, so the chip never grows taller than one
        // row.
        Text(
            text = name,
            modifier = Modifier.padding(start = 10.dp),
            color = Color.Text_Default,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle.paragraph,
        )
    }
}

/**
 * Preview with a sample name and a click handler that does nothing.
 */
@Preview
@Composable
fun AwardItemPreview() {
    AwardItem("Сотрудник года 2023", "") {}
}
