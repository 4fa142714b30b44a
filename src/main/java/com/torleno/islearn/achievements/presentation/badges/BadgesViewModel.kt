/*
 * Drives a badges screen by collecting the storage's badge flow twice, mapping each emission into
 * list items and gallery items stored in state. The mapper's click callbacks open the gallery at a
 * position or close it. A refresh runs at creation and on demand, and any non-null result is sent
 * as an error event. Back closes an open gallery before navigating.
 */
package com.torleno.islearn.achievements.presentation.badges

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BadgesViewModel(
    initialState: BadgesState,
    badgeStorage: IBadgesStorage,
    private val mapper: BadgesMapper,
    private val refreshBadges: IRefreshAchievementsUseCase,
    private val navigator: IBaseBackNavigator
) : SingleStateViewModel<BadgesState, BadgesEvent>(initialState) {

    init {
        badgeStorage.getBadges()
            .map { mapper.map(it) }
            .onEach { newBadges -> modifyState { it.copy(listBadges = newBadges) } }
            .launchIn(viewModelScope)
        badgeStorage.getBadges()
            .map { mapper.mapToGalleryItems(it) }
            .onEach { newBadges -> modifyState { it.copy(galleryBadges = newBadges) } }
            .launchIn(viewModelScope)
        mapper.onBadgeClickListener = { position -> onOpenBadge(position) }
        mapper.onCancelGalleryClickListener = { onCancelBadgesGallery() }
        refresh()
    }

    fun refresh() {
        // Skips overlapping refreshes: the flag is cleared only after the use case returns, so
        // calls made meanwhile do nothing.
        if (CurrentState.isRefreshing) return

        modifyState { it.copy(isRefreshing = true) }
        viewModelScope.launch {
            // A non-null result from the use case is treated as an error and sent as ShowError.
            refreshBadges(CurrentState.learnerId)?.let {
                event(BadgesEvent.ShowError(it))
            }
            modifyState { it.copy(isRefreshing = false) }
        }
    }

    fun onOpenBadge(position: Int) {
        modifyState { it.copy(isGalleryVisible = true, galleryPosition = position) }
    }

    fun onCancelBadgesGallery() {
        modifyState { it.copy(isGalleryVisible = false) }
    }

    fun back() {
        if (CurrentState.isGalleryVisible) {
            modifyState { it.copy(isGalleryVisible = false) }
            return
        }
        navigator.back()
    }
}
