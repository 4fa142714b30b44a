/*
 * Builds RefreshContentListenerProxy objects backed by an analytics logger. create stores the
 * logger provider in a new factory. Each get() resolves the logger and passes it to newInstance,
 * which constructs the proxy. No instance is kept, so each get() returns a new proxy.
 */
package com.torleno.islearn.proxy;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Реализация Dagger фабрики.
 */
public final class RefreshContentListenerProxy_Factory implements Factory<RefreshContentListenerProxy> {

    private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

    public RefreshContentListenerProxy_Factory(Provider<IAnalyticsLogger> analyticsLoggerProvider) {
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    @Override
    public RefreshContentListenerProxy get() {
        return newInstance(analyticsLoggerProvider.get());
    }

    public static RefreshContentListenerProxy_Factory create(Provider<IAnalyticsLogger> analyticsLoggerProvider) {
        return new RefreshContentListenerProxy_Factory(analyticsLoggerProvider);
    }

    public static RefreshContentListenerProxy newInstance(IAnalyticsLogger analyticsLogger) {
        return new RefreshContentListenerProxy(analyticsLogger);
    }
}
