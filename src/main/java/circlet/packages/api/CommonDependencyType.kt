/*
 * Dependency types keyed by lowercase string names; parse matches exactly and case-sensitively,
 * returning null for unknown names.
 */
package circlet.packages.api

enum class CommonDependencyType(val stringName: String) {
    Maven("maven"), Npm("npm"), NuGet("nuget"), Docker("docker"), Helm("helm");

    override fun toString(): String = stringName

    companion object {
        fun parse(name: String): CommonDependencyType?  = values().firstOrNull { it.stringName == name }
    }
}
