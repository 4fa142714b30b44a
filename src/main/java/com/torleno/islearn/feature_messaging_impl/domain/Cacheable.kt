package com.torleno.islearn.feature_messaging_impl.domain

import javax.inject.Qualifier

/**
 * Marks the chat repository read through the in-memory cache (RepositoryCacheDecorator).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Cacheable
