/*
 * Converts a JSON element into a Ref to a ProjectPackageRepository by passing the JSON and the
 * call context to a shared parser.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class ProjectPackagesProxyAttachRepositoryToProjectResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<ProjectPackageRepository> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Ref<ProjectPackageRepository> {
        // The parser's result is returned without any further checks.
        return parse_Ref_ProjectPackageRepository(json, context)
    }
}
