/*
 * Draws the footer of a settings list: a dark-mode row with an icon, a label and a switch, then a
 * separator, then a logout entry built by SettingsMenuItem. The switch shows isNightMode and
 * reports changes to onToggleNightMode. onClick is passed on to the logout entry, whose item
 * carries SettingMenuType.LOGOUT. Horizontal padding arrives as an Int in pixels and is converted
 * to dp for the row and the separator.
 */
package com.torleno.islearn.settings.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.compose.SeparatorDefault
import com.torleno.islearn.core_ui_kit.compose.SwitchComponent
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import com.torleno.islearn.settings.R
import com.torleno.islearn.settings.presentation.common.SettingMenuType
import com.torleno.islearn.settings.presentation.common.SettingsItem

@Preview
@Composable
fun SettingsFooterItemPreviewLight() {
    SettingsFooterItemPreview()
}

@Preview
@Composable
fun SettingsFooterItemPreviewNight() {
    SettingsFooterItemPreview()
}

@Composable
fun SettingsFooterItemPreview() {
    // Renders with zero padding, the switch off and no-op callbacks.
    SettingsFooterItem(0, false, {}, {})
}

@Composable
fun SettingsFooterItem(
    horizontalPadding: Int,
    isNightMode: Boolean,
    onClick: (SettingMenuType) -> Unit,
    onToggleNightMode: (Boolean) -> Unit,
) {
    // horizontalPadding is read as pixels and divided by screen density, so 48 px at density 3
    // gives 16 dp.
    val padding = with(LocalDensity.current) { horizontalPadding.toDp() }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                modifier = Modifier,
                painter = painterResource(id = R.drawable.ic_settings_dark_theme),
                contentDescription = "",
                tint = Color.Icon_Accent,
            )
            // weight(1f) gives the label all width left over by the icon and the switch, which
            // keeps the switch at the end; long text wraps to two lines and is then ellipsized.
            Text(
                modifier = Modifier
                    .padding(start = 18.dp)
                    .weight(1f),
                text = stringResource(R.string.dark_mode),
                style = TextStyle.text,
                color = Color.Text_Default,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // The switch takes its state from isNightMode and holds none of its own here; changes
            // go straight to onToggleNightMode.
            SwitchComponent(
                modifier = Modifier.padding(start = 16.dp),
                checked = isNightMode,
                onCheckedChange = onToggleNightMode,
            )
        }
        SeparatorDefault(modifier = Modifier.padding(horizontal = padding, vertical = 16.dp))
        // Unlike the row above, this receives the raw pixel Int, not the converted dp, along with
        // the critical icon tint.
        SettingsMenuItem(
            item = SettingsItem(
                R.string.action_logout,
                R.drawable.ic_settings_logout,
                SettingMenuType.LOGOUT,
            ),
            horizontalPadding,
            Color.Icon_Critical,
            onClick,
        )
    }
}
