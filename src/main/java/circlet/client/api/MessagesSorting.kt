/*
 * Lists the two orders in which messages can be sorted.
 */
package circlet.client.api

enum class MessagesSorting {
    FromOldestToNewest,
    FromNewestToOldest
}
