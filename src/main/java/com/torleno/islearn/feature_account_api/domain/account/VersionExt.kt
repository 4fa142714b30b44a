package com.torleno.islearn.feature_account_api.domain.account

fun MessagingVersion.atLeast(version: MessagingVersion): Boolean = value >= version.value

fun KnowledgeBaseVersion.atLeast(version: KnowledgeBaseVersion): Boolean = value >= version.value

@JvmName("isAtLeast")
fun atLeast(current: KnowledgeBaseVersion, required: KnowledgeBaseVersion): Boolean = current.atLeast(required)
