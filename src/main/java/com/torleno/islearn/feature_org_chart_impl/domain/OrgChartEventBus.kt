package com.torleno.islearn.feature_org_chart_impl.domain

import com.torleno.islearn.feature_org_chart_api.IOrgChartEventBus
import com.torleno.islearn.feature_org_chart_api.OrgChartEvent
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One bus for the org chart and the public profile shown in its sheet; an event reaches whoever
 * listens at the time.
 */
@FeatureScope
class OrgChartEventBus @Inject constructor() : IOrgChartEventBus {
    private val mEvents = MutableSharedFlow<OrgChartEvent>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val events: Flow<OrgChartEvent> = mEvents

    override fun execute(event: () -> OrgChartEvent) {
        mEvents.tryEmit(event())
    }
}
