/*
 * Supplies the three default DevToolsSorting options: by name, by size and by diff.
 */
package circlet.platform

enum class DefaultDevToolsSorting : DevToolsSorting {
    NAME, SIZE, DIFF
}
