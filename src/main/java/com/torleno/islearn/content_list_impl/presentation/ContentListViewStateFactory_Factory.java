/*
 * Supplies ContentListViewStateFactory, which needs an Android Context and an
 * IThreeTenDateProvider. Both are resolved only inside get, once per call, and a new
 * ContentListViewStateFactory is built each time.
 */
package com.torleno.islearn.content_list_impl.presentation;

import android.content.Context;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentListViewStateFactory_Factory implements Factory<ContentListViewStateFactory> {
  /**
   * The binding decides which Context is supplied, not this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IThreeTenDateProvider> dateProvider;

  public ContentListViewStateFactory_Factory(Provider<Context> contextProvider,
      Provider<IThreeTenDateProvider> dateProvider) {
    this.contextProvider = contextProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public ContentListViewStateFactory get() {
    // Context goes first and the date provider second, matching the constructor.
    return newInstance(contextProvider.get(), dateProvider.get());
  }

  public static ContentListViewStateFactory_Factory create(Provider<Context> contextProvider,
      Provider<IThreeTenDateProvider> dateProvider) {
    return new ContentListViewStateFactory_Factory(contextProvider, dateProvider);
  }

  public static ContentListViewStateFactory newInstance(Context context,
      IThreeTenDateProvider dateProvider) {
    return new ContentListViewStateFactory(context, dateProvider);
  }
}
