/*
 * Immutable pair of counts, total and completed, compared by value as a data class; neither count
 * is range-checked.
 */
package circlet.todo

data class TodoEditorProgress(val total: Int, val completed: Int)
