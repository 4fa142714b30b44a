/*
 * Reads the portal's knowledge base design and its folder icon collection. The icons take two
 * calls: first getIconsManifest, then getIcons with the manifest it returned.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_impl.data.json.AccountKnowledgeBaseSettingsJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.CollectionIconsJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.IconsManifestUrlJson

interface IAccountKnowledgeBaseSettingsGateway {
    suspend fun getAccountKnowledgeBaseSettings(): ApiResult<AccountKnowledgeBaseSettingsJson>

    /** Where the folder icon collection lies. */
    suspend fun getIconsManifest(): ApiResult<IconsManifestUrlJson>

    /**
     * Needs the manifest that getIconsManifest returned; AccountKnowledgeBaseSettingsRefresher
     * calls it only after that call succeeded.
     */
    suspend fun getIcons(manifestUrl: IconsManifestUrlJson): ApiResult<CollectionIconsJson>
}
