/*
 * Produces the ICompetencyAppraisalFragmentProvider for Dagger injection by delegating to
 * CommonModule.competencyAppraisalFragmentProvider(). Each get() calls the module again, since no
 * instance is cached here. Whether callers share one object therefore depends on what the module
 * method returns.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_competency_appraisal_api.ICompetencyAppraisalFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_CompetencyAppraisalFragmentProviderFactory implements Factory<ICompetencyAppraisalFragmentProvider> {
    private final CommonModule module;

    public CommonModule_CompetencyAppraisalFragmentProviderFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public ICompetencyAppraisalFragmentProvider get() {
        return competencyAppraisalFragmentProvider(this.module);
    }

    /**
     * Static creator used when wiring the graph, so the factory is built once per module instance.
     */
    public static CommonModule_CompetencyAppraisalFragmentProviderFactory create(CommonModule module) {
        return new CommonModule_CompetencyAppraisalFragmentProviderFactory(module);
    }

    public static ICompetencyAppraisalFragmentProvider competencyAppraisalFragmentProvider(CommonModule instance) {
        // A null return from the module fails here with a NullPointerException rather than
        // reaching an injection site.
        return Preconditions.checkNotNullFromProvides(instance.competencyAppraisalFragmentProvider());
    }
}
