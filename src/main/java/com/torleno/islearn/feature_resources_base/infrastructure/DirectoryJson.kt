/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.torleno.islearn.feature_resources_base.infrastructure

class DirectoryJson()
