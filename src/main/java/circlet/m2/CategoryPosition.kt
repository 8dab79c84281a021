/*
 * Immutable value pairing a category name with an integer position.
 */
package circlet.m2

data class CategoryPosition(val category: String, val position: Int)
