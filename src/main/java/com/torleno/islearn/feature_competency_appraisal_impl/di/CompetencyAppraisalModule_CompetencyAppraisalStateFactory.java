/*
 * Produces CompetencyAppraisalState from the module's competencyAppraisalState method, which takes
 * an IUserProvider. get resolves the user provider first and then passes it with the module to the
 * static helper, so the module method sees a user provider fetched at call time, not when the
 * factory was built.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompetencyAppraisalModule_CompetencyAppraisalStateFactory implements Factory<CompetencyAppraisalState> {
    private final CompetencyAppraisalModule module;
    private final Provider<IUserProvider> userProvider;

    public CompetencyAppraisalModule_CompetencyAppraisalStateFactory(CompetencyAppraisalModule module, Provider<IUserProvider> userProvider) {
        this.module = module;
        this.userProvider = userProvider;
    }

    @Override // javax.inject.Provider
    public CompetencyAppraisalState get() {
        // The IUserProvider is looked up on every call and the module method runs each time;
        // nothing here keeps the previous state.
        return competencyAppraisalState(this.module, this.userProvider.get());
    }

    public static CompetencyAppraisalModule_CompetencyAppraisalStateFactory create(CompetencyAppraisalModule module, Provider<IUserProvider> userProvider) {
        return new CompetencyAppraisalModule_CompetencyAppraisalStateFactory(module, userProvider);
    }

    public static CompetencyAppraisalState competencyAppraisalState(CompetencyAppraisalModule instance, IUserProvider userProvider) {
        // A null result from the module method raises NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.competencyAppraisalState(userProvider));
    }
}
