/*
 * Inline wrapper that keeps chat ids apart from plain strings and EmployeeId.
 */
package com.torleno.islearn.feature_messaging_impl.domain.models

@JvmInline
value class ChatId(val value: String)
