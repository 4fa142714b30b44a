/*
 * Builds GetSupportEmailUseCase instances from three providers. get() pulls a feedback email
 * provider, a user provider and a Context, then passes them to newInstance() in that order.
 * Nothing is cached, so each get() makes a new use case and calls all three providers again.
 */
package com.torleno.islearn.feature_onboarding_impl.domain;

import android.content.Context;

import com.torleno.islearn.feature_account_api.domain.account.IAccountFeedbackEmailProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GetSupportEmailUseCase_Factory implements Factory<GetSupportEmailUseCase> {
    // These are kept as providers rather than values, so nothing is looked up until get() runs.
    private final Provider<IAccountFeedbackEmailProvider> feedbackEmailProvider;
    private final Provider<IUserProvider> userProvider;
    private final Provider<Context> contextProvider;

    public GetSupportEmailUseCase_Factory(Provider<IAccountFeedbackEmailProvider> feedbackEmailProvider,
                                          Provider<IUserProvider> userProvider, Provider<Context> contextProvider) {
        this.feedbackEmailProvider = feedbackEmailProvider;
        this.userProvider = userProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public GetSupportEmailUseCase get() {
        return newInstance(feedbackEmailProvider.get(), userProvider.get(), contextProvider.get());
    }

    // The component's initialize() calls this. It only stores the providers and calls none of
    // them.
    public static GetSupportEmailUseCase_Factory create(Provider<IAccountFeedbackEmailProvider> feedbackEmailProvider,
                                                        Provider<IUserProvider> userProvider, Provider<Context> contextProvider) {
        return new GetSupportEmailUseCase_Factory(feedbackEmailProvider, userProvider, contextProvider);
    }

    // Builds the use case directly from values that are already resolved, without going through
    // any provider.
    public static GetSupportEmailUseCase newInstance(IAccountFeedbackEmailProvider accountFeedbackEmailProvider,
                                                     IUserProvider userProvider, Context applicationContext) {
        return new GetSupportEmailUseCase(accountFeedbackEmailProvider, userProvider, applicationContext);
    }
}
