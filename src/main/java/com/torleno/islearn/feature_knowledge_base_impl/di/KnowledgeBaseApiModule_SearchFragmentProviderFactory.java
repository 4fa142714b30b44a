/*
 * Supplies the IKnowledgeBaseSearchFragmentProvider bound by
 * KnowledgeBaseApiModule.searchFragmentProvider(). The factory keeps only the module. Each get()
 * call goes through the static searchFragmentProvider helper, which invokes the module method and
 * throws NullPointerException if that method returns null.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseApiModule_SearchFragmentProviderFactory implements Factory<IKnowledgeBaseSearchFragmentProvider> {
    private final KnowledgeBaseApiModule module;

    public KnowledgeBaseApiModule_SearchFragmentProviderFactory(KnowledgeBaseApiModule module) {
        this.module = module;
    }

    @Override
    public IKnowledgeBaseSearchFragmentProvider get() {
        return searchFragmentProvider(module);
    }

    /**
     * Static alternative to the public constructor that takes the same module.
     */
    public static KnowledgeBaseApiModule_SearchFragmentProviderFactory create(
            KnowledgeBaseApiModule module) {
        return new KnowledgeBaseApiModule_SearchFragmentProviderFactory(module);
    }

    public static IKnowledgeBaseSearchFragmentProvider searchFragmentProvider(
            KnowledgeBaseApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.searchFragmentProvider());
    }
}
