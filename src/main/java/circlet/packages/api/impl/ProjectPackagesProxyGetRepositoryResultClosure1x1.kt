/*
 * Parses a repository response into a Ref to ProjectPackageRepository that may be null, leaving
 * all JSON reading and context use to parse_RefNullable_ProjectPackageRepository.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class ProjectPackagesProxyGetRepositoryResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<ProjectPackageRepository>? {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): Ref<ProjectPackageRepository>? {
        return parse_RefNullable_ProjectPackageRepository(json, ctx)
    }
}
