/*
 * Holds an event identifier together with an integer count as a plain data value.
 */
package circlet.platform

data class DevToolEvent(
    val id: String,
    val count: Int
)
