/*
 * Supplies the IErrorPresenter by calling toastErrorPresenter on the LearningPathModule held here
 * with an Android Context and an IThreeTenDateProvider. Both come from Providers on each get(),
 * Context first and then the date provider, in argument order.
 */
package com.torleno.islearn.feature_info_learning_path.di;

import android.content.Context;

import com.torleno.islearn.corecontent.domain.IErrorPresenter;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearningPathModule_ToastErrorPresenterFactory implements Factory<IErrorPresenter> {
  private final LearningPathModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IThreeTenDateProvider> dateProvider;

  public LearningPathModule_ToastErrorPresenterFactory(LearningPathModule module,
      Provider<Context> contextProvider, Provider<IThreeTenDateProvider> dateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public IErrorPresenter get() {
    // If contextProvider.get() throws, the date provider is never asked and the module is not
    // called.
    return toastErrorPresenter(module, contextProvider.get(), dateProvider.get());
  }

  public static LearningPathModule_ToastErrorPresenterFactory create(LearningPathModule module,
      Provider<Context> contextProvider, Provider<IThreeTenDateProvider> dateProvider) {
    return new LearningPathModule_ToastErrorPresenterFactory(module, contextProvider, dateProvider);
  }

  public static IErrorPresenter toastErrorPresenter(LearningPathModule instance, Context context,
      IThreeTenDateProvider dateProvider) {
    // A null from the module method throws NullPointerException; callers only ever see the
    // IErrorPresenter interface, not the concrete presenter type.
    return Preconditions.checkNotNullFromProvides(instance.toastErrorPresenter(context, dateProvider));
  }
}
