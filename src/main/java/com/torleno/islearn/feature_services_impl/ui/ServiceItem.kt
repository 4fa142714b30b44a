/*
 * Row data for one service, including whether its description is expanded.
 */
package com.torleno.islearn.feature_services_impl.ui

data class ServiceItem(
        val id: Long,
        val url: String,
        val title: String,
        val description: String,
        val isExpanded: Boolean
)
