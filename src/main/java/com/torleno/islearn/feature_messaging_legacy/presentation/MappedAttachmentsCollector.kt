/*
 * Forwards each list it receives to the downstream collector as a new list built by toList, never
 * the upstream instance.
 */
package com.torleno.islearn.feature_messaging_legacy.presentation

import kotlinx.coroutines.flow.FlowCollector

class MappedAttachmentsCollector<T>(private val downstream: FlowCollector<List<T>>) :
    FlowCollector<List<T>> {

    override suspend fun emit(value: List<T>) {
        downstream.emit(value.toList()) // copy of the list
    }
}
