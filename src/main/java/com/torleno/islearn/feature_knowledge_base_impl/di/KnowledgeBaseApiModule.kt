/*
 * Exposes selected objects of the knowledge base graph to another Dagger graph. It pulls them from
 * IKnowledgeBaseComponent at provision time and returns several of them under public API
 * interfaces. No provider here is scoped, so every request asks the stored component again.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di

import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseCommentsPushHandler
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseLinkHandler
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchFragmentProvider
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchSynchronizerRoot
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentCacheCleaner
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AccountKnowledgeBaseSettingsRefresher

import dagger.Module
import dagger.Provides

@Module
class KnowledgeBaseApiModule {

    @Provides
    fun knowledgeBaseLinkHandler(): IKnowledgeBaseLinkHandler {
        // Each provider reads from whichever component init stored most recently. If init has not
        // run, the call fails with NeedInitializeDaggerComponentException.
        return api().knowledgeBaseLinkHandler
    }

    @Provides
    fun commentsPushHandler(): IKnowledgeBaseCommentsPushHandler {
        return api().commentsPushHandler
    }

    @Provides
    fun searchFragmentProvider(): IKnowledgeBaseSearchFragmentProvider {
        return api().searchFragmentProvider
    }

    @Provides
    fun searchSynchronizer(): IKnowledgeBaseSearchSynchronizerRoot {
        // The synchronizer handed out here as the root interface is a SearchSynchronizer, the same
        // class the feature binds internally as ISearchSynchronizerChild.
        return api().knowledgeBaseSearchSynchronizer
    }

    @Provides
    fun documentCacheCleaner(): KnowledgeBaseDocumentCacheCleaner {
        return api().documentCacheCleaner
    }

    @Provides
    fun accountKnowledgeBaseSettingsRefresher(): AccountKnowledgeBaseSettingsRefresher {
        return api().accountKnowledgeBaseSettingsRefresher
    }

    private fun api(): IKnowledgeBaseComponent {
        return IKnowledgeBaseComponent.get()
    }

}
