/*
 * Supplies the RecaptchaType in use each time provide is called.
 */
package com.torleno.islearn.feature_account_api.domain.recaptcha

interface IRecaptchaTypeProvider {
    fun provide(): RecaptchaType
}
