/*
 * Wraps the module's coroutineContextProvider method as a Dagger factory; get and the static
 * helper both end in a call to that method on the held module.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompetencyAppraisalModule_CoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
    private final CompetencyAppraisalModule module;

    public CompetencyAppraisalModule_CoroutineContextProviderFactory(CompetencyAppraisalModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public CoroutineContextProvider get() {
        return coroutineContextProvider(this.module);
    }

    public static CompetencyAppraisalModule_CoroutineContextProviderFactory create(CompetencyAppraisalModule module) {
        return new CompetencyAppraisalModule_CoroutineContextProviderFactory(module);
    }

    public static CoroutineContextProvider coroutineContextProvider(CompetencyAppraisalModule instance) {
        // checkNotNullFromProvides turns a null from the module into an immediate
        // NullPointerException; each call reaches the module again, so any reuse of one provider
        // object is up to the module.
        return Preconditions.checkNotNullFromProvides(instance.coroutineContextProvider());
    }
}
