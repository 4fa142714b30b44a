package com.torleno.islearn.feature_knowledge_base_legacy.domain.localResourcesStorage

import com.torleno.islearn.feature_knowledge_base_legacy.domain.gateway.ResourcePath

/**
 * What a synchronization removed because the server no longer has it.
 */
class SynchronizationDiff(val deletedItems: Set<ResourcePath>)
