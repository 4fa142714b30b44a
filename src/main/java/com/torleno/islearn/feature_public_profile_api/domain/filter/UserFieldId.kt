/*
 * A typed wrapper for a user field's id string, kept apart from other ids.
 */
package com.torleno.islearn.feature_public_profile_api.domain.filter

@JvmInline
value class UserFieldId(val value: String)
