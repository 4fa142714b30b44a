package com.torleno.islearn.core_ui_kit.compose.navigationBarComponent

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor
import com.torleno.islearn.coreui.R

/**
 * A scroll behaviour for [CollapsingNavigationBar]: the bar collapses as the content scrolls up and
 * expands again only at the top.
 */
@Composable
fun rememberToolbarScrollBehavior(): CustomToolbarScrollBehavior =
    TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

/**
 * A navigation bar whose large [title] collapses into the bar while the content scrolls, when
 * [isCollapsible]; otherwise it stays collapsed.
 */
@Composable
fun CollapsingNavigationBar(
    title: String,
    showBackButton: Boolean,
    isCollapsible: Boolean,
    expandedTitleMarginStart: Int,
    scrollBehavior: CustomToolbarScrollBehavior,
    onBack: () -> Unit,
) {
    CustomToolbar(
        navigationIcon = if (showBackButton) {
            {
                IconButton(onClick = onBack) {
                    Icon(
                        painter = painterResource(R.drawable.ic_toolbar_back_dark),
                        contentDescription = "",
                        tint = Color.Button_Complementary_ForegroundDefault
                    )
                }
            }
        } else {
            null
        },
        title = title,
        expandedTitleMarginStart = expandedTitleMarginStart,
        containerColor = LegacyColor.page_Background,
        scrollBehavior = if (isCollapsible) scrollBehavior else null,
    )
}
