/*
 * Scopes a worker query as a URL parameter: organization only, or one project.
 */
package circlet.pipelines.api

import circlet.client.api.ProjectIdentifier
import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class WorkerScopeFilter {
    /**
     * Appears as the constant org in the URL.
     */
    @HttpApiUrlParam.Const("org")
    object OrganizationOnly : WorkerScopeFilter()

    @HttpApiUrlParam.Var
    data class Project(val project: ProjectIdentifier) : WorkerScopeFilter()
}
