/*
 * Supplies an IContentListController to Dagger by asking the held ContentListApiModule for one on
 * each get() call.
 */
package com.torleno.islearn.content_list_impl.di;

import com.torleno.islearn.feature_content_list_api.IContentListController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentListApiModule_GetContentListControllerFactory implements Factory<IContentListController> {
  private final ContentListApiModule module;

  /**
   * The module is stored as given, so a null module only fails later, when get() calls through it.
   */
  public ContentListApiModule_GetContentListControllerFactory(ContentListApiModule module) {
    this.module = module;
  }

  @Override
  public IContentListController get() {
    return getContentListController(module);
  }

  public static ContentListApiModule_GetContentListControllerFactory create(
      ContentListApiModule module) {
    return new ContentListApiModule_GetContentListControllerFactory(module);
  }

  public static IContentListController getContentListController(ContentListApiModule instance) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.getContentListController());
  }
}
