/*
 * Draws a circular avatar: with an image URL, Glide loads a circle-cropped image and shows it in a
 * bordered circle once loading succeeds; without a URL, and while loading or after failure, a
 * circle with the name's initials is drawn instead. The fallback takes its initials and background
 * hue from the name alone, so one name always gets one colour. AvatarSize sets both the diameter
 * and the initials' font size.
 */
package com.torleno.islearn.core_ui_kit.compose.avatarComponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.torleno.islearn.core_ui_kit.compose.tokens.Color as TokenColor

private const val DEFAULT_BACKGROUND_SATURATION = 0.42f
private const val DEFAULT_BACKGROUND_VALUE = 0.72f

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AvatarComponent(
    modifier: Modifier = Modifier,
    size: AvatarSize = AvatarSize.S128,
    imageUrl: String? = null,
    name: String
) {
    // A null URL skips Glide; no gradient is passed, so the fallback colours itself from the name.
    if (imageUrl == null) {
        DefaultAvatar(modifier, size, null, name)
    } else {
        GlideSubcomposition(
            model = imageUrl,
            modifier = modifier.size(size.dpSize).background(Color.Transparent, CircleShape),
            requestBuilderTransform = { it.circleCrop() }
        ) {
            when (state) {
                // Loading and failure share the initials fallback, so the slot is never left
                // blank.
                RequestState.Failure, RequestState.Loading -> DefaultAvatar(modifier, size, null, name)
                is RequestState.Success -> Box(
                    modifier = modifier
                        .background(
                            color = TokenColor.Background_Default,
                            shape = CircleShape
                        )
                        .border(
                            width = 0.7.dp,
                            color = TokenColor.Stroke_Image_Default,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The painter comes from the Glide subcomposition scope once the request
                    // succeeds.
                    Image(painter = painter, contentDescription = null)
                }
            }
        }
    }
}

@Composable
private fun DefaultAvatar(
    modifier: Modifier,
    size: AvatarSize,
    gradient: DefaultAvatarGradient?,
    name: String,
) {
    val trimedText = name.trim()
    val style = LocalTextStyle.current.copy(fontSize = size.fontSize)
    // A blank name yields a space that the final trim removes, leaving empty initials, hash 0 and
    // hue 0.
    val firstChar = trimedText.firstOrNull() ?: ' '
    // The first character after the first space: "Firstname Lastname" gives 'L', and a single word
    // gives null.
    val secondChar = trimedText.substringAfter(" ", "").trim().firstOrNull()
    // "Ann" becomes "A " and then "A" after trim.
    val initials = charArrayOf(firstChar, secondChar ?: ' ').joinToString("").trim()
    // Derives a stable background hue from the initials
    var hash = 0
    for (char in initials) {
        // Same as hash = 32 * hash + code: "FL" gives 70, then 32 * 70 + 76 = 2316, so the hue is
        // 2316 % 360 = 156. At most two characters keep the hash non-negative and inside Int
        // range.
        hash += char.code + ((hash shl 5) - hash)
    }
    Box(
        modifier = modifier
            .size(size.dpSize)
            .border(
                width = 1.dp,
                color = TokenColor.Stroke_Image_Default,
                shape = CircleShape
            )
            .background(
                brush = if (gradient == null) SolidColor(
                    Color.hsv(
                        hash % 360f,
                        DEFAULT_BACKGROUND_SATURATION,
                        DEFAULT_BACKGROUND_VALUE
                    )
                ) else Brush.linearGradient(gradient.colors),
                shape = CircleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Uses the gradient's text colour when a gradient is given, otherwise white.
        Text(
            text = initials,
            modifier = Modifier.align(Alignment.Center),
            color = gradient?.textColor ?: Color.White,
            fontWeight = FontWeight.W800,
            style = style
        )
    }
}

@PreviewLightDark
@Composable
fun AvatarComponentPreview() {
    AvatarComponent(Modifier, imageUrl = null, name = "Firstname Lastname")
}
