/*
 * Holds the org chart's state as a Store driven by ChartExecutor and ChartReducer, starting from
 * the injected ChartState. For as long as viewModelScope lives, it also listens to
 * OrgChartEventBus and turns four kinds of event into ChartAction values. These go through accept,
 * the same path as actions from the screen.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_org_chart_api.OrgChartEvent
import com.torleno.islearn.feature_org_chart_impl.domain.OrgChartEventBus
import com.torleno.islearn.feature_org_chart_impl.presentation.OpenDepartmentSource
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The org chart's screens share this store; what the card in the sheet asks for (over the event bus)
 * comes in as actions.
 */
internal class ChartStore @Inject constructor(
    executor: ChartExecutor,
    reducer: ChartReducer,
    initialState: ChartState,
    eventBus: OrgChartEventBus,
) : Store<ChartState, ChartAction, ChartEvent, ChartResult>(executor, reducer, initialState) {

    /**
     * Collection stops when viewModelScope is cancelled on clear. Events of any other type fall to
     * else and are dropped.
     */
    init {
        eventBus.events.onEach { event ->
            when (event) {
                // Close is sent with isInternal = false. Raw department ids from the events are
                // wrapped in DepartmentId before accept, and an opened department is tagged with
                // the CARD source.
                OrgChartEvent.CloseBottomSheet -> accept(ChartAction.CloseBottomSheet(isInternal = false))
                is OrgChartEvent.ShowDepartmentInOrgchartDiagram -> accept(ChartAction.ShowDepartmentInDiagram(DepartmentId(event.departmentId)))
                is OrgChartEvent.OpenDepartmentEmployeeList ->
                    accept(ChartAction.OpenDepartmentEmployeeList(event.departmentIds.map(::DepartmentId), event.includeChildDepartments))
                is OrgChartEvent.OpenDepartment -> accept(ChartAction.OpenDepartment(DepartmentId(event.departmentId), OpenDepartmentSource.CARD))
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Destroys the diagram WebView before the base Store finishes clearing, so the WebView does
     * not outlive this store.
     */
    override fun onCleared() {
        WebViewStorage.destroy(DIAGRAM_WEB_VIEW)
        super.onCleared()
    }

    companion object {
        /**
         * The diagram's WebView in WebViewStorage, kept while the org chart lives.
         */
        const val DIAGRAM_WEB_VIEW = "org_chart_diagram"
    }
}
