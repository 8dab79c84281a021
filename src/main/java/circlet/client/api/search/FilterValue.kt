/*
 * Common contract for filter values that can report being empty.
 */
package circlet.client.api.search

interface FilterValue {
    val isEmpty: Boolean
}
