/*
 * Pairs a field name with the selection applied to its value.
 */
package circlet.platform.api.httpApi

data class HA_PartialEntry(val name: String, val childPartial: HA_Partial)
