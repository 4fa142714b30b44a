/*
 * Wraps a test's string id so other strings can't stand in for it.
 */
package com.torleno.islearn.feature_remark.domain.models

@JvmInline
value class TestId(val value: String)
