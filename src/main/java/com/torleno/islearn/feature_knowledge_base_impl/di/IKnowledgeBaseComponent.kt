/*
 * Builds the feature's Dagger graph and keeps it in a process-wide slot in the companion object.
 * The graph combines the host-supplied IKnowledgeBaseDependencies with the view-model, state and
 * binding modules. The host must call init before anything calls get, including every provider in
 * KnowledgeBaseApiModule. The exposed properties then give outside code the handlers, synchronizer
 * and settings objects, and the inject methods fill the fields of the feature's fragments.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di

import com.torleno.islearn.feature_knowledge_base_impl.data.AccountKnowledgeBaseSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentCacheCleaner
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseLinkHandler
import com.torleno.islearn.feature_knowledge_base_impl.domain.SearchSynchronizer
import com.torleno.islearn.feature_knowledge_base_impl.domain.comments.KnowledgeBaseCommentsPushHandler
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AccountKnowledgeBaseSettingsRefresher
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.ClearKnowledgeBaseUseCase
import com.torleno.islearn.feature_knowledge_base_impl.ui.BaseErrorFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.DownloadsFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.KnowledgeBaseFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.article.ArticleFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.folder.BaseFolderFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.info.MaterialInfoFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.search.KnowledgeBaseSearchFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.search.KnowledgeBaseSearchFragmentProvider

import dagger.Component

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

/**
 * FeatureScope ties any scoped binding to one component instance, so such objects live as long as
 * mComponent holds this graph.
 */
@FeatureScope
@Component(
    dependencies = [IKnowledgeBaseDependencies::class],
    modules = [
        IBindViewModelModule::class,
        KnowledgeBaseModule::class,
        IKnowledgeBaseBinding::class
    ]
)
internal interface IKnowledgeBaseComponent {


    /**
     * Each property read goes through the graph, so an unscoped type yields a new object on every
     * read.
     */
    val viewModelFactory: MultiViewModelFactory
    val knowledgeBaseLinkHandler: KnowledgeBaseLinkHandler
    val commentsPushHandler: KnowledgeBaseCommentsPushHandler
    val documentCacheCleaner: KnowledgeBaseDocumentCacheCleaner
    val knowledgeBaseSearchSynchronizer: SearchSynchronizer
    val searchFragmentProvider: KnowledgeBaseSearchFragmentProvider
    val accountKnowledgeBaseSettingsRefresher: AccountKnowledgeBaseSettingsRefresher
    val clearKnowledgeBase: ClearKnowledgeBaseUseCase
    val accountKnowledgeBaseSettingsStorage: AccountKnowledgeBaseSettingsStorage

    /**
     * Each inject overload fills only the fields declared on its listed fragment type and that
     * type's supertypes. A subclass passed in gets no injection for fields it declares itself.
     */
    fun inject(fragment: KnowledgeBaseFragment)

    fun inject(fragment: KnowledgeBaseSearchFragment)

    fun inject(fragment: BaseFolderFragment)

    fun inject(fragment: DownloadsFragment)

    fun inject(fragment: ArticleFragment)

    fun inject(fragment: MaterialInfoFragment)

    fun inject(fragment: BaseErrorFragment)

    companion object {

        // Declared lateinit so that get can detect a missing graph with isInitialized, without a
        // nullable check.
        private lateinit var mComponent: IKnowledgeBaseComponent

        fun get(): IKnowledgeBaseComponent {
            return if (this::mComponent.isInitialized) {
                mComponent
            } else {
                // Reached when get runs before init, so callers fail immediately instead of
                // receiving an empty graph.
                throw NeedInitializeDaggerComponentException()
            }
        }

        // Calling init again replaces the stored graph. After that, get returns objects from the
        // new graph, while references already handed out stay valid.
        fun init(dependencies: IKnowledgeBaseDependencies) {
            mComponent = DaggerIKnowledgeBaseComponent.builder()
                .iKnowledgeBaseDependencies(dependencies)
                .build()
        }

    }
}
