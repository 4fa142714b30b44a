/*
 * Supplies UIContentListItemMapper instances for Dagger. On each get(), the two stored providers
 * are asked for a DefaultThumbnailHelper and a StringPreparer, and newInstance hands the pair to
 * the mapper's constructor. No state is kept beyond the providers themselves, so every get()
 * returns a new mapper.
 */
package com.torleno.islearn.content_list_impl.presentation;

import com.torleno.islearn.corecontentui.ui.utils.DefaultThumbnailHelper;
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UIContentListItemMapper_Factory implements Factory<UIContentListItemMapper> {
  private final Provider<DefaultThumbnailHelper> thumbnailHelperProvider;

  private final Provider<StringPreparer> stringPreparerProvider;

  public UIContentListItemMapper_Factory(Provider<DefaultThumbnailHelper> thumbnailHelperProvider,
      Provider<StringPreparer> stringPreparerProvider) {
    this.thumbnailHelperProvider = thumbnailHelperProvider;
    this.stringPreparerProvider = stringPreparerProvider;
  }

  @Override
  public UIContentListItemMapper get() {
    return newInstance(thumbnailHelperProvider.get(), stringPreparerProvider.get());
  }

  /**
   * Static entry point that wraps the two providers. Their order, thumbnail helper then string
   * preparer, must match the constructor call in newInstance.
   */
  public static UIContentListItemMapper_Factory create(
      Provider<DefaultThumbnailHelper> thumbnailHelperProvider,
      Provider<StringPreparer> stringPreparerProvider) {
    return new UIContentListItemMapper_Factory(thumbnailHelperProvider, stringPreparerProvider);
  }

  public static UIContentListItemMapper newInstance(DefaultThumbnailHelper thumbnailHelper,
      StringPreparer stringPreparer) {
    return new UIContentListItemMapper(thumbnailHelper, stringPreparer);
  }
}
