/*
 * Maps the feature's domain and presentation interfaces onto a few concrete classes, so the rest
 * of the feature depends only on narrow interfaces. Nine gateway interfaces resolve to
 * KnowledgeGateway and ten repository interfaces resolve to KnowledgeBaseRepository. Two settings
 * interfaces resolve to AccountKnowledgeBaseSettingsStorage, and the search child interface
 * resolves to SearchSynchronizer. A @Binds method carries no scope, so the scope annotation on
 * each concrete class decides whether these interfaces share one object.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di

import com.torleno.islearn.feature_knowledge_base_impl.data.AccountKnowledgeBaseSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.data.KnowledgeBaseAppearanceSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.data.KnowledgeBaseRepository
import com.torleno.islearn.feature_knowledge_base_impl.data.KnowledgeGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.SearchSynchronizer
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSetterSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IKnowledgeBaseAppearanceSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IAccountKnowledgeBaseSettingsGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IBookmarksGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IContentInfoGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IFolderContentGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IRecentContentGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.ISearchContentGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.ISendFeedbackGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IViewContentGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IWorkspacesGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IDownloadContentRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseClearRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseObserveRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateBookmarksRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateCollectionIconsRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateContentRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateFolderContentRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateMaterialInfoFeedbackRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateRecentContentRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateWorkspacesRepository
import com.torleno.islearn.feature_knowledge_base_impl.presentation.search.ISearchSynchronizerChild

import dagger.Binds
import dagger.Module

@Module
internal interface IKnowledgeBaseBinding {

    /**
     * Each gateway binding takes a KnowledgeGateway, so the graph must be able to supply a
     * KnowledgeGateway on its own. Parameter and method names have no effect on resolution; only
     * the parameter and return types matter.
     */
    @Binds
    fun bindFolderContentGateway(gateway: KnowledgeGateway): IFolderContentGateway

    @Binds
    fun bindWorkspacesGateway(gateway: KnowledgeGateway): IWorkspacesGateway

    @Binds
    fun bindRecentContentGateway(gateway: KnowledgeGateway): IRecentContentGateway

    @Binds
    fun bindSearchContentGateway(gateway: KnowledgeGateway): ISearchContentGateway

    @Binds
    fun bindViewContentGateway(gateway: KnowledgeGateway): IViewContentGateway

    @Binds
    fun bindBookmarksGateway(gateway: KnowledgeGateway): IBookmarksGateway

    @Binds
    fun bindSendFeedback(gateway: KnowledgeGateway): ISendFeedbackGateway

    @Binds
    fun bindContentInfoGateway(gateway: KnowledgeGateway): IContentInfoGateway

    @Binds
    fun bindKnowledgeBaseWorkspaceSettingsGateway(gateway: KnowledgeGateway): IAccountKnowledgeBaseSettingsGateway

    /**
     * From here on, the observe, update, clear and download repository interfaces all point at
     * KnowledgeBaseRepository. A class that reads through IKnowledgeBaseObserveRepository and one
     * that writes through an IUpdate interface therefore reach the same implementation type. They
     * hold the same object only if that type is scoped.
     */
    @Binds
    fun bindKnowledgeBaseObserveRepository(repository: KnowledgeBaseRepository): IKnowledgeBaseObserveRepository

    @Binds
    fun bindUpdateCollectionIconsRepository(repository: KnowledgeBaseRepository): IUpdateCollectionIconsRepository

    @Binds
    fun bindUpdateBookmarksRepository(repository: KnowledgeBaseRepository): IUpdateBookmarksRepository

    @Binds
    fun bindUpdateWorkspacesRepository(repository: KnowledgeBaseRepository): IUpdateWorkspacesRepository

    @Binds
    fun bindUpdateRecentContentRepository(repository: KnowledgeBaseRepository): IUpdateRecentContentRepository

    @Binds
    fun bindUpdateFolderContentRepository(repository: KnowledgeBaseRepository): IUpdateFolderContentRepository

    @Binds
    fun bindUpdateContentRepository(repository: KnowledgeBaseRepository): IUpdateContentRepository

    @Binds
    fun bindUpdateMaterialInfoFeedbackRepository(repository: KnowledgeBaseRepository): IUpdateMaterialInfoFeedbackRepository

    @Binds
    fun bindKnowledgeBaseClearRepository(repository: KnowledgeBaseRepository): IKnowledgeBaseClearRepository

    @Binds
    fun bindDownloadContentRepository(repository: KnowledgeBaseRepository): IDownloadContentRepository

    /**
     * The appearance settings interface has its own implementation class, separate from the
     * account settings storage bound below.
     */
    @Binds
    fun bindKnowledgeBaseAppearanceStorage(storage: KnowledgeBaseAppearanceSettingsStorage): IKnowledgeBaseAppearanceSettingsStorage

    /**
     * AccountKnowledgeBaseSettingsStorage backs both this read interface and the setter interface
     * on the next binding. IKnowledgeBaseComponent also exposes the concrete class directly, so
     * its scope decides whether all three access paths reach one object.
     */
    @Binds
    fun bindAccountKnowledgeBaseWorkspaceSettingsStorage(storage: AccountKnowledgeBaseSettingsStorage): IAccountKnowledgeBaseSettingsStorage

    @Binds
    fun bindAccountKnowledgeBaseSetterSettingsStorage(storage: AccountKnowledgeBaseSettingsStorage): IAccountKnowledgeBaseSetterSettingsStorage

    /**
     * Inside the feature, SearchSynchronizer is bound as the presentation-side
     * ISearchSynchronizerChild. KnowledgeBaseApiModule hands out the same class as
     * IKnowledgeBaseSearchSynchronizerRoot to the outer graph.
     */
    @Binds
    fun bindSearchSynchronizerChild(repository: SearchSynchronizer): ISearchSynchronizerChild

}
