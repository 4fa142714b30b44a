/*
 * Fills ReviewFragment's three injected fields from providers. create and the constructor only
 * keep the providers; each injectMembers call reads every provider once and assigns the values
 * through the static setters, which can also set one field on its own. The fields stay unset until
 * this runs, so the fragment calls its component's inject in onCreate before reading them.
 */
package ispring.islearn.feature_employee_appraisal_impl.ui.review;

import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.time.IDateProvider;
import com.torleno.islearn.coreutils.webview.IWebviewInitializer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewFragment_MembersInjector implements MembersInjector<ReviewFragment> {
  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  private final Provider<WebPageLoader> webPageLoaderProvider;

  private final Provider<IDateProvider> dateProvider;

  public ReviewFragment_MembersInjector(Provider<IWebviewInitializer> webviewInitializerProvider,
      Provider<WebPageLoader> webPageLoaderProvider, Provider<IDateProvider> dateProvider) {
    this.webviewInitializerProvider = webviewInitializerProvider;
    this.webPageLoaderProvider = webPageLoaderProvider;
    this.dateProvider = dateProvider;
  }

  public static MembersInjector<ReviewFragment> create(
      Provider<IWebviewInitializer> webviewInitializerProvider,
      Provider<WebPageLoader> webPageLoaderProvider, Provider<IDateProvider> dateProvider) {
    return new ReviewFragment_MembersInjector(webviewInitializerProvider, webPageLoaderProvider, dateProvider);
  }

  @Override
  public void injectMembers(ReviewFragment instance) {
    // Whether each get gives a new or a shared instance depends on how the type is bound; the
    // order of the three assignments does not matter.
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
    injectWebPageLoader(instance, webPageLoaderProvider.get());
    injectDateProvider(instance, dateProvider.get());
  }

  public static void injectWebviewInitializer(ReviewFragment instance,
      IWebviewInitializer webviewInitializer) {
    // The field is written directly, which is why the fragment declares it lateinit and not
    // private.
    instance.webviewInitializer = webviewInitializer;
  }

  public static void injectWebPageLoader(ReviewFragment instance, WebPageLoader webPageLoader) {
    instance.webPageLoader = webPageLoader;
  }

  public static void injectDateProvider(ReviewFragment instance, IDateProvider dateProvider) {
    instance.dateProvider = dateProvider;
  }
}
