/*
 * Wraps a supervisor's id string in its own serializable type.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api.domain.models

import java.io.Serializable

data class SupervisorId(val value: String) : Serializable
