/*
 * Turns each action into reducer results, navigator calls or UI events. Page actions become
 * results that change the page stack. Closing resets state, emits Close and, when the close starts
 * here, notifies the org chart bus.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.profile

import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_org_chart_api.IOrgChartEventBus
import com.torleno.islearn.feature_org_chart_api.OrgChartEvent
import com.torleno.islearn.feature_public_profile_api.domain.profile.PublicProfilePage
import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.state.PublicProfileState

import javax.inject.Inject

internal class PublicProfileExecutor @Inject constructor(
    private val navigator: IPublicProfileNavigator,
    private val eventBus: IOrgChartEventBus,
) : Executor<PublicProfileAction, PublicProfileState, PublicProfileResult, PublicProfileEvent>() {

    override suspend fun execute(action: PublicProfileAction, getState: () -> PublicProfileState) {
        when (action) {
            is PublicProfileAction.CloseBottomSheet -> close(action.isInternal)
            is PublicProfileAction.InitFirstPage -> initFirstPage(action.id, action.page)
            is PublicProfileAction.SetPage -> reduce(PublicProfileResult.UpdatePage(action.id, action.page))
            PublicProfileAction.PopBackStack -> popBackStack(getState)
            PublicProfileAction.OnOpenProfile -> navigator.openPersonalInfo(true)
            PublicProfileAction.OnOpenSendReport -> navigator.openSendReport()
            PublicProfileAction.SetHalfExpanded -> event(PublicProfileEvent.SetHalfExpanded)
            PublicProfileAction.Back -> navigator.back()
        }
    }

    /**
     * Resets first so the new page starts a fresh stack of one instead of being appended to an
     * earlier profile's pages.
     */
    private fun initFirstPage(id: String, page: PublicProfilePage) {
        reduce(PublicProfileResult.SetDefaultState)
        reduce(PublicProfileResult.UpdatePage(id, page))
    }

    /**
     * With one page left, going back closes the whole sheet rather than leaving an empty stack; a
     * stack of 3 just drops to 2.
     */
    private fun popBackStack(getState: () -> PublicProfileState) {
        if (getState().pages.size == 1) close(isInternal = true)
        else reduce(PublicProfileResult.PopBackStack)
    }

    private fun close(isInternal: Boolean) {
        // Only internal closes notify the bus. The store turns a bus CloseBottomSheet into
        // CloseBottomSheet(false), so this avoids re-sending the event that caused it.
        if (isInternal) eventBus.execute { OrgChartEvent.CloseBottomSheet }
        reduce(PublicProfileResult.SetDefaultState)
        event(PublicProfileEvent.Close)
    }
}
