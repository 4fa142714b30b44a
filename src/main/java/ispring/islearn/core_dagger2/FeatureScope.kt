package ispring.islearn.core_dagger2

import javax.inject.Scope

/**
 * Scope of a feature's Dagger component: one instance per component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope
