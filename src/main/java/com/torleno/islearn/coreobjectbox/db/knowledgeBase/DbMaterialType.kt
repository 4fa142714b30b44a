/*
 * Material kinds stored in the database: article, link, document or UNKNOWN.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase

enum class DbMaterialType {
    ARTICLE,
    LINK,
    DOCUMENT,
    UNKNOWN
}
