/*
 * Builds the decoration for a single-line outlined text field by wrapping the caller's inner text
 * field with a placeholder, an optional trailing element and a rounded container with a 1 dp
 * border. The end content variant is first mapped to a trailing composable. That composable and
 * the shared colors then go to the Material 3 decoration box. Clicks are only forwarded to the
 * caller's callbacks, so the caller owns the text and password mode and must pass back updated
 * values.
 */
package com.torleno.islearn.core_ui_kit.compose.textFieldComponent

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.Radius
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle

/**
 * Expects innerTextField from the enclosing field and that field's own interactionSource, so the
 * focus-driven border and colors follow its state.
 */
@Composable
@Suppress("LongMethod")
internal fun getDecorationBox(
    text: String,
    isEnabled: Boolean,
    isError: Boolean,
    isPasswordModeToggled: Boolean,
    interactionSource: InteractionSource,
    visualTransformation: VisualTransformation,
    placeholder: String?,
    endContent: TextFieldEndContent?,
    innerTextField: @Composable () -> Unit,
    onClearText: () -> Unit,
    onChangePasswordMode: () -> Unit,
) {
    // One color set feeds both the decoration box and its container, which keeps text, icons and
    // border consistent.
    val colors = getTextFieldColors()
    // Each branch returns a lambda instead of calling composables here: the outer braces are the
    // branch body and the inner braces are the composable passed as trailingIcon.
    val endIcon: (@Composable () -> Unit)? =
        when (endContent) {
            is TextFieldEndContent.Counter ->
                {
                    {
                        // Counts the raw text length without clamping, so 5 characters with max
                        // 100 shows "5/100" and 120 characters shows "120/100".
                        Text(
                            text = "${text.length}/${endContent.max}",
                            modifier = Modifier.padding(horizontal = 8.dp),
                            color = Color.Text_Secondary,
                            style = TextStyle.caption1
                        )
                    }
                }
            is TextFieldEndContent.Clear ->
                {
                    {
                        // Blank text, including whitespace only such as "   ", hides the button
                        // and leaves the trailing slot empty.
                        if (!text.isBlank()) {
                            // A disabled field keeps the button visible but not clickable.
                            IconButton(
                                onClick = { onClearText() },
                                enabled = isEnabled
                            ) {
                                Icon(
                                    painterResource(id = R.drawable.ic_ds_close),
                                    contentDescription = "",
                                    modifier =
                                        Modifier
                                            .padding(end = 8.dp)
                                            .size(20.dp)
                                )
                            }
                        }
                    }
                }
            is TextFieldEndContent.Eye ->
                {
                    {
                        IconButton(
                            onClick = { onChangePasswordMode() },
                            enabled = isEnabled
                        ) {
                            // When isPasswordModeToggled is true the closed eye is shown,
                            // otherwise the open eye; the flag changes only when the caller
                            // handles onChangePasswordMode.
                            @DrawableRes
                            val eyeResId =
                                if (isPasswordModeToggled) {
                                    R.drawable.ic_ds_eye_closed
                                } else {
                                    R.drawable.ic_ds_eye_opened
                                }
                            Icon(
                                painterResource(id = eyeResId),
                                contentDescription = "",
                                modifier = Modifier.size(20.dp)
                            )
                        }
                    }
                }
            // No end content gives a null trailingIcon, so no trailing composable is passed to the
            // box.
            null -> null
        }

    // singleLine is fixed to true, which matches the one-line placeholder, and the content padding
    // is 11 dp on every side.
    OutlinedTextFieldDefaults.DecorationBox(
        value = text,
        innerTextField = innerTextField,
        enabled = isEnabled,
        singleLine = true,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = isError,
        placeholder = {
            placeholder?.let {
                // A null placeholder makes this lambda emit nothing, and a long placeholder is cut
                // to one line with an ellipsis.
                Text(
                    text = it,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle.text
                )
            }
        },
        trailingIcon = endIcon,
        colors = colors,
        contentPadding = PaddingValues(11.dp),
        container = {
            OutlinedTextFieldDefaults.Container(
                enabled = isEnabled,
                isError = isError,
                interactionSource = interactionSource,
                colors = colors,
                shape = RoundedCornerShape(Radius.small),
                focusedBorderThickness = 1.dp,
                unfocusedBorderThickness = 1.dp
            )
        }
    )
}
