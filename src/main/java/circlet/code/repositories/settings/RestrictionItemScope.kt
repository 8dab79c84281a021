/*
 * Selects which wording Everyone shows: all committers or everyone.
 */
package circlet.code.repositories.settings

enum class RestrictionItemScope {
    COMMITTERS,
    EVERYONE
}
