/*
 * Acts as a bound, no-argument Kotlin property reference to mThemeSetting, whose descriptor string
 * names its getter; get casts the stored receiver to ApplicationDICompanion and reads that
 * property.
 */
package com.torleno.islearn.di

import kotlin.jvm.internal.PropertyReference0Impl

internal class ApplicationDICompanionInit5(receiver: ApplicationDICompanion): PropertyReference0Impl(
    receiver,
    ApplicationDICompanion::class.java,
    "mThemeSetting",
    "getMThemeSetting()Lcom/torleno/islearn/settings/settings/ThemeSetting;",
    0
) {
  override fun get(): Any? = (receiver as ApplicationDICompanion).mThemeSetting
}
