/*
 * Writes the portal's knowledge base design: setSettings stores new settings, and clear forgets
 * them.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings

interface IAccountKnowledgeBaseSetterSettingsStorage {
    fun setSettings(settings: AccountKnowledgeBaseSettings)

    fun clear()
}
