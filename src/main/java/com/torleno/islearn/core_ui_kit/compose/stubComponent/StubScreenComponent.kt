/*
 * Renders a centered placeholder screen from a StubScreenState, stacking in order an optional
 * image, title, subtitle, action button and, for the Loading state, a progress spinner. Each part
 * appears only when the matching state property is its Visible variant, so hidden parts take no
 * space. The preview draws a ServerError state.
 */
package com.torleno.islearn.core_ui_kit.compose.stubComponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonComponent
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonSize
import com.torleno.islearn.core_ui_kit.compose.mainGridMargin
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle

@Composable
fun StubScreenComponent(
    state: StubScreenState,
    modifier: Modifier = Modifier,
) {
    // The column spans the full width inside the grid margins. Vertical centering only has an
    // effect when the caller's modifier gives the column more height than its children need.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .mainGridMargin(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val image = state.image
        if (image is StubScreenState.Image.Visible) {
            // A Custom size supplies its own dp value. Default falls back to 160.dp, so a default
            // image is drawn 160 by 160 dp.
            val imageSize = when (val size = image.size) {
                is StubScreenState.Image.Size.Custom -> size.value
                StubScreenState.Image.Size.Default -> 160.dp
            }
            Image(
                painter = painterResource(image.imageRes),
                contentDescription = "",
                modifier = Modifier
                    .size(imageSize)
            )
        }
        val title = state.title
        if (title is StubScreenState.Title.Visible) {
            // The text is chosen in order: the string resource when textRes is non-null, otherwise
            // text.toString(), otherwise an empty string. When both are set, the resource wins.
            Text(
                text = title.textRes?.let { stringResource(it) }
                    ?: title.text?.toString() ?: "",
                modifier = Modifier
                    .mainGridMargin()
                    .padding(top = 8.dp),
                color = Color.Text_Default,
                textAlign = TextAlign.Center,
                style = TextStyle.title2,
            )
        }

        val subtitle = state.subtitle
        if (subtitle is StubScreenState.Subtitle.Visible) {
            // Follows the same fallback order as the title but uses the secondary colour and
            // paragraph style.
            Text(
                text = subtitle.textRes?.let { stringResource(it) }
                    ?: subtitle.text?.toString() ?: "",
                modifier = Modifier
                    .mainGridMargin()
                    .padding(top = 8.dp),
                color = Color.Text_Secondary,
                textAlign = TextAlign.Center,
                style = TextStyle.paragraph,
            )
        }
        val button = state.button
        if (button is StubScreenState.Button.Visible) {
            // The label always comes from a resource id, and the button size is fixed at LARGE
            // whatever the state holds.
            ButtonComponent(
                label = stringResource(id = button.textRes),
                style = button.style,
                size = ButtonSize.LARGE,
                modifier = Modifier.padding(top = 24.dp),
                onClick = button.onClick,
            )
        }

        // The spinner depends on the state's type rather than a Visible property. It is drawn
        // last, so any visible parts that Loading carries sit above it.
        if (state is StubScreenState.Loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = Color.Icon_Accent,
                strokeWidth = 3.dp,
                trackColor = androidx.compose.ui.graphics.Color.Transparent,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun StubScreenComponentPreview() {
    // Builds ServerError with true and a trailing lambda that does nothing.
    StubScreenComponent(state = StubScreenState.ServerError(true) {})
}
