/*
 * Handles the new-employees screen's actions by turning each one into state reductions, one-off
 * events, navigator calls or commands to the progress auto-scroller. execute dispatches each
 * action to a helper. The helpers read state through the getState lambda rather than a snapshot,
 * so each read sees reductions already made in the same action. Each time the scroller starts, it
 * gets an end action that calls showNextEmployeeInGallery, which starts it again for the next item
 * until the selected tab's count is reached. At that point it closes the gallery and navigates
 * back. onInit subscribes to the scroller's items, and onDispose cancels the scroller.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_new_employees_impl.domain.list.GetEmployeesUseCase
import com.torleno.islearn.feature_new_employees_impl.navigation.INewEmployeesNavigator
import com.torleno.islearn.feature_new_employees_impl.navigation.NewEmployeesGalleryScreen
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.ProgressAutoScroller
import com.torleno.islearn.feature_new_employees_impl.presentation.list.NewEmployeesState

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class NewEmployeesExecutor @Inject constructor(
    private val progressAutoScroller: ProgressAutoScroller,
    private val getEmployees: GetEmployeesUseCase,
    private val navigator: INewEmployeesNavigator
) : Executor<NewEmployeesAction, NewEmployeesState, NewEmployeesResult, NewEmployeesEvent>() {

    override fun onInit() {
        super.onInit()
        // The collection runs in the executor's coroutineScope, so it lives as long as that scope.
        // Each emitted list of items becomes a SetProgressItems reduction.
        coroutineScope.launch {
            progressAutoScroller.items
                .onEach { items -> reduce(NewEmployeesResult.SetProgressItems(items)) }
                .launchIn(this)
        }
    }

    override fun onDispose() {
        super.onDispose()
        // Cancels the scroller when the executor is disposed.
        progressAutoScroller.cancel()
    }

    override suspend fun execute(action: NewEmployeesAction, getState: () -> NewEmployeesState) {
        // Предоставляем данные для прогресс бара, чтобы он мог анализировать есть ли ещё элементы после текущего
        progressAutoScroller.setDataProvider {
            // The lambda calls getState each time it is invoked, not once here, so the scroller
            // always sees the live position and count.
            ProgressAutoScroller.Data(
                currentIndex = getState().galleryState.currentPosition,
                itemsCount = getState().tabs.firstOrNull { tab -> tab.isSelected }?.count ?: 0
            )
        }
        when (action) {
            is NewEmployeesAction.SelectTab -> {
                selectTab(position = action.position, getState = getState)
            }
            is NewEmployeesAction.OpenEmployeeInGallery -> {
                openEmployeeInGallery(id = action.id, getState = getState)
            }
            is NewEmployeesAction.OpenSupervisor -> {
                navigator.openPublicProfile(action.id)
            }
            is NewEmployeesAction.OpenDepartment -> {
                // A null department id ends the action without navigating.
                navigator.openDepartmentInOrgChart(action.id ?: return)
            }
            is NewEmployeesAction.SetCurrentGalleryPosition -> {
                reduce(result = NewEmployeesResult.SetCurrentGalleryPosition(action.position))
            }
            is NewEmployeesAction.SaveListPosition -> {
                reduce(
                    result = NewEmployeesResult.SaveListPosition(
                        action.position,
                        action.departmentId
                    )
                )
            }
            NewEmployeesAction.StartAutoScroll -> startAutoScroll(getState = getState)
            NewEmployeesAction.StopAutoScroll -> progressAutoScroller.stop()
            NewEmployeesAction.Back -> back(getState = getState)
            NewEmployeesAction.ShowPreviousEmployeeInGallery -> {
                showPreviousEmployeeInGallery(getState = getState)
            }
            NewEmployeesAction.ShowNextEmployeeInGallery -> {
                showNextEmployeeInGallery(getState = getState)
            }
            NewEmployeesAction.ShowPublicProfile -> {
                // Opens the profile of the gallery item at the current gallery position.
                navigator.openPublicProfile(
                    getState().galleryItems[getState().galleryState.currentPosition].value.id.value
                )
            }
            is NewEmployeesAction.Refresh -> refreshEmployees(getState = getState)
            is NewEmployeesAction.ShowEmployeeInGallery -> {
                // Because refreshEmployees suspends until it finishes, the id lookup in
                // openEmployeeInGallery runs against the refreshed gallery items.
                refreshEmployees(getState = getState)
                openEmployeeInGallery(action.id, getState = getState)
            }
        }
    }

    private suspend fun refreshEmployees(getState: () -> NewEmployeesState) {
        // Refreshing is set before the request, so the UI can show progress while getEmployees
        // runs.
        reduce(NewEmployeesResult.SetRefreshing(isRefreshing = true))
        // data.first is the employees and data.second the gallery's colours.
        val result = getEmployees()
        when (result) {
            is ApiResult.Success -> {
                reduce(
                    NewEmployeesResult.UpdateEmployees(
                        origin = result.data.first,
                        galleryColors = result.data.second
                    )
                )
                reduce(NewEmployeesResult.SetRefreshing(isRefreshing = false))
            }
            is ApiResult.Error -> {
                // Empty listStates means nothing has been shown yet, so the whole screen switches
                // to an error type. Otherwise the existing content stays, and a one-off event
                // reports the error.
                if (getState().listStates.isEmpty()) {
                    reduce(NewEmployeesResult.SetScreenType(
                        screenType = if (result.errorType == ApiResult.ErrorType.NoInternet) {
                            NewEmployeesState.ScreenType.NO_CONNECTION
                        } else {
                            NewEmployeesState.ScreenType.SERVER_ERROR
                        }
                    ))
                } else {
                    event(
                        event = if (result.errorType == ApiResult.ErrorType.NoInternet) {
                            NewEmployeesEvent.ShowNoInternet
                        } else {
                            NewEmployeesEvent.ShowServerError
                        }
                    )
                    reduce(NewEmployeesResult.SetRefreshing(isRefreshing = false))
                }
            }
        }
    }

    private fun startAutoScroll(getState: () -> NewEmployeesState) {
        // A request to auto-scroll is ignored while the gallery is hidden.
        if (getState().galleryVisibility == NewEmployeesState.GalleryVisibility.Hidden) return
        // Passes false for shouldResetPreviousProgress, while the navigation paths below pass
        // true.
        progressAutoScroller.startWithEndAction(shouldResetPreviousProgress = false) {
            showNextEmployeeInGallery(getState = getState)
        }
    }

    private suspend fun openEmployeeInGallery(
        id: EmployeeId,
        getState: () -> NewEmployeesState
    ) {
        val index = getState().galleryItems.indexOfFirst { item ->
            item.value.id == id
        }
        // A missing id gives -1, which becomes 0, so the gallery then opens at the first item. A
        // found index of 3 stays 3.
        val newPosition = if (index > 0) index else 0
        navigator.openScreen(screen = NewEmployeesGalleryScreen)
        // reduceSuspend is awaited before the scroller starts, so the data provider reads the new
        // position.
        reduceSuspend(
            NewEmployeesResult.SetCurrentEmployeeInGallery(
                id = id,
                position = newPosition
            )
        )
        progressAutoScroller.startWithEndAction(shouldResetPreviousProgress = true) {
            showNextEmployeeInGallery(getState = getState)
        }
    }

    private fun back(getState: () -> NewEmployeesState) {
        // Only an open gallery needs the scroller cancelled and the gallery closed. navigator.back
        // runs in both cases.
        when (getState().galleryVisibility) {
            is NewEmployeesState.GalleryVisibility.Open -> {
                progressAutoScroller.cancel()
                reduce(NewEmployeesResult.CloseGallery)
            }
            NewEmployeesState.GalleryVisibility.Hidden -> Unit
        }
        navigator.back()
    }

    private fun selectTab(position: Int, getState: () -> NewEmployeesState) {
        // A position outside the tab list is ignored.
        val tab = getState().tabs.getOrNull(position) ?: return
        reduce(NewEmployeesResult.SetDepartment(tab.id))
    }

    private fun showPreviousEmployeeInGallery(getState: () -> NewEmployeesState) {
        val newPosition = getState().galleryState.currentPosition - 1
        // At position 0 there is no previous employee, so nothing changes and the scroller is not
        // restarted.
        if (getState().galleryState.currentPosition == 0) return
        reduce(NewEmployeesResult.SetCurrentGalleryPosition(position = newPosition))
        progressAutoScroller.startWithEndAction(shouldResetPreviousProgress = true) {
            showNextEmployeeInGallery(getState = getState)
        }
    }

    private fun showNextEmployeeInGallery(getState: () -> NewEmployeesState) {
        val newPosition = getState().galleryState.currentPosition + 1
        val itemsCount = getState().tabs.firstOrNull { tab -> tab.isSelected }?.count ?: 0
        // Example: the selected tab's count is 5. From position 4 the new position is 5, and 5 ≥ 5
        // closes the gallery. From position 2 it moves to 3. With no selected tab the count is 0,
        // so the gallery always closes.
        if (newPosition >= itemsCount) {
            reduce(NewEmployeesResult.CloseGallery)
            progressAutoScroller.stop()
            navigator.back()
        } else {
            val newIndex = getState().galleryState.currentPosition + 1
            reduce(NewEmployeesResult.SetCurrentGalleryPosition(
                position = newIndex
            ))
            // Starts the scroller again with the same end action, which keeps the auto-advance
            // chain going from item to item.
            progressAutoScroller.startWithEndAction(shouldResetPreviousProgress = true) {
                showNextEmployeeInGallery(getState = getState)
            }
        }
    }
}
