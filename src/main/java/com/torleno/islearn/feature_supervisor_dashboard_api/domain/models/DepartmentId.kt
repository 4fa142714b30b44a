/*
 * Wraps a department's id string in its own serializable type.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api.domain.models

import java.io.Serializable

data class DepartmentId(val value: String) : Serializable
