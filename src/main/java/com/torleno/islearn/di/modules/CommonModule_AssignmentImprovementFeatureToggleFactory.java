/*
 * Supplies the IAssignmentImprovementFeatureToggle binding to Dagger by calling
 * CommonModule.assignmentImprovementFeatureToggle() and null-checking the result. The class stores
 * only the module reference and caches nothing, so every get() call runs the module method again.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_AssignmentImprovementFeatureToggleFactory implements Factory<IAssignmentImprovementFeatureToggle> {
    private final CommonModule module;

    public CommonModule_AssignmentImprovementFeatureToggleFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public IAssignmentImprovementFeatureToggle get() {
        // Routes through the static helper, so injection via get() and direct static calls share
        // one null-checked path.
        return assignmentImprovementFeatureToggle(this.module);
    }

    public static CommonModule_AssignmentImprovementFeatureToggleFactory create(CommonModule module) {
        return new CommonModule_AssignmentImprovementFeatureToggleFactory(module);
    }

    public static IAssignmentImprovementFeatureToggle assignmentImprovementFeatureToggle(CommonModule instance) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null,
        // because this binding is not declared nullable.
        return Preconditions.checkNotNullFromProvides(instance.assignmentImprovementFeatureToggle());
    }
}
