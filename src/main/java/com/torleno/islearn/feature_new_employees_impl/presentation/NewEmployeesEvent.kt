package com.torleno.islearn.feature_new_employees_impl.presentation

/**
 * One-off notices for the screen: no connection, or a server failure.
 */
internal sealed interface NewEmployeesEvent {
    object ShowNoInternet : NewEmployeesEvent

    object ShowServerError : NewEmployeesEvent
}
