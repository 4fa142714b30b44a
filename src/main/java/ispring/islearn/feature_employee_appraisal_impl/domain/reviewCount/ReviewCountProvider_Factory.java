/*
 * Dagger factory for ReviewCountProvider. It holds providers for the count producer, the user
 * provider and the foreground flow, and passes them to the constructor in that order.
 */
package ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class ReviewCountProvider_Factory implements Factory<ReviewCountProvider> {
  private final Provider<ReviewCountProducer> producerProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<Flow<Boolean>> foregroundFlowProvider;

  public ReviewCountProvider_Factory(Provider<ReviewCountProducer> producerProvider, Provider<IUserProvider> userProvider, Provider<Flow<Boolean>> foregroundFlowProvider) {
    this.producerProvider = producerProvider;
    this.userProvider = userProvider;
    this.foregroundFlowProvider = foregroundFlowProvider;
  }

  @Override
  public ReviewCountProvider get() {
    // Each get reads all three providers and builds a new ReviewCountProvider, whose count flow is
    // set up in its constructor from the values given here.
    return newInstance(producerProvider.get(), userProvider.get(), foregroundFlowProvider.get());
  }

  /**
   * Wraps the providers without reading them; get does the reading.
   */
  public static ReviewCountProvider_Factory create(Provider<ReviewCountProducer> producerProvider, Provider<IUserProvider> userProvider, Provider<Flow<Boolean>> foregroundFlowProvider) {
    return new ReviewCountProvider_Factory(producerProvider, userProvider, foregroundFlowProvider);
  }

  public static ReviewCountProvider newInstance(ReviewCountProducer producer, IUserProvider userProvider, Flow<Boolean> foregroundFlow) {
    return new ReviewCountProvider(producer, userProvider, foregroundFlow);
  }
}
