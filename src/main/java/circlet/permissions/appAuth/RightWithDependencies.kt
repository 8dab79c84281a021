package circlet.permissions.appAuth

import circlet.client.api.RightDTO
import libraries.coroutines.extra.Lifetime

/**
 * A right of an application's authorization, linked to the rights it depends on and to those
 * that depend on it.
 */
class RightWithDependencies(val lifetime: Lifetime, val right: RightDTO) {
    private val dependencyList = mutableListOf<RightWithDependencies>()
    private val dependentList = mutableListOf<RightWithDependencies>()

    /**
     * Returns the backing list itself, so later additions show through.
     */
    val dependencies: List<RightWithDependencies> get() = dependencyList

    val dependent: List<RightWithDependencies> get() = dependentList

    /**
     * Links only this side; the matching addDependent on the other right is not done here.
     */
    fun addDependency(right: RightWithDependencies) {
        dependencyList.add(right)
    }

    fun addDependent(right: RightWithDependencies) {
        dependentList.add(right)
    }
}
