/*
 * Wraps a resource's string id in an inline value class so it is typed apart from plain strings.
 */
package com.torleno.islearn.feature_resources_base.domain

@JvmInline
internal value class ResourceId(val value: String)
