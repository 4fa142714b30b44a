/*
 * Supplies an AccountKnowledgeBaseSettingsRefresher to Dagger by asking a KnowledgeBaseApiModule
 * for it. get() passes the stored module to the static accountKnowledgeBaseSettingsRefresher
 * method, which calls the module and rejects a null result.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AccountKnowledgeBaseSettingsRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseApiModule_AccountKnowledgeBaseSettingsRefresherFactory implements Factory<AccountKnowledgeBaseSettingsRefresher> {
    private final KnowledgeBaseApiModule module;

    public KnowledgeBaseApiModule_AccountKnowledgeBaseSettingsRefresherFactory(KnowledgeBaseApiModule module) {
        this.module = module;
    }

    /**
     * Calls the module again on every request, so whether the same refresher comes back depends on
     * the module method or on any scope wrapping this factory.
     */
    @Override
    public AccountKnowledgeBaseSettingsRefresher get() {
        return accountKnowledgeBaseSettingsRefresher(module);
    }

    public static KnowledgeBaseApiModule_AccountKnowledgeBaseSettingsRefresherFactory create(
            KnowledgeBaseApiModule module) {
        return new KnowledgeBaseApiModule_AccountKnowledgeBaseSettingsRefresherFactory(module);
    }

    public static AccountKnowledgeBaseSettingsRefresher accountKnowledgeBaseSettingsRefresher(
            KnowledgeBaseApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.accountKnowledgeBaseSettingsRefresher());
    }
}
