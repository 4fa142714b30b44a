package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers

import javax.inject.Inject

/**
 * Functional supervisors are chosen as the line ones are.
 */
class CoSupervisorFilterMapper @Inject constructor() : SupervisorFilterMapper()
