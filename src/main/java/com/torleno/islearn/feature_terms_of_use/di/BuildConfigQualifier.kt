/*
 * Dagger qualifier that tells apart values injected from the build configuration. Each Const entry
 * names one flag, so each flag gets its own binding.
 */
package com.torleno.islearn.feature_terms_of_use.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Коннекторы зависимости для BuildConfig окружения.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class BuildConfigQualifier(val const: Const) {

    enum class Const {
        IS_TERMS_OF_USE_ENABLED
    }
}
