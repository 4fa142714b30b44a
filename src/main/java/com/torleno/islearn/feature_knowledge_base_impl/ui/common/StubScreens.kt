/*
 * Maps a list screen's Screen to the stub it shows. Server error and no internet get their
 * built-in stubs with the retry, while every other value, CONTENT included, gets the empty stub
 * with the caller's texts. Callers hide the stub themselves when the screen is CONTENT.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.common

import androidx.annotation.StringRes
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenState
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.Screen

/** What a screen of lists shows in place of its content: an error with a retry, or its empty state. */
internal fun Screen.stubState(
    toggle: IEmptyListImageFeatureToggle,
    @StringRes emptyTitle: Int,
    @StringRes emptySubtitle: Int? = null,
    onRefresh: () -> Unit,
): StubScreenState = when (this) {
    // The toggle decides whether the error stubs show their image. onRefresh is the retry of both
    // error stubs and is not used for the empty stub.
    Screen.SERVER_ERROR -> StubScreenState.ServerError(toggle.isEnabled, onRefresh)
    Screen.NO_INTERNET -> StubScreenState.NoInternet(toggle.isEnabled, onRefresh)
    else -> StubScreenState.Custom(
        image = if (toggle.isEnabled) StubScreenState.Image.Visible(R.drawable.ic_empty_image_folder) else StubScreenState.Image.Gone,
        title = StubScreenState.Title.Visible(emptyTitle),
        subtitle = emptySubtitle?.let { StubScreenState.Subtitle.Visible(it) } ?: StubScreenState.Subtitle.Gone,
    )
}
