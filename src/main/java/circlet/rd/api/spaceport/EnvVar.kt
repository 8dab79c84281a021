/*
 * One environment variable: a key and value, tagged with an EnvVarType.
 */
package circlet.rd.api.spaceport

data class EnvVar(val type: EnvVarType, val key: String, val value: String)
