/*
 * Builds KnowledgeBaseCommentsPushHandler objects for Dagger from three providers: the knowledge
 * base navigator, the main menu items navigator and the comments source factory. The constructor
 * or create() stores the providers. get() resolves each provider once and hands the values to
 * newInstance(), which calls the handler constructor.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.comments;

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator;
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseCommentsPushHandler_Factory implements Factory<KnowledgeBaseCommentsPushHandler> {
    private final Provider<IKnowledgeBaseNavigator> navigatorProvider;

    private final Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider;

    private final Provider<IKnowledgeBaseCommentsSourceFactory> commentsSourceFactoryProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get().
     */
    public KnowledgeBaseCommentsPushHandler_Factory(
            Provider<IKnowledgeBaseNavigator> navigatorProvider,
            Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
            Provider<IKnowledgeBaseCommentsSourceFactory> commentsSourceFactoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.mainMenuItemsNavigatorProvider = mainMenuItemsNavigatorProvider;
        this.commentsSourceFactoryProvider = commentsSourceFactoryProvider;
    }

    /**
     * Resolves the providers in constructor order, navigator first, and builds a new handler per
     * call. A provider that throws stops construction before any handler exists.
     */
    @Override
    public KnowledgeBaseCommentsPushHandler get() {
        return newInstance(navigatorProvider.get(), mainMenuItemsNavigatorProvider.get(), commentsSourceFactoryProvider.get());
    }

    public static KnowledgeBaseCommentsPushHandler_Factory create(
            Provider<IKnowledgeBaseNavigator> navigatorProvider,
            Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
            Provider<IKnowledgeBaseCommentsSourceFactory> commentsSourceFactoryProvider) {
        return new KnowledgeBaseCommentsPushHandler_Factory(navigatorProvider, mainMenuItemsNavigatorProvider, commentsSourceFactoryProvider);
    }

    /**
     * Lets callers that already hold resolved dependencies build the handler directly. The
     * argument order matches the KnowledgeBaseCommentsPushHandler constructor.
     */
    public static KnowledgeBaseCommentsPushHandler newInstance(IKnowledgeBaseNavigator navigator,
            IMainMenuItemsNavigator mainMenuItemsNavigator,
            IKnowledgeBaseCommentsSourceFactory commentsSourceFactory) {
        return new KnowledgeBaseCommentsPushHandler(navigator, mainMenuItemsNavigator, commentsSourceFactory);
    }
}
