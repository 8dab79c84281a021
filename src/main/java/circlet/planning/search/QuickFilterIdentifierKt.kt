/*
 * Derives a string key from a view: the constant name for predefined views and the id for saved
 * ones.
 */
@file:JvmName("QuickFilterIdentifierKt")

package circlet.planning.search

val UpdatedIssueViewIn.key: String
    get() = when (this) {
        is UpdatedIssueViewIn.Predefined -> quickFilter.name
        is UpdatedIssueViewIn.Saved -> id
    }
