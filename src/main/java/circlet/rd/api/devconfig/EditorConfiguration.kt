/*
 * Pairs an editor type name with an optional version, null when none is given.
 */
package circlet.rd.api.devconfig

data class EditorConfiguration(
    val type: String,
    val version: EditorVersion? = null
)
