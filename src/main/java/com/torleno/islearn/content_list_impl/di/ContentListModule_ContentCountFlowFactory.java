/*
 * Provides a Flow of ContentCount by handing the local content storage to
 * ContentListModule.contentCountFlow. The storage comes from a Provider and is fetched only when
 * get() runs, so constructing this factory does no storage lookup.
 */
package com.torleno.islearn.content_list_impl.di;

import com.torleno.islearn.corecontent.domain.content.ContentCount;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class ContentListModule_ContentCountFlowFactory implements Factory<Flow<ContentCount>> {
  private final ContentListModule module;

  /**
   * Read once per get() call. The factory itself keeps no storage instance between calls.
   */
  private final Provider<ILocalContentStorage> contentLocalStorageProvider;

  public ContentListModule_ContentCountFlowFactory(ContentListModule module,
      Provider<ILocalContentStorage> contentLocalStorageProvider) {
    this.module = module;
    this.contentLocalStorageProvider = contentLocalStorageProvider;
  }

  @Override
  public Flow<ContentCount> get() {
    return contentCountFlow(module, contentLocalStorageProvider.get());
  }

  public static ContentListModule_ContentCountFlowFactory create(ContentListModule module,
      Provider<ILocalContentStorage> contentLocalStorageProvider) {
    return new ContentListModule_ContentCountFlowFactory(module, contentLocalStorageProvider);
  }

  public static Flow<ContentCount> contentCountFlow(ContentListModule instance,
      ILocalContentStorage contentLocalStorage) {
    // Rejects a null Flow with a NullPointerException, so a null never reaches the injection site
    // through this method.
    return Preconditions.checkNotNullFromProvides(instance.contentCountFlow(contentLocalStorage));
  }
}
