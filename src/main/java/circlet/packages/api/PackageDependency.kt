package circlet.packages.api

interface PackageDependency {
    /**
     * Null when the dependency has no pinned version; commonDescription carries the same value.
     */
    fun getVersion(): String?
    fun commonDescription(): CommonDependencyDescription
    fun getReadableName(): String
}
