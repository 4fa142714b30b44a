/*
 * Dagger module that puts six view models into a map keyed by their class. Each @Binds @IntoMap
 * method adds one entry, keyed by the class in @ViewModelKey, whose value is the injected instance
 * upcast to ViewModel. The methods have no bodies, because @Binds only tells Dagger to use the
 * parameter as the bound value.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di

import androidx.lifecycle.ViewModel
import com.torleno.islearn.feature_knowledge_base_impl.presentation.article.ArticleViewModel
import com.torleno.islearn.feature_knowledge_base_impl.presentation.downloads.KbDownloadsViewModel
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.BaseFolderStore
import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.MaterialInfoViewModel
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseStore
import com.torleno.islearn.feature_knowledge_base_impl.presentation.search.KbSearchViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

/**
 * The view models of the knowledge base's screens, by class, for MultiViewModelFactory.
 */
@Module
internal interface IBindViewModelModule {

    /**
     * Dagger rejects two entries with the same key, so each class may be bound here once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(KnowledgeBaseStore::class)
    fun bindKnowledgeBaseStore(store: KnowledgeBaseStore): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BaseFolderStore::class)
    fun bindBaseFolderStore(store: BaseFolderStore): ViewModel

    /**
     * The key and the parameter type match in every entry, so a lookup by class returns an
     * instance of that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(KbDownloadsViewModel::class)
    fun bindKbDownloadsViewModel(viewModel: KbDownloadsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(KbSearchViewModel::class)
    fun bindKbSearchViewModel(viewModel: KbSearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ArticleViewModel::class)
    fun bindArticleViewModel(viewModel: ArticleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MaterialInfoViewModel::class)
    fun bindMaterialInfoViewModel(viewModel: MaterialInfoViewModel): ViewModel
}
