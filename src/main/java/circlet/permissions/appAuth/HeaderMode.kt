/*
 * Enumerates the header display variants: none, compact or full.
 */
package circlet.permissions.appAuth

enum class HeaderMode {
    NoHeader, Compact, Full
}
