/*
 * Renders a set of awards either as a wrapping grid of award tiles or as a loading, no-internet or
 * server-error stub, chosen by the state's screen type. The view-model overload reads the current
 * state and passes the view model's openAward and refresh functions down as callbacks to the
 * stateless overload, which does all the drawing. Tapping a tile sends that item's id to
 * onOpenAward. The two error stubs receive onRefresh. A third function draws the screen from mock
 * state with no-op callbacks.
 */
package com.torleno.islearn.feature_awards_impl.ui.learnerAwards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.compose.mainGridMargin
import com.torleno.islearn.core_ui_kit.compose.stubComponent.StubScreenComponent
import com.torleno.islearn.core_ui_kit.compose.stubComponent.StubScreenState
import com.torleno.islearn.feature_awards_impl.domain.AwardId
import com.torleno.islearn.feature_awards_impl.presentation.ScreenType
import com.torleno.islearn.feature_awards_impl.presentation.learnerAwards.LearnerAwardsState
import com.torleno.islearn.feature_awards_impl.presentation.learnerAwards.LearnerAwardsViewModel
import com.torleno.islearn.feature_awards_impl.ui.ComposeUiMock
import com.torleno.islearn.feature_awards_ui.AwardItem

@Composable
fun LearnerAwardsScreen(
    viewModel: LearnerAwardsViewModel
) {
    // Reads the state value at the time of composition and hands only that snapshot to the
    // stateless overload.
    val state = viewModel.state.value

    LearnerAwardsScreen(
        state = state,
        onOpenAward = viewModel::openAward,
        onRefresh = viewModel::refresh,
    )
}

/**
 * The opt-in is needed because FlowRow belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LearnerAwardsScreen(
    state: LearnerAwardsState,
    onOpenAward: (AwardId) -> Unit,
    onRefresh: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .mainGridMargin(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Exactly one branch is drawn, so content and stubs never show together.
        when (state.screenType) {
            ScreenType.LOADING -> StubScreenComponent(
                state = StubScreenState.Loading,
                modifier = Modifier.fillMaxHeight(),
            )

            // The no-internet and server-error stubs both get onRefresh and have the empty image
            // turned off.
            ScreenType.NO_INTERNET -> StubScreenComponent(
                state = StubScreenState.NoInternet(isEmptyImageEnabled = false, onRefresh),
                modifier = Modifier.fillMaxHeight(),
            )

            ScreenType.SERVER_ERROR -> StubScreenComponent(
                state = StubScreenState.ServerError(isEmptyImageEnabled = false, onRefresh),
                modifier = Modifier.fillMaxHeight(),
            )

            // Tiles fill the row left to right and wrap to a new line when the width runs out,
            // with 8 dp gaps both ways.
            ScreenType.CONTENT -> FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            ) {
                // Items are drawn in list order, and an empty list leaves an empty row.
                state.items.forEach { item ->
                    AwardItem(
                        name = item.name,
                        iconUrl = item.imageUrl.orEmpty(),
                        onClick = { onOpenAward(item.id) },
                    )
                }
            }
        }
    }
}

/**
 * Uses mock state and does nothing on clicks or refresh.
 */
@Composable
fun LearnerAwardsScreenPreview() {
    LearnerAwardsScreen(
        state = ComposeUiMock.learnerAwardsState(),
        onOpenAward = {},
        onRefresh = {},
    )
}
