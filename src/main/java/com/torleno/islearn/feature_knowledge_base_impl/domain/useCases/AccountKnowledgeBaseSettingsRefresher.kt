/*
 * Refreshes the portal's knowledge base design and its folder icons. tryRefresh returns at once
 * for a user who is not signed in, for a portal with the resources base off, or for a preferred
 * version below V_2. Otherwise it fetches the settings and stores them if that call succeeded. It
 * then fetches the icon manifest and, only if that call succeeded, the icons, which go to the
 * repository. The two parts do not depend on each other, so failed settings still let the icons
 * refresh.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.KnowledgeBaseVersion
import com.torleno.islearn.feature_account_api.domain.account.atLeast
import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSetterSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IAccountKnowledgeBaseSettingsGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateCollectionIconsRepository
import javax.inject.Inject

/**
 * Fetches the portal's design of the knowledge base and its folder icon collection, for a
 * signed-in user whose portal has the knowledge base; a failure keeps what was kept before.
 */
class AccountKnowledgeBaseSettingsRefresher @Inject constructor(
    private val userProvider: IUserProvider,
    private val gateway: IAccountKnowledgeBaseSettingsGateway,
    private val mapper: JsonDataMapper,
    private val storage: IAccountKnowledgeBaseSetterSettingsStorage,
    private val repository: IUpdateCollectionIconsRepository,
) {
    suspend fun tryRefresh() {
        if (!userProvider.isAuthenticated()) return
        val features = userProvider.features
        if (!features.isResourcesBaseEnabled || !features.preferredKnowledgeBaseVersion.atLeast(KnowledgeBaseVersion.V_2)) return
        val settings = gateway.getAccountKnowledgeBaseSettings()
        if (settings is ApiResult.Success) storage.setSettings(mapper.map(settings.data))
        val manifest = gateway.getIconsManifest()
        // The icons call needs the manifest's data, so it runs only after a successful manifest
        // call.
        if (manifest is ApiResult.Success) {
            val icons = gateway.getIcons(manifest.data)
            if (icons is ApiResult.Success) repository.updateCollectionIcons(mapper.map(icons.data))
        }
    }
}
