package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackageVersionData
import circlet.client.api.packages.ProjectPackageRepository
import circlet.packages.api.ProjectPackages
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// This file is an excerpt: part 8 of a longer class. It holds the calls that
// fetch the favourite repositories and the latest packages through the API decorator.
// Members used here but declared in other parts of the class:
//   fun get__service(): ApiService
@Suppress("FunctionName")
internal class ProjectPackagesProxy(private val __decorator: ApiDecorator) : ProjectPackages {

    /**
     * Sends the project identifier and returns references to the repositories marked as favourite
     * in that project.
     */
    override suspend fun getFavoriteRepositories(project: ProjectIdentifier): List<Ref<ProjectPackageRepository>> {
        return __decorator.decorateApiCall {
            var payload: JsonObject = run {
                // JsonNodeFactory(false) keeps decimal values as parsed instead of normalising
                // them, so numbers reach the server as written.
                val nodeFactory = JsonNodeFactory(false)
                val rootNode = nodeFactory.objectNode()
                val contextBuilder =
                    JsonBuilderContext(
                        rootNode,
                        nodeFactory,
                        jsonTreeParser
                    )
                run {
                    val context = contextBuilder.putContext("project")
                    val _node_0 = context.factory.objectNode()
                    val entityBuilder =
                        JsonBuilderContext(
                            _node_0,
                            context.factory,
                            context.mapper
                        )
                    // The parameter type is non-null, so this let always runs; a null argument
                    // would still send an empty object under "project" rather than omit the key.
                    project?.let {
                        jsonify_ProjectIdentifier(it, entityBuilder, get__service().registry)
                    }
                    // The child node is attached only after it has been filled, so the payload
                    // never holds a half-built "project" entry.
                    context.nodeSetter(_node_0)
                }
                JsonObjectWrapper(rootNode)
            }
            // The method name string must match the server-side operation; makeCallNotNull means a
            // missing result is not returned as null to the caller.
            get__service().makeCallNotNull("ProjectPackages", "getFavoriteRepositories", payload, true, null, ProjectPackagesProxyGetFavoriteRepositoriesResultClosure1x1())
        }
    }

    /**
     * Returns one page of the latest package versions; batchInfo selects the page, so callers pass
     * the next batch's info to continue.
     */
    override suspend fun getLatestPackages(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        batchInfo: BatchInfo
    ): Batch<PackageVersionData> {
        return __decorator.decorateApiCall {
            var payload: JsonObject = run {
                val nodeFactory = JsonNodeFactory(false)
                val rootNode = nodeFactory.objectNode()
                val contextBuilder =
                    JsonBuilderContext(
                        rootNode,
                        nodeFactory,
                        jsonTreeParser
                    )
                run {
                    val context = contextBuilder.putContext("project")
                    val _node_0 = context.factory.objectNode()
                    val entityBuilder =
                        JsonBuilderContext(
                            _node_0,
                            context.factory,
                            context.mapper
                        )
                    project?.let {
                        jsonify_ProjectIdentifier(it, entityBuilder, get__service().registry)
                    }
                    context.nodeSetter(_node_0)
                }
                // The keys "project", "repository" and "batchInfo" are the argument names the
                // server reads, so renaming a parameter here must keep these strings unchanged.
                run {
                    val context = contextBuilder.putContext("repository")
                    val _node_0 = context.factory.objectNode()
                    val entityBuilder =
                        JsonBuilderContext(
                            _node_0,
                            context.factory,
                            context.mapper
                        )
                    repository?.let {
                        jsonify_PackageRepositoryIdentifier(
                            it,
                            entityBuilder,
                            get__service().registry
                        )
                    }
                    context.nodeSetter(_node_0)
                }
                run {
                    val context = contextBuilder.putContext("batchInfo")
                    val _node_0 = context.factory.objectNode()
                    val entityBuilder =
                        JsonBuilderContext(
                            _node_0,
                            context.factory,
                            context.mapper
                        )
                    // As with project, a non-null batchInfo is always serialised into its own
                    // object under "batchInfo".
                    batchInfo?.let {
                        jsonify_BatchInfo(it, entityBuilder, get__service().registry)
                    }
                    context.nodeSetter(_node_0)
                }
                JsonObjectWrapper(rootNode)
            }
            // The whole call runs inside decorateApiCall, so the decorator applies to both
            // building the payload and the request.
            get__service().makeCallNotNull("ProjectPackages", "getLatestPackages", payload, true, null, ProjectPackagesProxyGetLatestPackagesResultClosure1x1())
        }
    }
}
