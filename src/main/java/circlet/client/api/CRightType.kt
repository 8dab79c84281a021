/*
 * Pairs a right type's code string with its display title.
 */
package circlet.client.api

data class CRightType(val typeCode: String, val title: String)
