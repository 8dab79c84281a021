package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackagesExecutionResult
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Proxy calls that test a repository connection and update notification settings,
// each one sent through the API decorator as a service call.
internal class ProjectPackagesProxy(
    private val __decorator: ApiDecorator,
) : ProjectPackages {
    /**
     * The whole request build and call run inside the decorator, so any wrapping it applies also
     * covers serialization failures.
     */
    override suspend fun testRepositoryConnection(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        connection: PackageRepositoryConnection,
    ): PackagesExecutionResult {
        val result = __decorator.decorateApiCall {
            // A new factory and root node are built per call, so no JSON state is shared between
            // concurrent requests.
            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()
            val root = JsonBuilderContext(rootNode, factory, jsonTreeParser)
            // Each identifier is serialized into its own nested object under a fixed key; the key
            // names must match what the service expects.
            root.putContext("project").let { valueContext ->
                val objNode = valueContext.factory.objectNode()
                val context = JsonBuilderContext(objNode, valueContext.factory, valueContext.mapper)
                // The parameter type is non-null, so this check always passes; the object node is
                // attached even if nothing is written into it.
                if (project != null) {
                    jsonify_ProjectIdentifier(project, context, __service.registry)
                }
                // The nested node is attached only after it is filled, so the "project" key always
                // holds an object, never a missing value.
                valueContext.nodeSetter.invoke(objNode)
            }
            root.putContext("repository").let { valueContext ->
                val objNode = valueContext.factory.objectNode()
                val context = JsonBuilderContext(objNode, valueContext.factory, valueContext.mapper)
                if (repository != null) {
                    jsonify_PackageRepositoryIdentifier(repository, context, __service.registry)
                }
                valueContext.nodeSetter.invoke(objNode)
            }
            root.putContext("connection").let { valueContext ->
                val objNode = valueContext.factory.objectNode()
                val context = JsonBuilderContext(objNode, valueContext.factory, valueContext.mapper)
                if (connection != null) {
                    jsonify_PackageRepositoryConnection(connection, context, __service.registry)
                }
                valueContext.nodeSetter.invoke(objNode)
            }
            val _payload: JsonObject = JsonObjectWrapper(rootNode)
            // Unlike makeCall, this variant expects a non-null result, which the closure parser
            // turns into a PackagesExecutionResult.
            __service.makeCallNotNull(
                "ProjectPackages",
                "testRepositoryConnection",
                _payload,
                true,
                parser = ProjectPackagesProxyTestRepositoryConnectionResultClosure1x1(),
            )
        }
        return result
    }

    override suspend fun updateNotifications(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        notificationId: String,
        stable: Boolean?,
        vulnerabilities: Boolean?,
    ): Unit {
        __decorator.decorateApiCall {
            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()
            val root = JsonBuilderContext(rootNode, factory, jsonTreeParser)
            root.putContext("project").let { valueContext ->
                val objNode = valueContext.factory.objectNode()
                val context = JsonBuilderContext(objNode, valueContext.factory, valueContext.mapper)
                if (project != null) {
                    jsonify_ProjectIdentifier(project, context, __service.registry)
                }
                valueContext.nodeSetter.invoke(objNode)
            }
            root.putContext("repository").let { valueContext ->
                val objNode = valueContext.factory.objectNode()
                val context = JsonBuilderContext(objNode, valueContext.factory, valueContext.mapper)
                if (repository != null) {
                    jsonify_PackageRepositoryIdentifier(repository, context, __service.registry)
                }
                valueContext.nodeSetter.invoke(objNode)
            }
            // notificationId is always sent, even when empty.
            root.put("notificationId", notificationId)
            // A null flag is left out of the payload entirely rather than sent as JSON null, so
            // the receiver can tell "unchanged" from an explicit value.
            stable?.let { root.put("stable", it) }
            vulnerabilities?.let { root.put("vulnerabilities", it) }
            val _payload: JsonObject = JsonObjectWrapper(rootNode)
            // The result is ignored because the service returns nothing for this method; errors
            // still surface through the decorator.
            __service.makeCall("ProjectPackages", "updateNotifications", _payload, true)
        }
    }
}
