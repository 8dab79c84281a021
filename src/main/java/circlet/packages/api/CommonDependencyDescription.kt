/*
 * Identifies one dependency; toString gives type:namespace:name:version, printing a null version
 * as "null".
 */
package circlet.packages.api

data class CommonDependencyDescription(
    val type: CommonDependencyType,
    val namespace: String,
    val name: String,
    val version: String?
) {
    override fun toString(): String = "$type:$namespace:$name:$version"
}
