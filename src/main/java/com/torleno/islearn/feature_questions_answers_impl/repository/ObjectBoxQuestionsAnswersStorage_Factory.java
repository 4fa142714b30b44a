/*
 * Supplies ObjectBoxQuestionsAnswersStorage objects to Dagger. create() wraps a BoxStore provider;
 * each get() asks it for a BoxStore and passes that to newInstance, which calls the storage
 * constructor.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxQuestionsAnswersStorage_Factory
implements Factory<ObjectBoxQuestionsAnswersStorage> {
    private final Provider<BoxStore> boxStoreProvider;

    public ObjectBoxQuestionsAnswersStorage_Factory(Provider<BoxStore> provider) {
        this.boxStoreProvider = provider;
    }

    @Override
    public ObjectBoxQuestionsAnswersStorage get() {
        // Builds a new storage object on every call and keeps no instance, so reuse depends on the
        // BoxStore provider's scoping.
        return ObjectBoxQuestionsAnswersStorage_Factory.newInstance(this.boxStoreProvider.get());
    }

    public static ObjectBoxQuestionsAnswersStorage_Factory create(Provider<BoxStore> provider) {
        return new ObjectBoxQuestionsAnswersStorage_Factory(provider);
    }

    public static ObjectBoxQuestionsAnswersStorage newInstance(BoxStore boxStore) {
        return new ObjectBoxQuestionsAnswersStorage(boxStore);
    }
}
