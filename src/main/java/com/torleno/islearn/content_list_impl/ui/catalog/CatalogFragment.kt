package com.torleno.islearn.content_list_impl.ui.catalog

import com.torleno.islearn.content_list_impl.ui.ContentListFragment
import com.torleno.islearn.content_list_impl.ui.CoursesListFragment

/**
 * The courses of the catalog: its categories at the root, a category's items in it. On the root's
 * courses tab its parent is the tab pager's host, which holds the list's view model.
 */
class CatalogFragment : CoursesListFragment()
