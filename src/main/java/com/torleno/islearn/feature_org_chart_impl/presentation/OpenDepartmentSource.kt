/*
 * Enumerates three constants naming where a request to open a department comes from.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation

enum class OpenDepartmentSource {
    SEARCH,
    CARD,
    DIAGRAM
}
