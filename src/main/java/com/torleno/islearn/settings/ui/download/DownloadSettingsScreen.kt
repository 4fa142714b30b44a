/*
 * Renders the download settings screen in Compose. The first overload turns the view model's
 * LiveData state into a Flow, collects it, and maps it into a flat DownloadSettingsScreenState. It
 * passes that, with the user-interface callbacks, to the stateless overload, which lays out the
 * rows. ItemWithCheckbox draws each row: a title, an optional summary and an optional switch. The
 * previews feed fixed state and an anonymous interface implementation with no overrides.
 */
package com.torleno.islearn.settings.ui.download

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import com.torleno.islearn.core_ui_kit.compose.SeparatorDefault
import com.torleno.islearn.core_ui_kit.compose.SwitchComponent
import com.torleno.islearn.core_ui_kit.compose.mainGridMargin
import com.torleno.islearn.core_ui_kit.compose.navigationBarComponent.NavigationBarComponent
import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.settings.R
import com.torleno.islearn.settings.presentation.download.DownloadSettingsState
import com.torleno.islearn.settings.presentation.download.DownloadSettingsViewModel

@Composable
fun DownloadSettingsScreen(viewModel: DownloadSettingsViewModel, userInterface: IDownloadSettingsScreenUserInterface) {
	// Until the LiveData emits, the first frames render from DownloadSettingsState.default(), so
	// the flags below start from that default's type and values.
	val state: DownloadSettingsState by viewModel.state.asFlow().collectAsState(initial = DownloadSettingsState.default())
	// Both visibility flags come from the same test, type != INIT, so they always change together;
	// in INIT only the top bar shows.
	DownloadSettingsScreen(
		DownloadSettingsScreenState(
			isAutoDeleteCompletedVisible = state.type != DownloadSettingsState.Type.INIT,
			isAutoDeleteCompletedChecked = state.autoDeleteCompleted,
			isAutoDownloadVisible = state.type != DownloadSettingsState.Type.INIT,
			isAutoDownloadChecked = state.autoDownload,
			coursesCount = state.downloadedCount
		),
		userInterface
	)
}

@Composable
fun DownloadSettingsScreen(state: DownloadSettingsScreenState, userInterface: IDownloadSettingsScreenUserInterface) {
	// innerPadding keeps the content below the navigation bar. Because background comes after
	// padding in the chain, only the padded inner area gets the page colour.
	Scaffold(
		topBar = {
			NavigationBarComponent(
				title = stringResource(R.string.download_settings),
				onBack = userInterface::back
			)
		},

		) { innerPadding ->
		Box(
			modifier = Modifier
				.fillMaxSize()
				.verticalScroll(rememberScrollState())
				.padding(innerPadding)
				.background(LegacyColor.page_Background),
			contentAlignment = Alignment.TopStart
		) {
			Column(
				modifier = Modifier.fillMaxWidth(),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// The delete-completed action row shares the auto-delete visibility flag, so it
				// appears and hides with that switch.
				if (state.isAutoDeleteCompletedVisible) {
					ItemWithCheckbox(
						title = stringResource(R.string.pref_auto_delete),
						summary = stringResource(R.string.pref_summary_auto_delete),
						checked = state.isAutoDeleteCompletedChecked,
						showSwitch = true,
						onCheckedChange = userInterface::toggleAutoDeleteCompleted
					)
					SeparatorDefault(
						modifier = Modifier.mainGridMargin(),
					)
					// With coursesCount 0 the click is disabled; with 3, as in the preview,
					// deleteCompletedCourses fires. A null interactionSource and indication mean
					// no ripple is drawn.
					val isEnabled = state.coursesCount > 0
					ItemWithCheckbox(
						modifier = Modifier
							.clickable(
								interactionSource = null,
								indication = null,
								enabled = isEnabled,
								onClick = userInterface::deleteCompletedCourses
							),
						title = expandTemplate(stringResource(id = R.string.action_delete_completed)) {
							replaceToNumber(
								"courses_count",
								state.coursesCount
							)
						}.toString()
					)
				}
				// The separator goes before the auto-download row. Since both flags share one
				// condition, it always follows the delete-completed row.
				if (state.isAutoDownloadVisible) {
					SeparatorDefault(
						modifier = Modifier.mainGridMargin(),
					)
					ItemWithCheckbox(
						title = stringResource(R.string.pref_auto_load),
						summary = stringResource(R.string.pref_summary_auto_load),
						checked = state.isAutoDownloadChecked,
						showSwitch = true,
						onCheckedChange = userInterface::toggleAutoDownload
					)
				}
			}
		}
	}
}

@Composable
fun ItemWithCheckbox(
	modifier: Modifier = Modifier,
	title: String,
	summary: String? = null,
	checked: Boolean = false,
	showSwitch: Boolean = false,
	onCheckedChange: ((Boolean) -> Unit)? = null
) {
	// The caller's modifier comes first in the chain, so a clickable passed in covers the whole
	// row, including the grid margin and the 24.dp vertical padding.
	Row(
		modifier = modifier
			.fillMaxWidth()
			.mainGridMargin()
			.padding(vertical = 24.dp),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {
		// weight(1f) gives the text column all the width the switch leaves, pushing the switch to
		// the end of the row.
		Column(
			modifier = Modifier.weight(1f),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text(
				text = title,
				style = TextStyle.textMedium,
				color = Color.Text_Default
			)
			summary?.let {
				Text(
					text = it,
					style = TextStyle.caption1,
					color = Color.Text_Secondary,
					modifier = Modifier.padding(top = 4.dp)
				)
			}
		}
		// A null onCheckedChange becomes a no-op, so the switch still renders but toggling it
		// reaches no handler.
		if (showSwitch)
			SwitchComponent(
				checked = checked,
				onCheckedChange = onCheckedChange ?: {},
				modifier = Modifier.padding(start = 16.dp)
			)
	}
}

@Preview()
@Composable
fun DownloadSettingsScreenPreview() {
	// A count of 3 makes the delete-completed row enabled, and both settings rows visible.
	DownloadSettingsScreen(
		DownloadSettingsScreenState(
			isAutoDeleteCompletedVisible = true,
			isAutoDeleteCompletedChecked = false,
			isAutoDownloadVisible = true,
			isAutoDownloadChecked = true,
			coursesCount = 3
		),
		object : IDownloadSettingsScreenUserInterface {}
	)
}

/**
 * Reuses the base preview under the light UI mode with a background.
 */
@Preview(name = "Light Theme", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun DownloadSettingsScreenPreviewLight() {
	DownloadSettingsScreenPreview()
}

/**
 * Same content as the light preview, rendered under the night UI mode.
 */
@Preview(name = "Dark Theme", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DownloadSettingsScreenPreviewNight() {
	DownloadSettingsScreenPreview()
}
