/*
 * Remembers projects the server reports as missing, so later deletion checks for the same project
 * skip the API call.
 */
package circlet.projects

import circlet.client.api.ProjectIdentifier
import circlet.client.api.impl.projects
import circlet.platform.client.KCircletClient

public class DeletedProjectsCache {
    private val deletedProjects = mutableSetOf<ProjectIdentifier>()

    public suspend fun isProjectDeleted(client: KCircletClient, project: ProjectIdentifier): Boolean {
        if (project in deletedProjects) {
            return true
        }
        val projects = client.api.projects()
        val shouldNotExist = !projects.projectExists(project)
        // Only missing projects are cached, so an existing project is queried again on every call.
        if (shouldNotExist) {
            deletedProjects.add(project)
        }
        return shouldNotExist
    }
}
