/*
 * Holds nullable available and total counts as mutable properties for display.
 */
package com.torleno.islearn.feature_events_impl.ui

data class CapacityViewState(var available: Int?, var total: Int?)
