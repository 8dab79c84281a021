/*
 * One saved queue entry, flagged when the server refused it.
 */
package circlet.platform.client.modifications

data class PersistedModification<T>(val entry: T, val failed: Boolean)
