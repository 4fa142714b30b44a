/*
 * Renders the settings page from a view model's state. The first overload turns the view model's
 * LiveData into Compose state. It picks a light or dark colour scheme from the system setting and
 * passes a reduced SettingsScreenState to the stateless overload. That overload builds a Scaffold
 * with one of two top bars and a lazy list of menu items plus a footer. Every click is forwarded
 * to ISettingsScreenUserInterface callbacks.
 */
package com.torleno.islearn.settings.ui.common

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow

import com.torleno.islearn.core_ui_kit.compose.isTablet
import com.torleno.islearn.core_ui_kit.compose.navigationBarComponent.CollapsingNavigationBar
import com.torleno.islearn.core_ui_kit.compose.navigationBarComponent.rememberToolbarScrollBehavior
import com.torleno.islearn.core_ui_kit.compose.navigationBarComponent.NavigationBarComponent
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor
import com.torleno.islearn.settings.presentation.common.SettingMenuType
import com.torleno.islearn.settings.presentation.common.SettingsState
import com.torleno.islearn.settings.presentation.common.SettingsViewModel

@Composable
fun SettingsScreen(
    hasBackButton: Boolean,
    itemsMargin: Int,
    viewModel: SettingsViewModel,
    userInterface: ISettingsScreenUserInterface
) {
    // The LiveData is turned into a Flow and collected as Compose state, so
    // SettingsState.default() is shown until the first value arrives.
    val state by viewModel.state.asFlow().collectAsState(SettingsState.default())
    // Only the items and the night-mode flag reach the stateless screen, so that screen can also
    // run with hand-built state, as the preview does.
    val uiState = SettingsScreenState(state.items, state.isNightModeChecked)
    // The colour scheme follows the system dark setting, not isNightModeChecked.
    MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
        SettingsScreen(hasBackButton, itemsMargin, uiState, userInterface)
    }
}

@Composable
fun SettingsScreen(
    hasBackButton: Boolean,
    itemsMargin: Int,
    state: SettingsScreenState,
    userInterface: ISettingsScreenUserInterface
) {
    // The toolbar behaviour drives the collapsing bar, while the list state is shared by the
    // LazyColumn and the plain bar.
    val toolbarState = rememberToolbarScrollBehavior()
    val listState = rememberLazyListState()
    // On a phone with hasBackButton true, the plain bar is shown. With hasBackButton false, or on
    // a tablet, the collapsing bar is shown. The nested-scroll connection is attached only when
    // hasBackButton is false.
    Scaffold(topBar = {
        if (isTablet() || !hasBackButton)
            CollapsingNavigationBar(
                stringResource(com.torleno.islearn.coreres.R.string.settings),
                hasBackButton,
                !hasBackButton,
                itemsMargin,
                toolbarState,
                userInterface::back
            )
        else
            NavigationBarComponent(
                title = stringResource(com.torleno.islearn.coreres.R.string.settings),
                scrollState = listState,
                onBack = userInterface::back
            )
    }, modifier = if (!hasBackButton) Modifier.nestedScroll(toolbarState.nestedScrollConnection) else Modifier,
        containerColor = LegacyColor.page_Background) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = listState,
            contentPadding = PaddingValues(vertical = 12.dp),
        ) {
            // Items are keyed by menuType, and LazyColumn rejects duplicate keys, so each menuType
            // may appear only once.
            items(items = state.items, key = { it.menuType }) { item ->
                SettingsMenuItem(
                    item = item, horizontalPadding = itemsMargin,
                    onClick = userInterface::openMenu
                )
            }
            // The footer uses SettingMenuType.LOGOUT as its key, so state.items must not also
            // contain a LOGOUT entry.
            item(
                key = SettingMenuType.LOGOUT
            ) {
                SettingsFooterItem(horizontalPadding = itemsMargin,
                    isNightMode = state.isNightModeChecked,
                    onClick = userInterface::openMenu,
                    onToggleNightMode = { userInterface.toggleTheme() }
                )
            }
        }
    }
}

@PreviewMixed
@Composable
fun SettingsScreenPreview() {
    // The empty item list leaves only the footer visible. The anonymous object overrides nothing,
    // so it relies on ISettingsScreenUserInterface supplying default bodies.
    SettingsScreen(
        true, 0,
        SettingsScreenState(items = emptyList(), isNightModeChecked = true),
        object : ISettingsScreenUserInterface {})
}

/**
 * Both this wrapper and the next call the same preview with identical state.
 */
@Composable
fun SettingsScreenPreviewLight() {
    SettingsScreenPreview()
}

@Composable
fun SettingsScreenPreviewNight() {
    SettingsScreenPreview()
}
