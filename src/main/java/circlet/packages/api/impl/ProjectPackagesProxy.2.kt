package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.ProjectPackageRepository
import circlet.packages.api.ProjectPackages
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.JsonValueBuilderContext
import runtime.json.jsonTreeParser

// Client proxy for the ProjectPackages API: each call builds its JSON payload
// and sends it through the API service, wrapped by the decorator.
internal class ProjectPackagesProxy(val __service: ApiService, val __decorator: ApiDecorator): ProjectPackages {
    init {
        // The version string is registered once per proxy instance, before any call is made, and
        // is passed to the service under the "ProjectPackages" name.
        __service.registerVersion("ProjectPackages", "e0c4942d40c124ca0324ced8727bfbd7ee3895bd")
    }

    /**
     * The payload has three nested objects, "project", "repository" and "connection", each written
     * by its own jsonify function.
     */
    override suspend fun addRepositoryConnection(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, connection: PackageRepositoryConnection): String {
        return __decorator.decorateApiCall {
            val __json: JsonObject = run {
                // Passing false to the Jackson node factory turns off exact decimal mode, so
                // decimal values may be normalized when they become nodes.
                val __jsonNodeFactory: JsonNodeFactory = JsonNodeFactory(false)
                val __jsonObjectNode: ObjectNode = __jsonNodeFactory.objectNode()
                val __jsonBuilder: JsonBuilderContext = JsonBuilderContext(__jsonObjectNode, __jsonNodeFactory, jsonTreeParser)
                run {
                    val _target: JsonValueBuilderContext = __jsonBuilder.putContext("project")
                    val __objectNode: ObjectNode = _target.factory.objectNode()
                    // Each nested builder reuses the parent's factory and mapper, so all nodes in
                    // one payload come from the same factory.
                    val __objectBuilder: JsonBuilderContext = JsonBuilderContext(__objectNode, _target.factory, _target.mapper)
                    jsonify_ProjectIdentifier(project, __objectBuilder, __service.registry)
                    // The nested object is attached under "project" only after it has been filled,
                    // so the field holds the fully built object.
                    _target.nodeSetter(__objectNode)
                }
                run {
                    val _target: JsonValueBuilderContext = __jsonBuilder.putContext("repository")
                    val __objectNode: ObjectNode = _target.factory.objectNode()
                    val __objectBuilder: JsonBuilderContext = JsonBuilderContext(__objectNode, _target.factory, _target.mapper)
                    jsonify_PackageRepositoryIdentifier(repository, __objectBuilder, __service.registry)
                    _target.nodeSetter(__objectNode)
                }
                run {
                    val _target: JsonValueBuilderContext = __jsonBuilder.putContext("connection")
                    val __objectNode: ObjectNode = _target.factory.objectNode()
                    val __objectBuilder: JsonBuilderContext = JsonBuilderContext(__objectNode, _target.factory, _target.mapper)
                    jsonify_PackageRepositoryConnection(connection, __objectBuilder, __service.registry)
                    _target.nodeSetter(__objectNode)
                }
                JsonObjectWrapper(__jsonObjectNode)
            }
            // The call must return a non-null result, which the parser reads back as the returned
            // string. The boolean argument is passed unchanged to the service, as in every call
            // here.
            __service.makeCallNotNull("ProjectPackages", "addRepositoryConnection", __json, true, parser = ProjectPackagesProxyAddRepositoryConnectionResultClosure1x1())
        }
    }

    /**
     * The payload holds "project", "repositoryId" and "name". The result is parsed into a
     * reference to the attached repository.
     */
    override suspend fun attachRepositoryToProject(project: ProjectIdentifier, repositoryId: String, name: String): Ref<ProjectPackageRepository> {
        return __decorator.decorateApiCall {
            val __json: JsonObject = run {
                val __jsonNodeFactory: JsonNodeFactory = JsonNodeFactory(false)
                val __jsonObjectNode: ObjectNode = __jsonNodeFactory.objectNode()
                val __jsonBuilder: JsonBuilderContext = JsonBuilderContext(__jsonObjectNode, __jsonNodeFactory, jsonTreeParser)
                run {
                    val _target: JsonValueBuilderContext = __jsonBuilder.putContext("project")
                    val __objectNode: ObjectNode = _target.factory.objectNode()
                    val __objectBuilder: JsonBuilderContext = JsonBuilderContext(__objectNode, _target.factory, _target.mapper)
                    jsonify_ProjectIdentifier(project, __objectBuilder, __service.registry)
                    _target.nodeSetter(__objectNode)
                }
                // Plain strings are written directly. Only the identifier needs a nested object.
                __jsonBuilder.put("repositoryId", repositoryId)
                __jsonBuilder.put("name", name)
                JsonObjectWrapper(__jsonObjectNode)
            }
            __service.makeCallNotNull("ProjectPackages", "attachRepositoryToProject", __json, true, parser = ProjectPackagesProxyAttachRepositoryToProjectResultClosure1x1())
        }
    }
}
