package com.torleno.islearn.feature_events_impl.utils

/**
 * Reading this on a when statement turns it into an expression, so the compiler requires every
 * case.
 */
val <T : Any> T.exhaustive: T
    get() = this
