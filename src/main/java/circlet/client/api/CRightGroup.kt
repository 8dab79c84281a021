/*
 * Groups a list of rights under an optional title, with an integer priority.
 */
package circlet.client.api

data class CRightGroup(val title: String?, val priority: Int, val rights: List<CRight>)
