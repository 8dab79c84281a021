/*
 * Names a workspace in one of three ways, each annotated for use as a URL parameter.
 */
package circlet.rd.api

import circlet.client.api.ProjectIdentifier
import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class WorkspaceIdentifier {
    /**
     * Only this variant sets prefixRequired to false; the other two keep the annotation's default.
     */
    @HttpApiUrlParam.Var(prefixRequired = false)
    data class Id(val id: String) : WorkspaceIdentifier()

    @HttpApiUrlParam.Var
    data class ByProject(val project: ProjectIdentifier, val number: Int) : WorkspaceIdentifier()

    @HttpApiUrlParam.Var
    data class ExternalId(val externalId: String) : WorkspaceIdentifier()
}
