/*
 * Declares an empty singleton object with no members or state.
 */
package com.torleno.islearn.feature_events_impl.repository.mocks

object MockEventListState
