/*
 * Builds LearnQuestionsAnswersApi objects for Dagger from three providers: user, network state and
 * analytics logger. The constructor only stores the providers. Each get() pulls one value from
 * every provider and passes them to newInstance, which calls the constructor directly. Nothing is
 * cached here, so whether instances are shared depends only on how the supplied providers are
 * scoped.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnQuestionsAnswersApi_Factory
implements Factory<LearnQuestionsAnswersApi> {
    private final Provider<IUserProvider> userProvider;
    private final Provider<INetworkStateProvider> networkStateProvider;
    private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

    public LearnQuestionsAnswersApi_Factory(Provider<IUserProvider> provider, Provider<INetworkStateProvider> provider2, Provider<IAnalyticsLogger> provider3) {
        this.userProvider = provider;
        this.networkStateProvider = provider2;
        this.analyticsLoggerProvider = provider3;
    }

    @Override
    public LearnQuestionsAnswersApi get() {
        // Resolves all three providers again on every call and builds a new object. The argument
        // order must match the LearnQuestionsAnswersApi constructor, or values of the wrong type
        // would fail to compile.
        return LearnQuestionsAnswersApi_Factory.newInstance(this.userProvider.get(), this.networkStateProvider.get(), this.analyticsLoggerProvider.get());
    }

    public static LearnQuestionsAnswersApi_Factory create(Provider<IUserProvider> provider, Provider<INetworkStateProvider> provider2, Provider<IAnalyticsLogger> provider3) {
        return new LearnQuestionsAnswersApi_Factory(provider, provider2, provider3);
    }

    public static LearnQuestionsAnswersApi newInstance(IUserProvider iUserProvider, INetworkStateProvider iNetworkStateProvider, IAnalyticsLogger iAnalyticsLogger) {
        return new LearnQuestionsAnswersApi(iUserProvider, iNetworkStateProvider, iAnalyticsLogger);
    }
}
