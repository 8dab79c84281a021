/*
 * Pairs a project with its serializable go-to data under a key, and exposes a navigation location
 * built from the project's key.
 */
package circlet.advancedSearch

import circlet.client.api.GoToEverythingItemProjectData
import circlet.client.api.Navigator
import circlet.client.api.PR_Project
import circlet.client.api.ProjectKey
import circlet.client.api.ProjectLocation
import circlet.gotoEverything.GotoItemDetailsWithLocation
import circlet.gotoEverything.GotoItemSerializableDetails

class GotoProject(override val key: String, val project: PR_Project, override val details: GoToEverythingItemProjectData) :
    GotoItemDetailsWithLocation, GotoItemSerializableDetails<GoToEverythingItemProjectData> {

    val projectKey: ProjectKey = project.key

    /**
     * Computed once at construction, so later changes to project do not update it.
     */
    override val location: ProjectLocation = Navigator.p.project(projectKey)
}
