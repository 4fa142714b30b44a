/*
 * Loads the tests left to remark, maps them into display items and keeps the list screen state in
 * step with each load. A load starts on creation and again whenever the shared RefreshTrigger
 * emits true, which RemarkTestPlayerViewModel sets when leaving a test. On success the items are
 * replaced; on failure the whole screen becomes an error screen if nothing is shown yet, otherwise
 * content stays and a one-shot event is sent.
 */
package com.torleno.islearn.feature_remark.presentation.list

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_remark.domain.GetRemarkTestsListUseCase
import com.torleno.islearn.feature_remark.domain.models.TestId
import com.torleno.islearn.feature_remark.navigation.IRemarkNavigator
import com.torleno.islearn.feature_remark.navigation.RemarkTestPlayerScreen
import com.torleno.islearn.feature_remark.presentation.player.RefreshTrigger
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class RemarkTestsListViewModel @Inject constructor(
    initialState: TestListState,
    private val getRemarkTestsList: GetRemarkTestsListUseCase,
    private val navigator: IRemarkNavigator,
    private val itemsMapper: ItemsMapper,
    private val refreshTrigger: RefreshTrigger
) : SingleStateViewModel<TestListState, RemarkEvent>(initialState) {

    init {
        refresh(false)
        // Only a true value reloads. The screen first goes back to LOADING while the old items
        // stay in state, so a failed reload takes the event branch rather than an error screen.
        refreshTrigger.needRefresh.onEach { needRefresh ->
            if (needRefresh) {
                modifyState { copy(screenType = TestListState.ScreenType.LOADING) }
                refresh(false)
                // reset runs as soon as the load is launched, not after it finishes, because
                // refresh only starts a coroutine.
                refreshTrigger.reset()
            }
        }.launchIn(viewModelScope)
    }

    fun open(id: TestId) {
        navigator.openScreen(RemarkTestPlayerScreen(id = id))
    }

    fun back() {
        navigator.back()
    }

    fun refresh() {
        refresh(true)
    }

    private fun refresh(showRefresher: Boolean) {
        modifyState { copy(isRefreshing = showRefresher) }
        viewModelScope.launch {
            when (val result = getRemarkTestsList()) {
                is ApiResult.Success -> {
                    // Nothing is left to remark
                    if (result.data.isEmpty() && CurrentState.items.size > 1) {
                        // Example: with 2 items shown and an empty result, the main menu opens;
                        // with 1 or 0 items it does not, and the list just becomes empty.
                        navigator.openMainMenu()
                    }
                    modifyState {
                        copy(
                            screenType = TestListState.ScreenType.CONTENT,
                            items = itemsMapper.map(result.data)
                        )
                    }
                }
                is ApiResult.Error -> {
                    // Example: on a first load with no items, NoInternet shows NO_INTERNET and any
                    // other error type shows SERVER_ERROR.
                    if (CurrentState.items.isEmpty()) {
                        modifyState {
                            copy(
                                screenType = when (result.errorType) {
                                    ApiResult.ErrorType.NoInternet -> TestListState.ScreenType.NO_INTERNET
                                    else -> TestListState.ScreenType.SERVER_ERROR
                                }
                            )
                        }
                    } else {
                        // After a trigger reload has set LOADING, this puts the kept items back on
                        // screen.
                        modifyState { copy(screenType = TestListState.ScreenType.CONTENT) }
                        event(
                            when (result.errorType) {
                                ApiResult.ErrorType.ServerError -> RemarkEvent.ShowServerError
                                ApiResult.ErrorType.NoInternet -> RemarkEvent.ShowNoInternetError
                                else -> RemarkEvent.ShowUnknownError
                            }
                        )
                    }
                }
            }
            // Runs after either branch, so the indicator turned on by refresh() is cleared once a
            // result arrives.
            modifyState { copy(isRefreshing = false) }
        }
    }
}
