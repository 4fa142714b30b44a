/*
 * Builds LearningPathViewStateProvider objects for Dagger from an Android Context and a
 * GetDownloadedChildCountReportUseCase, each taken from its own provider. The constructor stores
 * both providers. get() resolves them at call time and passes the results to newInstance, so every
 * call returns a new view state provider. create is the static way to wrap the providers, and
 * newInstance constructs directly from ready values.
 */
package com.torleno.islearn.feature_info_learning_path.presentation;

import android.content.Context;

import com.torleno.islearn.corecontent.domain.downloads.GetDownloadedChildCountReportUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningPathViewStateProvider_Factory implements Factory<LearningPathViewStateProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<GetDownloadedChildCountReportUseCase> getDownloadedChildCountReportUseCaseProvider;

  public LearningPathViewStateProvider_Factory(Provider<Context> contextProvider,
      Provider<GetDownloadedChildCountReportUseCase> getDownloadedChildCountReportUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getDownloadedChildCountReportUseCaseProvider = getDownloadedChildCountReportUseCaseProvider;
  }

  @Override
  public LearningPathViewStateProvider get() {
    // Context comes first and the use case second, matching the newInstance parameters. Both
    // providers are queried on each call.
    return newInstance(contextProvider.get(), getDownloadedChildCountReportUseCaseProvider.get());
  }

  public static LearningPathViewStateProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<GetDownloadedChildCountReportUseCase> getDownloadedChildCountReportUseCaseProvider) {
    return new LearningPathViewStateProvider_Factory(contextProvider, getDownloadedChildCountReportUseCaseProvider);
  }

  public static LearningPathViewStateProvider newInstance(Context context,
      GetDownloadedChildCountReportUseCase getDownloadedChildCountReportUseCase) {
    return new LearningPathViewStateProvider(context, getDownloadedChildCountReportUseCase);
  }
}
