package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackageVersionDetails
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.JsonValueBuilderContext
import runtime.json.jsonTreeParser

internal class ProjectPackagesProxy : ProjectPackages {
    private val __decorator: ApiDecorator

    override suspend fun getPackageDetails(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        packageName: String,
        packageVersion: String
    ): PackageVersionDetails = __decorator.decorateApiCall {
        // Request payload: nested objects for the identifiers, plain fields for the rest
        val factory = JsonNodeFactory(false)
        // Each call builds its own factory and root node, so concurrent calls never share payload
        // state.
        val rootNode: ObjectNode = factory.objectNode()!!
        val root = JsonBuilderContext(rootNode, factory, jsonTreeParser)

        // The nested object is written into its slot only by nodeSetter, so jsonify must fill
        // projectNode before that call; swapping the two leaves an empty object in the payload.
        val projectContext: JsonValueBuilderContext = root.putContext("project")
        val projectNode: ObjectNode = projectContext.factory.objectNode()!!
        val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
        // The parameter type is non-null, so this branch always runs; if it were skipped,
        // "project" would still be sent as an empty object, not omitted.
        if (project != null) jsonify_ProjectIdentifier(project, projectBuilder, __service.registry)
        projectContext.nodeSetter(projectNode)

        // Same order as for "project": fill repositoryNode first, then attach it through
        // nodeSetter.
        val repositoryContext: JsonValueBuilderContext = root.putContext("repository")
        val repositoryNode: ObjectNode = repositoryContext.factory.objectNode()!!
        val repositoryBuilder = JsonBuilderContext(repositoryNode, repositoryContext.factory, repositoryContext.mapper)
        if (repository != null) jsonify_PackageRepositoryIdentifier(
            repository,
            repositoryBuilder,
            __service.registry
        )
        repositoryContext.nodeSetter(repositoryNode)

        root.put("packageName", packageName)
        root.put("packageVersion", packageVersion)
        // The wrapper is built over rootNode after every field is set.
        val __payload: JsonObject = JsonObjectWrapper(rootNode)

        val service: ApiService = __service
        // The service and method names are passed as strings and must match what the server
        // dispatches on; the result is decoded by the parser closure for this method.
        service.makeCall(
            "ProjectPackages",
            "getPackageDetails",
            __payload,
            true,
            parser = ProjectPackagesProxyGetPackageDetailsResultClosure1x1()
        )
    }

    /**
     * Same payload as getPackageDetails, but the repository is given by type and name as plain
     * strings, not by a nested identifier.
     */
    override suspend fun getPackageDetailsByName(
        project: ProjectIdentifier,
        type: String,
        repositoryName: String,
        packageName: String,
        packageVersion: String
    ): PackageVersionDetails = __decorator.decorateApiCall {
        // Request payload: nested object for the project, plain fields for the rest
        val factory = JsonNodeFactory(false)
        val rootNode: ObjectNode = factory.objectNode()!!
        val root = JsonBuilderContext(rootNode, factory, jsonTreeParser)

        val projectContext: JsonValueBuilderContext = root.putContext("project")
        val projectNode: ObjectNode = projectContext.factory.objectNode()!!
        val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
        if (project != null) jsonify_ProjectIdentifier(project, projectBuilder, __service.registry)
        projectContext.nodeSetter(projectNode)

        root.put("type", type)
        root.put("repositoryName", repositoryName)
        root.put("packageName", packageName)
        root.put("packageVersion", packageVersion)
        val __payload: JsonObject = JsonObjectWrapper(rootNode)

        val service: ApiService = __service
        service.makeCall(
            "ProjectPackages",
            "getPackageDetailsByName",
            __payload,
            true,
            parser = ProjectPackagesProxyGetPackageDetailsByNameResultClosure1x1()
        )
    }
}
