/*
 * Turns a JSON element into a list of Refs to ProjectPackageRepository by passing the JSON and the
 * call context to a list parser.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class ProjectPackagesProxyGetFavoriteRepositoriesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<ProjectPackageRepository>> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): List<Ref<ProjectPackageRepository>> {
        // The list comes from the same parser used for other repository lists and is returned
        // unchanged.
        return parse_List_Ref_ProjectPackageRepository(json, context)
    }
}
