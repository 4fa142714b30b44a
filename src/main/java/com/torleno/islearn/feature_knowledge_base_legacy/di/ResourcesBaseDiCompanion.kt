/*
 * Builds and holds the resources base's shared objects. init stores the app's dependencies and
 * creates the gateway and both local storages from them, and getResourcesBase assembles a
 * ResourcesAppModel from those objects. init must run before any property or getResourcesBase is
 * read. The setters are private, so only init can replace the objects; calling init again swaps in
 * new ones, while models built earlier keep the old ones.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.di

import com.torleno.islearn.feature_knowledge_base_legacy.analytics.IAnalyticsLogger
import com.torleno.islearn.feature_knowledge_base_legacy.analytics.ResourcesBaseAnalyticsLogger
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesAppModel
import com.torleno.islearn.feature_knowledge_base_legacy.infrastructure.LocalFilesStorage
import com.torleno.islearn.feature_knowledge_base_legacy.infrastructure.LocalResourcesStorage
import com.torleno.islearn.feature_knowledge_base_legacy.infrastructure.ResourcesGateway

/**
 * The resources base's objects, made from what the app gives at [init]; every read before it
 * throws UninitializedPropertyAccessException.
 */
object ResourcesBaseDiCompanion {

    lateinit var dependencies: IResourcesBaseDependencies
        private set

    lateinit var resourcesGateway: ResourcesGateway
        private set

    lateinit var localResourcesStorage: LocalResourcesStorage
        private set

    lateinit var localFilesStorage: LocalFilesStorage
        private set

    /**
     * A getter, not a stored value: each read wraps the app's analytics logger in a new
     * ResourcesBaseAnalyticsLogger, so it too needs init first.
     */
    val analyticsLogger: IAnalyticsLogger get() = ResourcesBaseAnalyticsLogger(dependencies.analyticsLogger)

    fun init(dependencies: IResourcesBaseDependencies) {
        this.dependencies = dependencies
        // The gateway gets the request wrapper and download manager; both storages get the app's
        // coroutine context provider.
        resourcesGateway = ResourcesGateway(dependencies.requestWrapper, dependencies.downloadManager)
        localResourcesStorage = LocalResourcesStorage(dependencies.boxStore, dependencies.coroutineContextProvider)
        localFilesStorage = LocalFilesStorage(dependencies.applicationContext, dependencies.coroutineContextProvider)
    }

    /**
     * The resources base as the app clears it when the user changes.
     */
    fun getResourcesBase(): ResourcesAppModel = ResourcesAppModel(
        gateway = resourcesGateway,
        localFilesStorage = localFilesStorage,
        localResourcesStorage = localResourcesStorage,
        resourcesNavigator = dependencies.resourcesNavigator,
        analyticsLogger = analyticsLogger,
    )
}
