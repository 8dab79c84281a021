package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Client proxy for ProjectPackages: each call serializes its arguments to a JSON object
// and sends it to the service through the API decorator.
private class ProjectPackagesProxy(
        val __service: ApiService,
        private val __decorator: ApiDecorator) : ProjectPackages {

    override suspend fun reIndex(project: ProjectIdentifier, repository: PackageRepositoryIdentifier) : Unit =
        __decorator.decorateApiCall {
            // JsonNodeFactory(false) keeps decimal values as given instead of normalizing them;
            // each call builds a fresh tree, so no state is shared between calls.
            val factory = JsonNodeFactory(false)
            val root = factory.objectNode()
            val _ctx = JsonBuilderContext(root, factory, jsonTreeParser)
            val projectCtx = _ctx.putContext("project")
            val projectNode = projectCtx.factory.objectNode()
            val projectJson = JsonBuilderContext(projectNode, projectCtx.factory, projectCtx.mapper)
            // The parameter type is non-null, so this check always passes; a null here would leave
            // "project" as an empty object rather than omit it.
            if (project != null) jsonify_ProjectIdentifier(project, projectJson, __service.registry)
            // The node is attached only after it is filled, so the request body holds "project"
            // even when nothing was written into it.
            projectCtx.nodeSetter(projectNode)
            val repositoryCtx = _ctx.putContext("repository")
            val repositoryNode = repositoryCtx.factory.objectNode()
            val repositoryJson = JsonBuilderContext(repositoryNode, repositoryCtx.factory, repositoryCtx.mapper)
            if (repository != null) jsonify_PackageRepositoryIdentifier(repository, repositoryJson, __service.registry)
            repositoryCtx.nodeSetter(repositoryNode)
            val _body: JsonObject = JsonObjectWrapper(root)
            // The interface and method names must match what the service registers; the final flag
            // is passed unchanged for every call in this proxy.
            __service.makeCall("ProjectPackages", "reIndex", _body, true)
            // The call's result is discarded, so the method yields Unit once makeCall returns;
            // failures surface from makeCall or the decorator.
            Unit
        }

    override suspend fun removeRepository(project: ProjectIdentifier, repository: PackageRepositoryIdentifier) : Unit =
        __decorator.decorateApiCall {
            val factory = JsonNodeFactory(false)
            val root = factory.objectNode()
            val _ctx = JsonBuilderContext(root, factory, jsonTreeParser)
            // Same body layout as reIndex: one object with "project" and "repository" keys.
            val projectCtx = _ctx.putContext("project")
            val projectNode = projectCtx.factory.objectNode()
            val projectJson = JsonBuilderContext(projectNode, projectCtx.factory, projectCtx.mapper)
            if (project != null) jsonify_ProjectIdentifier(project, projectJson, __service.registry)
            projectCtx.nodeSetter(projectNode)
            val repositoryCtx = _ctx.putContext("repository")
            val repositoryNode = repositoryCtx.factory.objectNode()
            val repositoryJson = JsonBuilderContext(repositoryNode, repositoryCtx.factory, repositoryCtx.mapper)
            if (repository != null) jsonify_PackageRepositoryIdentifier(repository, repositoryJson, __service.registry)
            repositoryCtx.nodeSetter(repositoryNode)
            val _body: JsonObject = JsonObjectWrapper(root)
            __service.makeCall("ProjectPackages", "removeRepository", _body, true)
            Unit
        }
}
