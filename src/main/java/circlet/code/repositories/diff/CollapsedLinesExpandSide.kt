/*
 * Selects which end of a collapsed range an expand step reveals, or all of it.
 */
package circlet.code.repositories.diff

enum class CollapsedLinesExpandSide {
    TOP, BOTTOM, ALL
}
