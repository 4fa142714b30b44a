/*
 * Draws a full-screen stub inside a Scaffold with a navigation bar, and draws nothing when
 * isVisible is false. The StubScreenState decides what the stub shows and holds any action it
 * offers, such as refresh.
 */
package com.torleno.islearn.feature_awards_impl.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.compose.navigationBarComponent.NavigationBarComponent
import com.torleno.islearn.core_ui_kit.compose.stubComponent.StubScreenComponent
import com.torleno.islearn.core_ui_kit.compose.stubComponent.StubScreenState
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor

@Composable
fun StubScreen(
    isVisible: Boolean,
    isBackButtonVisible: Boolean,
    onBack: () -> Unit,
    state: StubScreenState,
) {
    // Returning before rememberScrollState drops the remembered scroll state while the screen is
    // hidden, so it starts again at the top when shown again.
    if (!isVisible) return

    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            NavigationBarComponent(
                showBackButton = isBackButtonVisible,
                onBack = onBack,
            )
        },
        containerColor = LegacyColor.page_Background,
    ) { paddings ->
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(paddings)
        ) {
            StubScreenComponent(
                state = state,
                modifier = Modifier
                    .padding(vertical = 16.dp)
            )
        }
    }
}

/**
 * Preview of the visible screen in the NoInternet state, with the back button shown and no-op
 * callbacks.
 */
@Preview
@Composable
fun StubScreenPreview() {
    StubScreen(
        isVisible = true,
        isBackButtonVisible = true,
        onBack = {},
        state = StubScreenState.NoInternet(isEmptyImageEnabled = true, onRefresh = {}),
    )
}
