/*
 * Enumerates the kinds of fragment a side-by-side diff can hold.
 */
package circlet.client.api

enum class SideBySideDiffFragmentType {
    UNCHANGED,
    MODIFIED,
    FILTERED,
    CONFLICT
}
