/*
 * Exposes one mutable flag that switches reviews on or off.
 */
package com.torleno.islearn.feature_reviews_api.domain

interface IReviewsSettings {
    var isEnabled: Boolean
}
