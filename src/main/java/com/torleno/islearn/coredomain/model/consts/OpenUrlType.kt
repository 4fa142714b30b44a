package com.torleno.islearn.coredomain.model.consts

/**
 * How a link met inside content is opened.
 */
enum class OpenUrlType {
    LINK_CONTENT,
    NON_LOCAL_URL,
    BROWSER,
    ATTACH
}
