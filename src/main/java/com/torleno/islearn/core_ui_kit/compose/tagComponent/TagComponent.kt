/*
 * Renders a rounded label whose colors, padding and text style come from three enums. Style and
 * type pick the background color; style picks the text color, using type only in DEFAULT style;
 * size picks the padding and the caption style. The caller's modifier gets the background, an
 * optional border, and then the padding, so the fill covers the padding around a single Text.
 */
package com.torleno.islearn.core_ui_kit.compose.tagComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.compose.tokens.Color as iSpringColor
import com.torleno.islearn.core_ui_kit.compose.tokens.Radius
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle

/**
 * Only text is required; by default the tag is small, of default type and in primary style.
 */
@Composable
fun TagComponent(
    modifier: Modifier = Modifier,
    size: TagSize = TagSize.SMALL,
    type: TagType = TagType.DEFAULT,
    style: TagStyle = TagStyle.PRIMARY,
    text: String
) {
    // SECONDARY ignores the type for the background, and the other styles branch on it; for
    // example, PRIMARY with CRITICAL takes Icon_Critical.
    val containerColor: Color =
        when (style) {
            TagStyle.PRIMARY -> {
                when (type) {
                    TagType.DEFAULT -> iSpringColor.Button_Primary_BackgroundDefault
                    TagType.SUCCESS -> iSpringColor.Icon_Success
                    TagType.CRITICAL -> iSpringColor.Icon_Critical
                }
            }

            TagStyle.DEFAULT -> {
                when (type) {
                    // In DEFAULT style, the DEFAULT and SUCCESS types share the success-tinted
                    // fill and differ only in text color.
                    TagType.DEFAULT, TagType.SUCCESS -> iSpringColor.Surface_SuccessTinted
                    TagType.CRITICAL -> iSpringColor.Surface_CriticalTinted
                }
            }

            TagStyle.GHOST -> {
                when (type) {
                    TagType.DEFAULT -> iSpringColor.Button_Secondary_BackgroundDefault
                    TagType.SUCCESS -> iSpringColor.Surface_SuccessTinted
                    TagType.CRITICAL -> iSpringColor.Surface_CriticalTinted
                }
            }

            TagStyle.SECONDARY -> iSpringColor.Surface_Default
        }

    val textColor: Color =
        when (style) {
            TagStyle.PRIMARY -> iSpringColor.Button_Primary_ForegroundDefault
            TagStyle.DEFAULT -> {
                when (type) {
                    TagType.DEFAULT -> iSpringColor.Text_Accent
                    TagType.SUCCESS -> iSpringColor.Text_Success
                    TagType.CRITICAL -> iSpringColor.Text_Critical
                }
            }

            TagStyle.GHOST, TagStyle.SECONDARY -> iSpringColor.Text_Default
        }

    // Only SECONDARY adds a 1 dp border in the same small-radius shape, drawn after the background
    // so it sits on top of the fill.
    val containerModifier =
        if (style == TagStyle.SECONDARY) {
            modifier
                .background(containerColor, RoundedCornerShape(Radius.small))
                .border(1.dp, iSpringColor.Stroke_Field_Default, RoundedCornerShape(Radius.small))
        } else {
            modifier.background(containerColor, RoundedCornerShape(Radius.small))
        }

    val horizontalPadding =
        when (size) {
            TagSize.SMALL, TagSize.MEDIUM -> 8.dp
            TagSize.LARGE -> 10.dp
        }

    val verticalPadding =
        when (size) {
            TagSize.SMALL -> 2.dp
            TagSize.MEDIUM, TagSize.LARGE -> 4.dp
        }

    // Padding comes after the background and border, so it lies inside the drawn shape; MEDIUM
    // gives 8 dp left and right and 4 dp top and bottom.
    val containerPaddingModifier =
        containerModifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)

    // Larger sizes map to lower-numbered caption styles: SMALL to caption3, LARGE to caption1.
    val iSpringTextStyle =
        when (size) {
            TagSize.SMALL -> TextStyle.caption3
            TagSize.MEDIUM -> TextStyle.caption2
            TagSize.LARGE -> TextStyle.caption1
        }

    Row(
        modifier = containerPaddingModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            color = textColor,
            style = iSpringTextStyle
        )
    }
}

/**
 * Shows a small, default-type tag in SECONDARY style, which is bordered and uses the default
 * surface and text colors.
 */
@Composable
@Preview
fun TagComponentPreview() {
    TagComponent(
        style = TagStyle.SECONDARY,
        text = "Some text here"
    )
}
