/*
 * Builds EmployeeAppraisalGateway for Dagger from four providers. The constructor and create only
 * keep the providers, and nothing is read from them until get. get takes one value from each and
 * passes them through newInstance to the gateway's constructor, so every call to get returns a new
 * gateway.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.gateway;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeAppraisalGateway_Factory implements Factory<EmployeeAppraisalGateway> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public EmployeeAppraisalGateway_Factory(Provider<IUserProvider> userProvider, Provider<INetworkStateProvider> networkStateProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.userProvider = userProvider;
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public EmployeeAppraisalGateway get() {
    // The arguments follow the constructor's order: user, network state, analytics logger,
    // coroutine context.
    return newInstance(userProvider.get(), networkStateProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Same as the constructor; no provider is called here.
   */
  public static EmployeeAppraisalGateway_Factory create(Provider<IUserProvider> userProvider, Provider<INetworkStateProvider> networkStateProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new EmployeeAppraisalGateway_Factory(userProvider, networkStateProvider, analyticsLoggerProvider, coroutineContextProvider);
  }

  /**
   * Lets a caller that already holds the four values build the gateway without providers.
   */
  public static EmployeeAppraisalGateway newInstance(IUserProvider userProvider, INetworkStateProvider networkStateProvider, IAnalyticsLogger analyticsLogger, CoroutineContextProvider coroutineContextProvider) {
    return new EmployeeAppraisalGateway(userProvider, networkStateProvider, analyticsLogger, coroutineContextProvider);
  }
}
