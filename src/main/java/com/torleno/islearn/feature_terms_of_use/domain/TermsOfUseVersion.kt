/*
 * Known terms versions. actual is always the last declared entry, so an entry added at the end
 * becomes the version users must accept.
 */
package com.torleno.islearn.feature_terms_of_use.domain

enum class TermsOfUseVersion(val number: Int) {
    V_0(0),
    V_1(1);

    companion object {
        val actual: TermsOfUseVersion
            get() = values().last()
    }
}
