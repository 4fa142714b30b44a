package com.torleno.islearn.coreobjectbox.db.knowledgeBase

/**
 * An item of a knowledge base folder: a folder or a material, known by the server's uid.
 */
sealed interface DbContent {
    val uid: String
}
