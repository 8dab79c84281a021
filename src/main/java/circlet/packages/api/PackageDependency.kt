/*
 * Contract for a dependency that yields its CommonDependencyDescription and a display name.
 */
package circlet.packages.api

interface PackageDependency {
    val version: String?
    fun commonDescription(): CommonDependencyDescription
    val readableName: String
}
