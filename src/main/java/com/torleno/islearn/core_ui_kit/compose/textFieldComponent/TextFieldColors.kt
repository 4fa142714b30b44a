/*
 * Maps the design-token palette onto Material 3 TextFieldColors, giving one colour per field state
 * (focused, unfocused, disabled, error) for text, container, cursor, selection, indicator, icons,
 * label, placeholder, supporting text, prefix and suffix. A Material text field given this object
 * picks the entry that matches its current state.
 */
package com.torleno.islearn.core_ui_kit.compose.textFieldComponent

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import com.torleno.islearn.core_ui_kit.compose.tokens.Color

/**
 * Takes no parameters and does no theme lookup; every colour comes straight from the Color token
 * object, and a new TextFieldColors is built on each call.
 */
@Composable
fun getTextFieldColors(): TextFieldColors {
    // Only the text, container, cursor and indicator colours change in the error state. Icons and
    // placeholder keep their unfocused colours on error, and label, supporting text, prefix and
    // suffix stay Text_Default in every state, disabled included. The selection background is the
    // accent colour with alpha set to 0.4 by copy(0.4f), while the handles use the accent colour
    // unchanged.
    return TextFieldColors(
        focusedTextColor = Color.Text_Default,
        unfocusedTextColor = Color.Text_Default,
        disabledTextColor = Color.Text_Disabled,
        errorTextColor = Color.Text_Critical,
        focusedContainerColor = Color.Background_Field_Default,
        unfocusedContainerColor = Color.Background_Field_Default,
        disabledContainerColor = Color.Background_Field_Disabled,
        errorContainerColor = Color.Background_Field_Critical,
        cursorColor = Color.Text_Accent,
        errorCursorColor = Color.Stroke_Field_Critical,
        textSelectionColors = TextSelectionColors(
            handleColor = Color.Text_Accent,
            backgroundColor = Color.Text_Accent.copy(0.4f)
        ),
        focusedIndicatorColor = Color.Stroke_Field_Active,
        unfocusedIndicatorColor = Color.Stroke_Field_Default,
        disabledIndicatorColor = Color.Stroke_Field_Disabled,
        errorIndicatorColor = Color.Stroke_Field_Critical,
        focusedLeadingIconColor = Color.Icon_Tertiary,
        unfocusedLeadingIconColor = Color.Icon_Tertiary,
        disabledLeadingIconColor = Color.Icon_Disabled,
        errorLeadingIconColor = Color.Icon_Tertiary,

        focusedTrailingIconColor = Color.Icon_Tertiary,
        unfocusedTrailingIconColor = Color.Icon_Tertiary,
        disabledTrailingIconColor = Color.Icon_Disabled,
        errorTrailingIconColor = Color.Icon_Tertiary,

        focusedLabelColor = Color.Text_Default,
        unfocusedLabelColor = Color.Text_Default,
        disabledLabelColor = Color.Text_Default,
        errorLabelColor = Color.Text_Default,

        focusedPlaceholderColor = Color.Text_Tertiary,
        unfocusedPlaceholderColor = Color.Text_Tertiary,
        disabledPlaceholderColor = Color.Text_Disabled,
        errorPlaceholderColor = Color.Text_Tertiary,

        focusedSupportingTextColor = Color.Text_Default,
        unfocusedSupportingTextColor = Color.Text_Default,
        disabledSupportingTextColor = Color.Text_Default,
        errorSupportingTextColor = Color.Text_Default,

        focusedPrefixColor = Color.Text_Default,
        unfocusedPrefixColor = Color.Text_Default,
        disabledPrefixColor = Color.Text_Default,
        errorPrefixColor = Color.Text_Default,

        focusedSuffixColor = Color.Text_Default,
        unfocusedSuffixColor = Color.Text_Default,
        disabledSuffixColor = Color.Text_Default,
        errorSuffixColor = Color.Text_Default
    )
}
