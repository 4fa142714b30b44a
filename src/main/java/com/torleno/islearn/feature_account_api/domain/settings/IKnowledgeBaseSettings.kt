/*
 * Read-write knowledge base switch and preferred KnowledgeBaseVersion, plus reset.
 */
package com.torleno.islearn.feature_account_api.domain.settings

import com.torleno.islearn.feature_account_api.domain.account.KnowledgeBaseVersion

interface IKnowledgeBaseSettings {
    var isEnabled: Boolean
    var preferredVersion: KnowledgeBaseVersion
    fun reset()
}
