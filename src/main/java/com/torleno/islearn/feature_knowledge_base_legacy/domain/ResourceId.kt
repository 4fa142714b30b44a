package com.torleno.islearn.feature_knowledge_base_legacy.domain

/**
 * The server's id of a file or a link, kept apart from other strings.
 */
@JvmInline
value class ResourceId(val value: String)
