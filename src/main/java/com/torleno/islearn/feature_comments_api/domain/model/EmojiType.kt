/*
 * Lists the reaction emoji kinds, each tied to a fixed lowercase string id.
 */
package com.torleno.islearn.feature_comments_api.domain.model

enum class EmojiType(val id: String) {
    HEART("heart"),
    CLAPS("claps"),
    LAUGH("laugh"),
    CRY("cry"),
    ANGRY("angry"),
}
