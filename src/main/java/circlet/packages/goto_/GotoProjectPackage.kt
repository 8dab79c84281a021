/*
 * Wraps a package found in a project repository as a go-to item that carries serializable details,
 * a ranking sub-score and a navigation target. The sub-score is copied from the details once, at
 * construction. The location is rebuilt on every read by resolving the project and repository
 * references.
 */
package circlet.packages.goto_

import circlet.client.api.Navigator
import circlet.client.api.packages.ProjectPackageRepository
import circlet.gotoEverything.GotoItemDetailsWithLocation
import circlet.gotoEverything.GotoItemSerializableDetails
import circlet.gotoEverything.GotoItemWithSubscore
import circlet.packages.api.goto_.GoToEverythingProjectPackageData
import circlet.platform.client.resolve
import runtime.routing.Location

public class GotoProjectPackage(
    override val key: String,
    public val projectRepository: ProjectPackageRepository,
    override val details: GoToEverythingProjectPackageData
) : GotoItemWithSubscore, GotoItemDetailsWithLocation, GotoItemSerializableDetails<GoToEverythingProjectPackageData> {
    override val subScore: Long = details.subScore

    override val location: Location
        get() {
            val p = projectRepository.project.resolve()
            val rep = projectRepository.repository.resolve()
            // The path runs from the project key through packages, the repository type and the
            // repository name, and ends with the package name from the details.
            return Navigator.p.project(p.key).packages().type(rep.type).repository(projectRepository.name).name(details.packageName)
        }
}
