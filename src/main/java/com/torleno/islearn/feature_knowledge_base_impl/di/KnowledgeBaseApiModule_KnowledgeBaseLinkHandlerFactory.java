/*
 * Supplies the IKnowledgeBaseLinkHandler that KnowledgeBaseApiModule.knowledgeBaseLinkHandler()
 * returns. The module result is checked for null before it is handed to Dagger.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseApiModule_KnowledgeBaseLinkHandlerFactory implements Factory<IKnowledgeBaseLinkHandler> {
    private final KnowledgeBaseApiModule module;

    public KnowledgeBaseApiModule_KnowledgeBaseLinkHandlerFactory(KnowledgeBaseApiModule module) {
        this.module = module;
    }

    /**
     * Delegates to the static knowledgeBaseLinkHandler method on every call, so the module method
     * runs once per request unless a scope caches the result.
     */
    @Override
    public IKnowledgeBaseLinkHandler get() {
        return knowledgeBaseLinkHandler(module);
    }

    public static KnowledgeBaseApiModule_KnowledgeBaseLinkHandlerFactory create(
            KnowledgeBaseApiModule module) {
        return new KnowledgeBaseApiModule_KnowledgeBaseLinkHandlerFactory(module);
    }

    public static IKnowledgeBaseLinkHandler knowledgeBaseLinkHandler(KnowledgeBaseApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.knowledgeBaseLinkHandler());
    }
}
