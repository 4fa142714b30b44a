/*
 * A single boolean flag; the Remote Config-backed toggle class implements it.
 */
package com.torleno.islearn.corecontent.domain

interface IEmptyListImageFeatureToggle {
    val isEnabled: Boolean
}
