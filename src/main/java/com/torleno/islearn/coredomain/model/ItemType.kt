/*
 * Lists item kinds; UNDEFINED sits beside CONTENT, CHAPTER and ATTACHMENT.
 */
package com.torleno.islearn.coredomain.model

enum class ItemType {
    UNDEFINED,
    CONTENT,
    CHAPTER,
    ATTACHMENT
}
