/*
 * Supplies the IKnowledgeBaseSearchSynchronizerRoot from
 * KnowledgeBaseApiModule.searchSynchronizer(). get() forwards the stored module to the static
 * searchSynchronizer method.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchSynchronizerRoot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseApiModule_SearchSynchronizerFactory implements Factory<IKnowledgeBaseSearchSynchronizerRoot> {
    private final KnowledgeBaseApiModule module;

    public KnowledgeBaseApiModule_SearchSynchronizerFactory(KnowledgeBaseApiModule module) {
        this.module = module;
    }

    @Override
    public IKnowledgeBaseSearchSynchronizerRoot get() {
        return searchSynchronizer(module);
    }

    public static KnowledgeBaseApiModule_SearchSynchronizerFactory create(
            KnowledgeBaseApiModule module) {
        return new KnowledgeBaseApiModule_SearchSynchronizerFactory(module);
    }

    /**
     * Calls the module method each time and passes its result through checkNotNullFromProvides,
     * which throws NullPointerException on null, so a module returning null fails at injection
     * time.
     */
    public static IKnowledgeBaseSearchSynchronizerRoot searchSynchronizer(
            KnowledgeBaseApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.searchSynchronizer());
    }
}
