/*
 * Exposes a loading list of navigation bar projects and their removal by project id.
 */
package circlet.projects

import circlet.client.api.PR_Project
import circlet.platform.api.Ref
import runtime.reactive.LoadingProperty

interface NavBarProjectsVM {
    val projects: LoadingProperty<List<Ref<PR_Project>>>

    suspend fun remove(projectId: String)
}
