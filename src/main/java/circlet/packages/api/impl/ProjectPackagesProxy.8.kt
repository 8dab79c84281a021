package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackagesPublishing
import circlet.client.api.packages.ProjectPackageRepository
import circlet.packages.api.ProjectPackages
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.jsonObjectNode

/**
 * Every call runs inside the decorator, which supplies __service and wraps the request.
 */
internal class ProjectPackagesProxy(
    private val __decorator: ApiDecorator
) : ProjectPackages {
    override suspend fun findRepositories(project: ProjectIdentifier, type: String?, query: String?): List<Ref<ProjectPackageRepository>> {
        val result = __decorator.decorateApiCall {
            val _payload = jsonObjectNode {
                "project".putValue {
                    value {
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                // A null type is left out of the payload entirely rather than sent as a JSON null,
                // so the server sees the field as absent.
                type?.let { type ->
                    put("type", type)
                }
                // Same rule as type: a null query omits the key, so no text filter is sent.
                query?.let { query ->
                    put("query", query)
                }
            }
            // The call is made by service and method name, "ProjectPackages"/"findRepositories";
            // these strings must match the server side or the call fails.
            __service.makeCallNotNull(
                "ProjectPackages",
                "findRepositories",
                _payload,
                true,
                parser = ProjectPackagesProxyFindRepositoriesResultClosure1x1()
            )
        }
        return result
    }
    override suspend fun getConnectionPublishing(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, connectionId: String, batchInfo: BatchInfo): Batch<PackagesPublishing> {
        val result = __decorator.decorateApiCall {
            val _payload = jsonObjectNode {
                "project".putValue {
                    value {
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                "repository".putValue {
                    value {
                        jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                    }
                }
                put("connectionId", connectionId)
                "batchInfo".putValue {
                    value {
                        jsonify_BatchInfo(batchInfo, this, __service.registry)
                    }
                }
            }
            // makeCallNotNull expects a non-null reply; the closure parses it into a Batch of
            // PackagesPublishing.
            __service.makeCallNotNull(
                "ProjectPackages",
                "getConnectionPublishing",
                _payload,
                true,
                parser = ProjectPackagesProxyGetConnectionPublishingResultClosure1x1()
            )
        }
        return result
    }
}
