/*
 * Loads a remote image with Glide, cropped to a circle at a fixed size, and shows a circular
 * progress spinner until the request succeeds. GlideSubcomposition reports the request state, and
 * the content lambda switches between the placeholder box and the loaded painter.
 */
package com.torleno.islearn.feature_awards_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.torleno.islearn.core_ui_kit.compose.tokens.Color as UiKitColor

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AwardImage(
    size: Dp,
    modifier: Modifier = Modifier,
    imageUrl: String
) {
    // The caller's modifier gets the size and a transparent circular background, and bounds the
    // Glide subcomposition in a size-by-size area.
    val modifierSize = modifier
        .size(size)
        .background(Color.Transparent, CircleShape)

    // circleCrop is applied to the Glide request itself, so the bitmap arrives already cropped
    // rather than clipped in Compose.
    GlideSubcomposition(
        model = imageUrl,
        modifier = modifierSize,
        requestBuilderTransform = {
            it.circleCrop()
        }
    ) {
        when (this.state) {
            // A failed load keeps showing the progress placeholder
            RequestState.Failure,
            RequestState.Loading -> {
                Box(
                    modifier = Modifier
                        .size(size)
                        .background(
                            UiKitColor.State_Transparent_Ripple,
                            CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Spinner and stroke scale with size: at 28.dp the spinner is about 9.33.dp
                    // wide with a 0.56.dp stroke.
                    CircularProgressIndicator(
                        modifier = Modifier.size(size / 3),
                        color = UiKitColor.Text_OnColorDefault,
                        strokeWidth = size * 0.02f,
                        trackColor = Color.Transparent
                    )
                }
            }
            is RequestState.Success -> {
                // The scope's painter holds the loaded image; a null contentDescription makes
                // accessibility services treat it as decorative.
                Image(painter = this.painter, contentDescription = null, modifier = modifier)
            }
        }
    }
}

/**
 * Shows the composable at 40.dp in the preview pane.
 */
@Preview
@Composable
fun AwardImagePreview() {
    AwardImage(
        size = 40.dp,
        imageUrl = ""
    )
}
