/*
 * Dagger's factory for FileCopier. It holds the module and a Provider of Context, and on each get
 * it reads the provider and passes the Context to the module's fileCopier. The static fileCopier
 * accepts a Context directly, for callers that already have one.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.di;

import android.content.Context;
import com.torleno.islearn.coreutils.files.FileCopier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AssignmentAssessmentModule_FileCopierFactory implements Factory<FileCopier> {
  private final AssignmentAssessmentModule module;

  private final Provider<Context> contextProvider;

  public AssignmentAssessmentModule_FileCopierFactory(AssignmentAssessmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileCopier get() {
    // contextProvider is read on every get rather than once in the constructor, so each new
    // FileCopier receives whatever Context the provider returns at that moment.
    return fileCopier(module, contextProvider.get());
  }

  public static AssignmentAssessmentModule_FileCopierFactory create(AssignmentAssessmentModule module, Provider<Context> contextProvider) {
    return new AssignmentAssessmentModule_FileCopierFactory(module, contextProvider);
  }

  public static FileCopier fileCopier(AssignmentAssessmentModule instance, Context context) {
    // A null from the module's method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.fileCopier(context));
  }
}
