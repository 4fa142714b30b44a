/*
 * The diagram's load state (one of four types) and an optional URL. default() starts at LOADING
 * with no URL.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.diagram

data class DiagramState(
    val type: Type,
    val url: String?,
) {
    enum class Type {
        LOADING, CONTENT, NO_INTERNET, SERVER_ERROR
    }

    companion object {
        fun default() = DiagramState(Type.LOADING, null)
    }
}
