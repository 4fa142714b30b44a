/*
 * Renders the About App screen. The view-model entry point reads AboutAppState and reduces it to
 * three visibility flags in AboutAppScreenState. It then hands them to a stateless overload that
 * draws the logo, version badge, separator and optional Contact us and Terms of use rows inside a
 * scrollable Scaffold. Every user action goes out through IAboutAppScreenUserInterface callbacks
 * (back, debug dialog, support email, terms), so the stateless overload can also be driven by
 * previews with fixed flags.
 */
package com.torleno.islearn.settings.ui.aboutApp

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.compose.SeparatorDefault
import com.torleno.islearn.core_ui_kit.compose.mainGridMargin
import com.torleno.islearn.core_ui_kit.compose.navigationBarComponent.NavigationBarComponent
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor
import com.torleno.islearn.core_ui_kit.compose.tokens.Radius
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import com.torleno.islearn.settings.R
import com.torleno.islearn.settings.presentation.aboutApp.AboutAppState
import com.torleno.islearn.settings.presentation.aboutApp.AboutAppViewModel

/**
 * Entry point used inside the module: it joins view-model state with caller-supplied values (icon,
 * version text, terms label, debug flag) before drawing.
 */
@Composable
internal fun AboutAppScreen(
    viewModel: AboutAppViewModel,
    appIcon: ImageBitmap,
    versionText: String,
    termsOfUseName: String,
    isDebug: Boolean,
    userInterface: IAboutAppScreenUserInterface,
) {
    // The cast assumes the view model's state value is an AboutAppState; any other value throws
    // ClassCastException here.
    val uiState = (viewModel.state.value as AboutAppState)
    // Contact us is shown exactly when feedbackEmail is non-null, and null hides it. The debug
    // long-press depends only on the isDebug argument, not on view-model state.
    val screenState = AboutAppScreenState(
            isContactUsVisible = (uiState.feedbackEmail != null),
            isTermsOfUseVisible = uiState.isTermsOfUseEnabled,
            isDebugEnabled = isDebug,
    )

    // Arguments are positional, so their order must match the overload's appIcon, versionText,
    // termsOfUseName, state, userInterface parameters.
    return AboutAppScreen(
        appIcon,
        versionText,
        termsOfUseName,
        screenState,
        userInterface,
    )
}

/**
 * The two previews share one body and differ only in uiMode, so the same content is rendered under
 * the day and night configurations.
 */
@Composable
@Preview(showBackground = true)
fun AboutAppScreenPreviewLight() {
    AboutAppScreenPreview()
}

@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun AboutAppScreenPreviewNight() {
    AboutAppScreenPreview()
}

@Composable
fun AboutAppScreenPreview() {
    // All flags are true so the preview shows every optional element, including the long-clickable
    // logo.
    val screenState = AboutAppScreenState(
            isContactUsVisible = true,
            isTermsOfUseVisible = true,
            isDebugEnabled = true,
    )

    // The empty anonymous object compiles only if every IAboutAppScreenUserInterface member has a
    // default body, so preview interactions run those defaults.
    return AboutAppScreen(
        ImageBitmap.imageResource(
            com.torleno.islearn.coreui.R.drawable.ic_splash_screen_logo,
        ),
        "Версия 4.33.3 (41426)",
        "Terms of use",
        screenState,
        object : IAboutAppScreenUserInterface {},
    )
}

/**
 * Stateless layout driven entirely by its parameters. Because padding(innerPadding) and background
 * come after verticalScroll, the Scaffold inset scrolls with the content, and the page background
 * is painted only inside that inset.
 */
@Composable
fun AboutAppScreen(appIcon: ImageBitmap, versionText: String, termsOfUseName: String, state: AboutAppScreenState, userInterface: IAboutAppScreenUserInterface) =
    Scaffold(
        topBar = {
            val title = stringResource(R.string.about_app)
            NavigationBarComponent(title = title, onBack = userInterface::back)
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(innerPadding)
            .background(LegacyColor.page_Background),
        ) {
            // The full-width Column lets the logo and version badge center themselves
            // horizontally. On the logo, combinedClickable needs an onClick, so a short tap does
            // nothing, and with debugging off neither tap nor long press reacts. On the version
            // badge, the 12dp top padding comes before the rounded background, while the 8dp/3dp
            // padding comes after it, so that spacing sits inside the tinted badge.
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // app logo; a long click opens the debug dialog when debugging is enabled
                Image(
                    bitmap = appIcon,
                    contentDescription = "",
                    modifier = Modifier
                        .height(100.dp)
                        .width(100.dp)
                        .padding(top = 12.dp)
                        .align(Alignment.CenterHorizontally)
                        .combinedClickable(
                            enabled = state.isDebugEnabled,
                            onLongClick = userInterface::showDebugDialog,
                            onClick = {},
                        ),
                )

                // app версия
                Text(
                    text = versionText,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .mainGridMargin()
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 12.dp)
                        .background(Color.Surface_Subdued, RoundedCornerShape(Radius.medium))
                        .padding(
                            horizontal = 8.dp,
                            vertical = 3.dp,
                        ),
                    color = Color.Text_Secondary,
                    style = TextStyle.description,
                )

                // разделитель
                SeparatorDefault(
                    modifier = Modifier
                        .padding(top=30.dp, bottom = 12.dp)
                        .mainGridMargin(),
                )

                // Contact us
                if (state.isContactUsVisible)
                    // When the flag is false no row is composed at all, so the rows below close up
                    // instead of leaving a gap.
                    ClickableItem(stringResource(R.string.action_contact_us), userInterface::openEmailToSupport)

                // Terms of use
                if (state.isTermsOfUseVisible)
                    // The row label comes from the caller's termsOfUseName rather than a string
                    // resource, unlike the Contact us row.
                    ClickableItem(termsOfUseName, userInterface::openTermsOfUse)
            }
        }
    }
