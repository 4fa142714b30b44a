/*
 * Wraps a session's id string so it cannot be passed where another kind of id is expected.
 */
package com.torleno.islearn.feature_events_impl.domain.session

@JvmInline
value class SessionId(val value: String)
