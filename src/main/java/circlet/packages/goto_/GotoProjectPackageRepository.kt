/*
 * Wraps a project package repository as a go-to item with two navigation targets. Each call
 * resolves the project and repository references again. The primary location opens the repository
 * under the project's packages, and the secondary one leads to editing it.
 */
package circlet.packages.goto_

import circlet.client.api.Navigator
import circlet.client.api.packages.ProjectPackageRepository
import circlet.gotoEverything.GotoItemDetailsWithLocation
import circlet.platform.client.resolve
import runtime.routing.Location

public class GotoProjectPackageRepository(
    public val projectRepository: ProjectPackageRepository
) : GotoItemDetailsWithLocation {
    override val location: Location
        get() {
            val p = projectRepository.project.resolve()
            val repo = projectRepository.repository.resolve()
            return Navigator.p.project(p.key).packages().type(repo.type).repository(projectRepository.name)
        }

    /**
     * Uses the resolved repository's type together with the project-level repository name.
     */
    public fun getSecondaryLocation(): Location {
        val p = projectRepository.project.resolve()
        val repo = projectRepository.repository.resolve()
        return Navigator.p
            .project(p.key)
            .editPackagesRepo(repo.type, projectRepository.name)
    }
}
