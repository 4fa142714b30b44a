/*
 * Draws one tappable settings row: a leading icon, a title and a trailing arrow. Tapping the row
 * passes the item's menu type to the caller. One shared preview builder feeds both the light and
 * the dark preview, so the row is shown with the same content in each theme.
 */
package com.torleno.islearn.settings.ui.common

import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.compose.rippleClickable
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import com.torleno.islearn.settings.presentation.common.SettingMenuType
import com.torleno.islearn.settings.presentation.common.SettingsItem

@Composable
fun SettingsMenuItem(
    item: SettingsItem,
    horizontalPadding: Int,
    iconTint: androidx.compose.ui.graphics.Color = Color.Icon_Accent,
    onClick: (SettingMenuType) -> Unit
) {
    // Clickable comes before padding, so the ripple and the touch area also cover the padded
    // space. horizontalPadding is read as pixels and turned into dp through the current density;
    // for example, 48 px at density 2 gives 24 dp of padding on each side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable { onClick(item.menuType) }
            .padding(
                horizontal = LocalDensity.current.run { horizontalPadding.toDp() }, vertical = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(item.iconRes),
            contentDescription = "",
            tint = iconTint,
        )
        // weight(1f) gives the title all the width left between the two icons, which keeps the
        // arrow pinned to the right edge. A long title wraps to at most two lines and then ends in
        // an ellipsis.
        Text(
            modifier = Modifier
                .padding(start = 18.dp)
                .weight(1f),
            text = stringResource(item.titleRes),
            color = Color.Text_Default,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle.text
        )
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right_5),
            contentDescription = "",
            tint = Color.Icon_Tertiary
        )
    }
}

/**
 * This is not a preview on its own. It builds a sample item with zero padding and a click handler
 * that does nothing, for the annotated previews below.
 */
@Composable
fun SettingsItemPreview() {

    val settingsItem = SettingsItem(
        com.torleno.islearn.settings.R.string.personal_info,
        com.torleno.islearn.settings.R.drawable.ic_settings_personal_info,
        SettingMenuType.PERSONAL_DATA
    )
    SettingsMenuItem(
        item = settingsItem,
        horizontalPadding = 0
    ) { }
}

@Preview(
    uiMode = UI_MODE_NIGHT_NO, name = "Light", device = Devices.PIXEL_2
)
@Composable
fun SettingsItemPreviewLight() {
    SettingsItemPreview()
}

/**
 * This renders the same sample in night UI mode, so it can be compared with the light preview.
 */
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark", device = Devices.PIXEL_2
)
@Composable
fun SettingsItemPreviewNight() {
    SettingsItemPreview()
}
