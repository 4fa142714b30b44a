/*
 * Draws the full screen picker from a MediaPickerState and reports every tap through callbacks,
 * keeping no state of its own. The top bar offers cancel. The bottom bar holds an optional file
 * button and a confirm button that counts the selection. After an explicit denial the body shows
 * only a request for access. Otherwise it shows a row of folder names, an empty storage note when
 * needed, and a three-column grid of the camera tile and media tiles. Each media tile shows a
 * thumbnail, a video's length and a numbered selection badge.
 */
package com.torleno.islearn.feature_media_picker_impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonComponent
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonStyle
import com.torleno.islearn.core_ui_kit.compose.navigationBarComponent.NavigationBarComponent
import com.torleno.islearn.core_ui_kit.compose.navigationBarComponent.NavigationBarTextButton
import com.torleno.islearn.core_ui_kit.compose.rippleClickable
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import com.torleno.islearn.feature_media_picker_api.domain.MediaDirectory
import com.torleno.islearn.feature_media_picker_api.domain.PickerItem
import com.torleno.islearn.feature_media_picker_api.domain.PickerType
import com.torleno.islearn.feature_media_picker_impl.R
import com.torleno.islearn.feature_media_picker_impl.presentation.MediaPickerState

/**
 * Every action goes to a callback and the caller decides its effect; onItemClick receives both
 * camera and media tiles.
 */
@Composable
internal fun MediaPickerContent(
    state: MediaPickerState,
    onCancel: () -> Unit,
    onSelectDirectory: (MediaDirectory) -> Unit,
    onItemClick: (PickerItem) -> Unit,
    onAllowAccess: () -> Unit,
    onPickFiles: () -> Unit,
    onConfirm: () -> Unit,
) {
    Scaffold(
        topBar = {
            NavigationBarComponent(
                title = stringResource(R.string.add_attachments),
                showBackButton = false,
                textButton = NavigationBarTextButton(stringResource(R.string.media_picker_cancel), onCancel),
                onBack = onCancel,
            )
        },
        bottomBar = {
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The file button appears only when FILE is among the allowed types.
                if (PickerType.FILE in state.fileTypes) {
                    ButtonComponent(label = stringResource(R.string.file), style = ButtonStyle.SECONDARY, onClick = onPickFiles)
                }
                // Takes the remaining width. With two files selected the label gains " (2)", and
                // the button is disabled while nothing is selected.
                ButtonComponent(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.add_attachments) + if (state.selected.isEmpty()) "" else " (${state.selected.size})",
                    enabled = state.selected.isNotEmpty(),
                    onClick = onConfirm,
                )
            }
        },
        containerColor = LegacyColor.page_Background,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Only an explicit denial shows the prompt; while hasAccess is still null the normal
            // layout is drawn with whatever lists the state holds.
            if (state.hasAccess == false) {
                NoAccess(onAllowAccess)
                // Leaves the column lambda early, so no folders or grid are drawn under the
                // prompt.
                return@Column
            }
            // Folder names scroll sideways. The current one takes the accent colour, matched by
            // data class equality on id and name.
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(state.directories) { directory ->
                    Text(
                        text = directory.name,
                        style = TextStyle.text,
                        color = if (directory == state.directory) Color.Text_Accent else Color.Text_Secondary,
                        modifier = Modifier.rippleClickable { onSelectDirectory(directory) }.padding(vertical = 8.dp),
                    )
                }
            }
            // The note needs granted access, finished loading and no media tile, so a grid holding
            // only the camera tile still counts as empty.
            if (state.hasAccess == true && !state.isLoading && state.items.none { it is PickerItem.MediaFile }) {
                Text(
                    text = stringResource(R.string.empty_storage),
                    style = TextStyle.text,
                    color = Color.Text_Secondary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                )
            }
            // Three fixed columns; each cell is made square by aspectRatio(1f) and is clickable as
            // a whole.
            LazyVerticalGrid(columns = GridCells.Fixed(3), contentPadding = PaddingValues(2.dp)) {
                items(state.items) { item ->
                    Box(Modifier.padding(2.dp).aspectRatio(1f).background(Color.Surface_Subdued).rippleClickable { onItemClick(item) }) {
                        when (item) {
                            is PickerItem.Camera -> CameraTile()
                            is PickerItem.MediaFile -> MediaTile(item)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun NoAccess(onAllowAccess: () -> Unit) {
    // Centres the message and the allow button vertically, 16dp apart.
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.no_access_to_file_system), style = TextStyle.text, color = Color.Text_Default, textAlign = TextAlign.Center)
        ButtonComponent(label = stringResource(R.string.allow_access), onClick = onAllowAccess)
    }
}

@Composable
private fun CameraTile() {
    // An icon above the camera label, centred in the tile.
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(painterResource(R.drawable.ic_media_picker_image), contentDescription = null, tint = Color.Icon_Accent)
        Text(stringResource(R.string.camera), style = TextStyle.text, color = Color.Text_Default)
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun MediaTile(file: PickerItem.MediaFile) {
    // Glide loads the thumbnail straight from the file's URI and crops it to fill the square.
    GlideImage(model = file.uri, contentDescription = file.name, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
    // Only files with a duration get a time label. The duration is treated as milliseconds, so
    // 125000 gives 125 seconds and the text 2:05.
    file.duration?.let { duration ->
        val seconds = duration / 1000
        Box(Modifier.fillMaxSize().padding(4.dp), contentAlignment = Alignment.BottomEnd) {
            // Minutes are not capped at an hour, so 3725000 shows 62:05.
            Text("%d:%02d".format(seconds / 60, seconds % 60), style = TextStyle.text, color = Color.Text_OnColorDefault)
        }
    }
    Box(Modifier.fillMaxSize().padding(4.dp), contentAlignment = Alignment.TopEnd) {
        // A shared 24dp ring with a 2dp border; selected files fill it with the accent colour.
        val modifier = Modifier.size(24.dp).border(2.dp, Color.Text_OnColorDefault, CircleShape)
        // The badge shows selectedIndex + 1, so the first file in the selection reads 1.
        if (file.isSelected) {
            Box(modifier.background(Color.Icon_Accent, CircleShape), contentAlignment = Alignment.Center) {
                Text("${file.selectedIndex + 1}", style = TextStyle.text, color = Color.Text_OnColorDefault)
            }
        } else {
            // Unselected files show just the empty ring.
            Box(modifier)
        }
    }
}
