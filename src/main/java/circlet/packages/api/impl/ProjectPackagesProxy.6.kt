package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Client proxy for ProjectPackages: each call builds a JSON payload and sends it through the API decorator.
private class ProjectPackagesProxy(private val __decorator: ApiDecorator) : ProjectPackages {
    override suspend fun deleteRepositoryConnection(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, connectionId: String) {
        __decorator.decorateApiCall {
            // A fresh factory and root object per call keeps payloads from separate calls
            // independent; JsonNodeFactory(false) keeps decimals as given rather than normalizing
            // them.
            val nodeFactory = JsonNodeFactory(false)
            val rep = nodeFactory.objectNode()
            val _context = JsonBuilderContext(rep, nodeFactory, jsonTreeParser)
            val _project = _context.putContext("project")
            val projectNode = _project.factory.objectNode()
            val projectContext = JsonBuilderContext(projectNode, _project.factory, _project.mapper)
            if (project != null) {
                jsonify_ProjectIdentifier(project, projectContext, __service.registry)
            }
            // The nested object is attached after it is filled, so "project" is always present in
            // the payload, as an empty object if nothing was written into it.
            _project.nodeSetter(projectNode)
            val _repository = _context.putContext("repository")
            val repositoryNode = _repository.factory.objectNode()
            val repositoryContext = JsonBuilderContext(repositoryNode, _repository.factory, _repository.mapper)
            if (repository != null) {
                jsonify_PackageRepositoryIdentifier(repository, repositoryContext, __service.registry)
            }
            _repository.nodeSetter(repositoryNode)
            // connectionId is written as a plain string field next to the two nested objects.
            _context.put("connectionId", connectionId)
            val _input: JsonObject = JsonObjectWrapper(rep)
            // The service name and method name strings must match the server's ProjectPackages
            // routing; renaming the Kotlin method alone does not change what is called.
            __service.makeCall("ProjectPackages", "deleteRepositoryConnection", _input, true)
        }
    }

    override suspend fun disableNotifications(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, notificationId: String) {
        __decorator.decorateApiCall {
            val nodeFactory = JsonNodeFactory(false)
            val rep = nodeFactory.objectNode()
            val _context = JsonBuilderContext(rep, nodeFactory, jsonTreeParser)
            val _project = _context.putContext("project")
            val projectNode = _project.factory.objectNode()
            val projectContext = JsonBuilderContext(projectNode, _project.factory, _project.mapper)
            if (project != null) {
                jsonify_ProjectIdentifier(project, projectContext, __service.registry)
            }
            _project.nodeSetter(projectNode)
            val _repository = _context.putContext("repository")
            val repositoryNode = _repository.factory.objectNode()
            val repositoryContext = JsonBuilderContext(repositoryNode, _repository.factory, _repository.mapper)
            if (repository != null) {
                jsonify_PackageRepositoryIdentifier(repository, repositoryContext, __service.registry)
            }
            // Same ordering as above: "repository" is set after its identifier has been serialized
            // into it.
            _repository.nodeSetter(repositoryNode)
            _context.put("notificationId", notificationId)
            val _input: JsonObject = JsonObjectWrapper(rep)
            // Payload layout mirrors deleteRepositoryConnection, with notificationId in place of
            // connectionId.
            __service.makeCall("ProjectPackages", "disableNotifications", _input, true)
        }
    }
}
