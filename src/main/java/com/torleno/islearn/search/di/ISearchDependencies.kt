/*
 * The objects the search component takes from outside: the ObjectBox store, the user, stored
 * content and catalog, content launching, list rows and control, the empty-list toggle, the
 * knowledge base's search fragment and synchronizer, coroutine contexts and the navigator. An
 * implementation goes to ISearchComponent.init.
 */
package com.torleno.islearn.search.di

import com.torleno.islearn.corecontent.domain.ILaunchContentUseCase
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_content_list_api.IContentListController
import com.torleno.islearn.feature_content_list_api.ISearchContentItemMapper
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchFragmentProvider
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchSynchronizerRoot
import com.torleno.islearn.search.navigation.ISearchNavigator
import io.objectbox.BoxStore

/**
 * What the search takes from the app: the content kept on the device and its list's rows, the
 * knowledge base's tab, and the navigator.
 */
interface ISearchDependencies {
    val boxStore: BoxStore
    val userProvider: IUserProvider

    /**
     * The getter gets its own JVM name, which Kotlin does not allow on interface members by
     * default, hence the suppression. A class that implements this and another interface with its
     * own featureNavigator of a different type then ends up with two distinct getters.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getFeatureNavigator_31")
    val featureNavigator: ISearchNavigator
    val searchContentItemMapper: ISearchContentItemMapper
    val contentListController: IContentListController
    val contentRepository: IContentRepository
    val localContentStorage: ILocalContentStorage
    val localCatalogStorage: ILocalCatalogStorage
    val launchContentUseCase: ILaunchContentUseCase
    val coroutineContextProvider: CoroutineContextProvider
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val knowledgeBaseSearchFragmentProvider: IKnowledgeBaseSearchFragmentProvider
    val searchSynchronizer: IKnowledgeBaseSearchSynchronizerRoot
}
