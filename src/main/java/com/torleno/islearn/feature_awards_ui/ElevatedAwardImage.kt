/*
 * Draws an award image on a filled circle in the modal surface colour, set inside a slightly
 * larger box that casts a faint shadow. All three layers take their size from preferredSize.
 */
package com.torleno.islearn.feature_awards_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torleno.islearn.core_ui_kit.compose.advancedShadow
import com.torleno.islearn.core_ui_kit.compose.tokens.Color

/**
 * The sizes scale from preferredSize. For 40.dp, the shadowed box is 43.dp, the circle is 40.dp
 * and the image is 40 × 0.92 = 36.8.dp, which leaves a thin ring of surface colour around the
 * image.
 */
@Composable
fun ElevatedAwardImage(
    preferredSize: Dp,
    imageUrl: String,
    shadowOffsetY: Dp = 8.dp,
) {
    Box(
        modifier = Modifier
            .size(preferredSize + 3.dp)
            .advancedShadow(
                offset = Offset(0f, shadowOffsetY.value),
                shadowBlurRadius = 2.dp,
                alpha = 0.06f,
                cornersRadius = preferredSize,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(preferredSize)
                .background(Color.Surface_Modal, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            AwardImage(
                size = preferredSize * 0.92f,
                imageUrl = imageUrl,
            )
        }
    }
}

/**
 * Renders the image at 40.dp with the default 8.dp shadow offset.
 */
@Composable
fun ElevatedAwardImagePreview() {
    ElevatedAwardImage(
        preferredSize = 40.dp,
        imageUrl = "",
    )
}
