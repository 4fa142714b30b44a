/*
 * Draws a single-line text input with an optional label above it, optional bottom text below it,
 * and optional end content handled by the decoration box. The typed text lives in saveable local
 * state that is seeded once from value. Edits that pass the length checks update that state and
 * are then reported through onValueChange. Focus changes are pushed into an interaction source
 * that the decoration box reads. The Eye end content switches password masking on and off.
 */
package com.torleno.islearn.core_ui_kit.compose.textFieldComponent

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle

@Composable
fun TextFieldComponent(
    modifier: Modifier = Modifier,

    value: String = "",
    placeholder: String? = null,
    isEnabled: Boolean = true,
    isError: Boolean = false,

    label: String? = null,
    maxLength: Int = Int.MAX_VALUE,

    bottomContent: TextFieldBottomContent? = null,
    endContent: TextFieldEndContent? = null,

    onValueChange: (String) -> Unit = {},
) {
    // Value only sets the starting text, and rememberSaveable keeps the edited text across
    // recreation, so later changes to value do not replace it.
    var text by rememberSaveable{ mutableStateOf(value) }
    val interactionSource = remember {MutableInteractionSource()}
    // One Focus instance is kept for the whole composition so that each Unfocus emitted later
    // refers to the same Focus that was emitted before it.
    val focusInteraction = remember { FocusInteraction.Focus() }
    // Starts as true only when the end content is Eye, so a password field opens masked.
    var isPasswordModeToggled by rememberSaveable { mutableStateOf(endContent is TextFieldEndContent.Eye) }

    val colors = getTextFieldColors()

    // Text is masked only while both conditions hold, so a Counter or no end content never hides
    // the text.
    val visualTransformation =
        if (endContent is TextFieldEndContent.Eye && isPasswordModeToggled) PasswordVisualTransformation()
        else VisualTransformation.None

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (label != null) {
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = label,
                color = Color.Text_Secondary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = TextStyle.subhead
            )
        }

        // Gives the selection handles and highlight inside BasicTextField the colors from
        // colors.textSelectionColors instead of the ambient ones.
        CompositionLocalProvider(
            LocalTextSelectionColors provides colors.textSelectionColors
        ) {
            BasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    // Forward focus changes to the interaction source used by the decoration box
                    .onFocusChanged {
                        // The tryEmit call is used because the onFocusChanged callback cannot
                        // suspend.
                        interactionSource.tryEmit(
                            if (it.isFocused) focusInteraction
                            else FocusInteraction.Unfocus(focusInteraction)
                        )
                    }
                ,
                value = text,
                onValueChange = { newText ->
                    if (newText.length <= maxLength && newText.length <= (endContent as? TextFieldEndContent.Counter)?.max ?: Int.MAX_VALUE) {
                        // Reached only when the new text fits both maxLength and, for Counter end
                        // content, its max. For example, with Counter(225) and the default
                        // maxLength, an edit to 226 characters is dropped, and text and the caller
                        // stay unchanged.
                        text = newText
                        // The caller is notified only after the local state accepts the edit.
                        // Clearing the field reports an empty string the same way.
                        onValueChange.invoke(newText)
                    }
                },
                enabled = isEnabled,

                textStyle = TextStyle.text.copy(color = Color.Text_Default),
                singleLine = true,
                visualTransformation = visualTransformation,
                cursorBrush = SolidColor(colors.cursorColor),

                decorationBox = { innerTextField ->
                    getDecorationBox(
                        text = text,

                        isEnabled = isEnabled,
                        isError = isError,
                        isPasswordModeToggled = isPasswordModeToggled,
                        interactionSource = interactionSource,

                        visualTransformation = visualTransformation,
                        placeholder = placeholder,
                        endContent = endContent,

                        innerTextField = innerTextField,

                        onClearText = {
                            text = ""
                            onValueChange.invoke("")
                        },
                        onChangePasswordMode = {
                            isPasswordModeToggled = !isPasswordModeToggled
                        },
                    )
                }
            )
        }

        // Error text is shown in the critical color and Description text in the tertiary color.
        // The text is cut to two lines with an ellipsis.
        if (bottomContent != null) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = bottomContent.text,
                color = when(bottomContent) {
                    is TextFieldBottomContent.Error -> Color.Text_Critical
                    is TextFieldBottomContent.Description -> Color.Text_Tertiary
                },
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
                style = TextStyle.description
            )
        }
    }
}

/**
 * Renders a labelled field with an Error message and Counter(225) end content, which is enough to
 * see the label, bottom text and counter together.
 */
@Preview
@Composable
fun TextFieldComponentPreview() {
    TextFieldComponent(
        value = "test",
        placeholder = "Placeholder text...",

        label = "Subhead",

        bottomContent = TextFieldBottomContent.Error("Error"),
        endContent = TextFieldEndContent.Counter(225)
    )
}
