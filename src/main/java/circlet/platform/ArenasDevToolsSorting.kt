/*
 * Supplies one DevToolsSorting option, SUBS, in its own enum apart from the default options.
 */
package circlet.platform

enum class ArenasDevToolsSorting : DevToolsSorting {
    SUBS
}
