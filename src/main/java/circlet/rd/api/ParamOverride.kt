/*
 * A parameter given as a string key with its string value.
 */
package circlet.rd.api

data class ParamOverride(
    val key: String,
    val value: String
)
