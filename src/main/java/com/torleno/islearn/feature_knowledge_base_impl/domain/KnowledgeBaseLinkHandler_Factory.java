/*
 * Builds KnowledgeBaseLinkHandler objects for Dagger from five dependency providers: a knowledge
 * base navigator, two refresh use cases (content info and workspaces), the main menu navigator and
 * a comments source factory. The constructor or create() stores the providers. get() pulls one
 * value from each, and newInstance() passes those values on to the handler's constructor. Nothing
 * is resolved until get() runs, so the providers can be wired before the objects they supply
 * exist.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain;

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator;
import com.torleno.islearn.feature_knowledge_base_impl.domain.comments.IKnowledgeBaseCommentsSourceFactory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshContentInfoUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshWorkspacesUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseLinkHandler_Factory implements Factory<KnowledgeBaseLinkHandler> {
    /**
     * The provider fields are read in get(), not in the constructor, so each handler receives
     * whatever the providers yield at that moment.
     */
    private final Provider<IKnowledgeBaseNavigator> navigatorProvider;

    private final Provider<RefreshContentInfoUseCase> refreshContentInfoProvider;

    private final Provider<RefreshWorkspacesUseCase> refreshWorkspacesProvider;

    private final Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider;

    private final Provider<IKnowledgeBaseCommentsSourceFactory> commentsSourceFactoryProvider;

    public KnowledgeBaseLinkHandler_Factory(Provider<IKnowledgeBaseNavigator> navigatorProvider,
            Provider<RefreshContentInfoUseCase> refreshContentInfoProvider,
            Provider<RefreshWorkspacesUseCase> refreshWorkspacesProvider,
            Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
            Provider<IKnowledgeBaseCommentsSourceFactory> commentsSourceFactoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.refreshContentInfoProvider = refreshContentInfoProvider;
        this.refreshWorkspacesProvider = refreshWorkspacesProvider;
        this.mainMenuItemsNavigatorProvider = mainMenuItemsNavigatorProvider;
        this.commentsSourceFactoryProvider = commentsSourceFactoryProvider;
    }

    /**
     * Each call asks every provider once, in constructor order, and builds a new handler. Whether
     * dependencies are shared between handlers depends on those providers.
     */
    @Override
    public KnowledgeBaseLinkHandler get() {
        return newInstance(navigatorProvider.get(), refreshContentInfoProvider.get(), refreshWorkspacesProvider.get(), mainMenuItemsNavigatorProvider.get(), commentsSourceFactoryProvider.get());
    }

    public static KnowledgeBaseLinkHandler_Factory create(
            Provider<IKnowledgeBaseNavigator> navigatorProvider,
            Provider<RefreshContentInfoUseCase> refreshContentInfoProvider,
            Provider<RefreshWorkspacesUseCase> refreshWorkspacesProvider,
            Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
            Provider<IKnowledgeBaseCommentsSourceFactory> commentsSourceFactoryProvider) {
        return new KnowledgeBaseLinkHandler_Factory(navigatorProvider, refreshContentInfoProvider, refreshWorkspacesProvider, mainMenuItemsNavigatorProvider, commentsSourceFactoryProvider);
    }

    /**
     * Takes dependencies that are already resolved, so a handler can be built without providers.
     * The argument order must match the handler constructor.
     */
    public static KnowledgeBaseLinkHandler newInstance(IKnowledgeBaseNavigator navigator,
            RefreshContentInfoUseCase refreshContentInfoUseCase,
            RefreshWorkspacesUseCase refreshWorkspacesUseCase,
            IMainMenuItemsNavigator mainMenuItemsNavigator,
            IKnowledgeBaseCommentsSourceFactory commentsSourceFactory) {
        return new KnowledgeBaseLinkHandler(navigator, refreshContentInfoUseCase, refreshWorkspacesUseCase, mainMenuItemsNavigator, commentsSourceFactory);
    }
}
