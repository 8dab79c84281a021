/*
 * Defines the kinds of change that a side-by-side line-range binding can carry.
 */
package circlet.code.repositories.diff.sideBySide

enum class BindingType {
    MODIFIED,
    FILTERED_MODIFIED,
    CONFLICT,
}
