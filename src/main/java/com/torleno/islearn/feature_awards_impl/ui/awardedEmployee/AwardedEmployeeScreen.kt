/*
 * Chooses what the awarded-employee sheet shows from screenType: the content view when a state is
 * present, or a stub screen for loading, server error or missing connection. The stubs share one
 * private wrapper. It paints the modal surface with rounded top corners and sizes the stub by
 * device form and orientation. Refresh and close actions come from the caller and are only
 * forwarded.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.torleno.islearn.core_ui_kit.compose.isLandscape
import com.torleno.islearn.core_ui_kit.compose.isTablet
import com.torleno.islearn.core_ui_kit.compose.stubComponent.StubScreenComponent
import com.torleno.islearn.core_ui_kit.compose.stubComponent.StubScreenState
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.Radius
import com.torleno.islearn.feature_awards_impl.presentation.ScreenType

@Composable
fun AwardedEmployeeScreen(
    showRetry: Boolean,
    screenType: ScreenType,
    sheetHeight: Float?,
    state: AwardedEmployeeUiState?,
    onRefresh: () -> Unit,
    onCloseBottomSheet: () -> Unit,
) {
    when (screenType) {
        // With a null state the CONTENT branch draws nothing, so content appears only once a state
        // is supplied.
        ScreenType.CONTENT -> state?.let {
            AwardedEmployeeScreenContent(
                state = state,
                bottomSheetSlideToRevealOffset = sheetHeight,
                onClose = onCloseBottomSheet,
            )
        }

        ScreenType.LOADING -> AwardedEmployeeStub(
            StubScreenState.Loading,
        )
        ScreenType.SERVER_ERROR -> {
            // showRetry is passed through as the stub's isEmptyImageEnabled flag, and both error
            // stubs wire it the same way.
            AwardedEmployeeStub(
                state = StubScreenState.ServerError(
                    isEmptyImageEnabled = showRetry,
                    onRefresh = onRefresh,
                ),
            )
        }

        ScreenType.NO_INTERNET -> {
            AwardedEmployeeStub(
                state = StubScreenState.NoInternet(
                    isEmptyImageEnabled = showRetry,
                    onRefresh = onRefresh,
                ),
            )
        }
    }
}

@Composable
private fun AwardedEmployeeStub(
    state: StubScreenState,
) {
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Half of the configured screen height, so a screenHeightDp of 800 gives 400dp.
    val halfHeight = screenHeight / 2

    // Phones in landscape fill the available height; otherwise take half the screen
    val modifier = when {
        // A tablet keeps half height even in landscape, and only a phone in landscape reaches
        // fillMaxHeight.
        isTablet() || !isLandscape() ->
            Modifier.height(halfHeight)
        else ->
            Modifier.fillMaxHeight()
    }
    // The box only spans the width and paints the background, while the height rule applies to the
    // stub inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color.Surface_Modal,
                RoundedCornerShape(
                    topStart = Radius.xLarge,
                    topEnd = Radius.xLarge,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        StubScreenComponent(
            state = state,
            modifier = modifier,
        )
    }
}

@Composable
fun AwardedEmployeeScreenPreview() {
    // The preview uses NO_INTERNET, so its null state is never read.
    AwardedEmployeeScreen(
        true,
        ScreenType.NO_INTERNET,
        0f,
        null,
        {},
        {},
    )
}
