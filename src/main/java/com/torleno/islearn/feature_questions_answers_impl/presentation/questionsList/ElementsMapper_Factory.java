/*
 * Produces ElementsMapper objects for Dagger from a coroutine context source, an image loader, the
 * terms-of-use feature toggle and a text-view internal link handler. The providers stay unresolved
 * until get(), which reads each one once and passes the results to newInstance. newInstance can
 * also build a mapper from objects the caller already has.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList;

import com.torleno.islearn.coreui.ui.view.IImageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler;
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseFeatureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElementsMapper_Factory implements Factory<ElementsMapper> {
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IImageLoader> imageLoaderProvider;

  private final Provider<ITermsOfUseFeatureToggle> termsOfUseFeatureToggleProvider;

  private final Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider;

  public ElementsMapper_Factory(Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IImageLoader> imageLoaderProvider,
      Provider<ITermsOfUseFeatureToggle> termsOfUseFeatureToggleProvider,
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    // Only assigns the fields; a null provider is not rejected here and would fail later with a
    // NullPointerException inside get().
    this.coroutineContextProvider = coroutineContextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.termsOfUseFeatureToggleProvider = termsOfUseFeatureToggleProvider;
    this.internalLinkHandlerProvider = internalLinkHandlerProvider;
  }

  @Override
  public ElementsMapper get() {
    // Providers are resolved in constructor parameter order: coroutine context, image loader,
    // toggle, then link handler. An exception from any provider propagates out of get(), and no
    // mapper is created.
    return newInstance(coroutineContextProvider.get(), imageLoaderProvider.get(), termsOfUseFeatureToggleProvider.get(), internalLinkHandlerProvider.get());
  }

  public static ElementsMapper_Factory create(
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IImageLoader> imageLoaderProvider,
      Provider<ITermsOfUseFeatureToggle> termsOfUseFeatureToggleProvider,
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    return new ElementsMapper_Factory(coroutineContextProvider, imageLoaderProvider, termsOfUseFeatureToggleProvider, internalLinkHandlerProvider);
  }

  /**
   * Shared by get() and direct callers, so both paths construct the mapper with the same argument
   * order.
   */
  public static ElementsMapper newInstance(CoroutineContextProvider coroutineContextProvider,
      IImageLoader imageLoader, ITermsOfUseFeatureToggle termsOfUseFeatureToggle,
      ITextViewInternalLinkHandler internalLinkHandler) {
    return new ElementsMapper(coroutineContextProvider, imageLoader, termsOfUseFeatureToggle, internalLinkHandler);
  }
}
