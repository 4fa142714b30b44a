/*
 * Lists the search tabs; TabsAdapter maps each value to a page fragment and a title.
 */
package com.torleno.islearn.search.presentation

enum class SearchTab { CATALOG, COURSES, KNOWLEDGE_BASE }
