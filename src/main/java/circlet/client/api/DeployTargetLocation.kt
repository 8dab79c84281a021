/*
 * Builds routing locations beneath a deploy target's path, for tabs and for deployments.
 */
package circlet.client.api

import runtime.routing.Location

public class DeployTargetLocation(location: String) : Location(location) {

    fun tab(path: String): Location = Location(append(path))

    /**
     * Prefixes the id with deployment/ before appending it to this location.
     */
    fun deployment(id: String): DeploymentLocation = DeploymentLocation(append("deployment/" + id))

    companion object {

        const val SELECTED_TARGET = "selected-target"
    }
}
