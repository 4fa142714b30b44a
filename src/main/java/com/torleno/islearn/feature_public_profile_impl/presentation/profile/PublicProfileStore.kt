/*
 * Wires the executor and reducer into a store and listens to the org chart event bus for as long
 * as the view model's scope lives.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.profile

import androidx.lifecycle.viewModelScope

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_org_chart_api.IOrgChartEventBus
import com.torleno.islearn.feature_org_chart_api.OrgChartEvent
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.state.PublicProfileState

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PublicProfileStore @Inject constructor(
    initialState: PublicProfileState,
    executor: PublicProfileExecutor,
    reducer: PublicProfileReducer,
    eventBus: IOrgChartEventBus,
) : Store<PublicProfileState, PublicProfileAction, PublicProfileEvent, PublicProfileResult>(executor, reducer, initialState) {

    init {
        eventBus.events.onEach {
            // Reacts only while a profile is open; passing false keeps close() from echoing
            // CloseBottomSheet back onto the bus.
            if (it == OrgChartEvent.CloseBottomSheet && currentState.pages.isNotEmpty()) accept(PublicProfileAction.CloseBottomSheet(false))
        }.launchIn(viewModelScope)
    }
}
