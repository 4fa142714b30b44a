/*
 * Supplies the KnowledgeBaseDocumentCacheCleaner bound in KnowledgeBaseApiModule. create() wraps a
 * module, and each get() calls documentCacheCleaner() on it through the static helper.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentCacheCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseApiModule_DocumentCacheCleanerFactory implements Factory<KnowledgeBaseDocumentCacheCleaner> {
    private final KnowledgeBaseApiModule module;

    /**
     * The module is stored as given and is dereferenced only when get() runs, so a null module
     * fails there rather than here.
     */
    public KnowledgeBaseApiModule_DocumentCacheCleanerFactory(KnowledgeBaseApiModule module) {
        this.module = module;
    }

    @Override
    public KnowledgeBaseDocumentCacheCleaner get() {
        return documentCacheCleaner(module);
    }

    public static KnowledgeBaseApiModule_DocumentCacheCleanerFactory create(KnowledgeBaseApiModule module) {
        return new KnowledgeBaseApiModule_DocumentCacheCleanerFactory(module);
    }

    /**
     * Callable without a factory instance; a null from the module method raises
     * NullPointerException instead of being injected.
     */
    public static KnowledgeBaseDocumentCacheCleaner documentCacheCleaner(KnowledgeBaseApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.documentCacheCleaner());
    }
}
