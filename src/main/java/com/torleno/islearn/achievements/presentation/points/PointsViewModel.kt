/*
 * Drives the points screen. On creation it starts a refresh and subscribes to the points flow,
 * copying each emitted list into state. A refresh runs the use case for the state's learner id,
 * sends an error event if one comes back, and then clears the refreshing flag.
 */
package com.torleno.islearn.achievements.presentation.points

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.ui.points.PointsItem
import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PointsViewModel(
    initialState: PointsState,
    private val refreshAchievements: IRefreshAchievementsUseCase,
    private val navigator: IBaseBackNavigator,
    points: Flow<List<PointsItem>>
) : SingleStateViewModel<PointsState, PointsEvent>(initialState) {

    init {
        refresh()

        points.onEach { list ->
            modifyState { it.copy(points = list) }
        }.launchIn(viewModelScope)
    }

    fun back() {
        navigator.back()
    }

    fun refresh() {
        // The flag is set before the launch and cleared only after the use case returns, so calls
        // made while a refresh is running start no second call.
        if (CurrentState.isRefreshing) {
            return
        }
        modifyState { it.copy(isRefreshing = true) }
        viewModelScope.launch {
            val error = refreshAchievements(CurrentState.learnerId)
            if (error != null) {
                event { PointsEvent.ShowError(error) }
            }
            modifyState { it.copy(isRefreshing = false) }
        }
    }
}
