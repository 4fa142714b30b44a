/*
 * Two events, each carrying the phone number or email string to open.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.employee

sealed interface EmployeeEvent {
    data class OpenPhone(val phone: String) : EmployeeEvent
    data class OpenEmail(val email: String) : EmployeeEvent
}
