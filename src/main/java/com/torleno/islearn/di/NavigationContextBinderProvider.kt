/*
 * Returns ApplicationDICompanion.mNavigator as an Alligator NavigationContextBinder when invoked.
 */
package com.torleno.islearn.di

import me.aartikov.alligator.NavigationContextBinder

object NavigationContextBinderProvider : () -> NavigationContextBinder {
    override fun invoke(): NavigationContextBinder = ApplicationDICompanion.mNavigator
}
