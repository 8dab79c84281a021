package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackageRepositoryStats
import circlet.client.api.packages.PackageType
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Suspending lookups for repository statistics, repository URL and package types.
// Each one builds a JSON payload from its identifiers and forwards the call through
// the API decorator.
internal class ProjectPackagesProxy : ProjectPackages {


    private val __decorator: ApiDecorator


    override suspend fun getRepositoryStats(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier
    ): PackageRepositoryStats {
        // The lambda is handed to the decorator, which decides when the call actually runs; the
        // JSON payload is built inside it so each run starts from a fresh node.
        return __decorator.decorateApiCall<PackageRepositoryStats>(
            {
                // The false argument to Jackson's JsonNodeFactory keeps decimal values as given
                // rather than normalizing them.
                val jsonNodeFactory = JsonNodeFactory(false)
                val node = jsonNodeFactory.objectNode()
                val parentCtx = JsonBuilderContext(node, jsonNodeFactory, jsonTreeParser)
                // Each argument goes under its own key in the root object, here "project" and then
                // "repository", matching the parameter names of the remote method.
                val projectCtx = parentCtx.putContext("project")
                val projectNode = projectCtx.factory.objectNode()
                val projectObjCtx = JsonBuilderContext(projectNode, projectCtx.factory, projectCtx.mapper)
                // The parameter type is non-null, so this check always passes; the jsonify call
                // always runs.
                if (project != null) {
                    jsonify_ProjectIdentifier(project, projectObjCtx, this@ProjectPackagesProxy.get__service().registry)
                }
                // The object node is set even when nothing was written into it
                projectCtx.nodeSetter(projectNode)

                // Same pattern as for "project": a child object is built and attached even if
                // empty.
                val repositoryCtx = parentCtx.putContext("repository")
                val repositoryNode = repositoryCtx.factory.objectNode()
                val repositoryObjCtx = JsonBuilderContext(repositoryNode, repositoryCtx.factory, repositoryCtx.mapper)
                if (repository != null) {
                    jsonify_PackageRepositoryIdentifier(repository, repositoryObjCtx, this@ProjectPackagesProxy.get__service().registry)
                }
                repositoryCtx.nodeSetter(repositoryNode)

                // The service and method names are passed as plain strings, so renaming the Kotlin
                // method does not change the remote call. makeCallNotNull expects a non-null
                // result, which the closure converts into the return type.
                get__service().makeCallNotNull("ProjectPackages", "getRepositoryStats", JsonObjectWrapper(node), true) { json, registry ->
                    ProjectPackagesProxyGetRepositoryStatsResultClosure1x1().invoke(json, registry)
                }
            })
    }


    override suspend fun getRepositoryUrl(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier
    ): String {
        return __decorator.decorateApiCall<String>(
            {
                val jsonNodeFactory = JsonNodeFactory(false)
                val node = jsonNodeFactory.objectNode()
                val parentCtx = JsonBuilderContext(node, jsonNodeFactory, jsonTreeParser)
                val projectCtx = parentCtx.putContext("project")
                val projectNode = projectCtx.factory.objectNode()
                val projectObjCtx = JsonBuilderContext(projectNode, projectCtx.factory, projectCtx.mapper)
                if (project != null) {
                    jsonify_ProjectIdentifier(project, projectObjCtx, this@ProjectPackagesProxy.get__service().registry)
                }
                projectCtx.nodeSetter(projectNode)

                val repositoryCtx = parentCtx.putContext("repository")
                val repositoryNode = repositoryCtx.factory.objectNode()
                val repositoryObjCtx = JsonBuilderContext(repositoryNode, repositoryCtx.factory, repositoryCtx.mapper)
                if (repository != null) {
                    jsonify_PackageRepositoryIdentifier(repository, repositoryObjCtx, this@ProjectPackagesProxy.get__service().registry)
                }
                repositoryCtx.nodeSetter(repositoryNode)

                // The request body is identical to getRepositoryStats; only the method name and
                // the result closure differ.
                get__service().makeCallNotNull("ProjectPackages", "getRepositoryUrl", JsonObjectWrapper(node), true) { json, registry ->
                    ProjectPackagesProxyGetRepositoryUrlResultClosure1x1().invoke(json, registry)
                }
            })
    }


    /**
     * Only the project is sent; the payload has the single key "project".
     */
    override suspend fun getTypes(project: ProjectIdentifier): List<PackageType> {
        return __decorator.decorateApiCall<List<PackageType>>(
            {
                val jsonNodeFactory = JsonNodeFactory(false)
                val node = jsonNodeFactory.objectNode()
                val parentCtx = JsonBuilderContext(node, jsonNodeFactory, jsonTreeParser)
                val projectCtx = parentCtx.putContext("project")
                val projectNode = projectCtx.factory.objectNode()
                val projectObjCtx = JsonBuilderContext(projectNode, projectCtx.factory, projectCtx.mapper)
                if (project != null) {
                    jsonify_ProjectIdentifier(project, projectObjCtx, this@ProjectPackagesProxy.get__service().registry)
                }
                projectCtx.nodeSetter(projectNode)

                // The result closure turns the response JSON into the list of package types.
                get__service().makeCallNotNull("ProjectPackages", "getTypes", JsonObjectWrapper(node), true) { json, registry ->
                    ProjectPackagesProxyGetTypesResultClosure1x1().invoke(json, registry)
                }
            })
    }
}
