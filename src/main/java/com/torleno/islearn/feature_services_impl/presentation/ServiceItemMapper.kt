/*
 * Turns a service into a list row with the same fields plus whether its description is expanded.
 */
package com.torleno.islearn.feature_services_impl.presentation

import com.torleno.islearn.feature_services_impl.domain.Service
import com.torleno.islearn.feature_services_impl.ui.ServiceItem

internal fun Service.toServiceItem(isExpanded: Boolean) =
    ServiceItem(id = id, url = url, title = title, description = description, isExpanded = isExpanded)
