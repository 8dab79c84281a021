package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageData
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PublishingSource
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Proxy that forwards the calls of ProjectPackages through the API decorator to the API service.
private class ProjectPackagesProxy(private val __decorator: ApiDecorator) : ProjectPackages {

    override suspend fun listPackagesByName(
        project: ProjectIdentifier,
        type: String,
        repositoryName: String,
        query: String,
        batchInfo: BatchInfo
    ): Batch<PackageData> =
        __decorator.decorateApiCall {
            // Each call builds a new factory and root node, so concurrent calls never share one
            // JSON tree.
            val __factory = JsonNodeFactory(false)
            val __call = __factory.objectNode()!!.apply {
                val __builder = JsonBuilderContext(this, __factory, jsonTreeParser)
                // Complex arguments are each written into their own child object, then attached
                // under their key by nodeSetter.
                __builder.putContext("project").apply {
                    val valueNode = factory.objectNode()!!
                    val builder = JsonBuilderContext(valueNode, factory, mapper)
                    // The parameter types are non-null, so this check always passes; the nested
                    // object node is set even when nothing is written into it.
                    if (project != null) {
                        jsonify_ProjectIdentifier(project, builder, __service.registry)
                    }
                    nodeSetter(valueNode)
                }
                // Plain strings go straight into the root object under their parameter names, and
                // these names must match what the service reads.
                __builder.put("type", type)
                __builder.put("repositoryName", repositoryName)
                __builder.put("query", query)
                __builder.putContext("batchInfo").apply {
                    val valueNode = factory.objectNode()!!
                    val builder = JsonBuilderContext(valueNode, factory, mapper)
                    if (batchInfo != null) {
                        jsonify_BatchInfo(batchInfo, builder, __service.registry)
                    }
                    nodeSetter(valueNode)
                }
            }
            // The fourth argument, true, and the result parser are passed the same way in both
            // methods; the parser turns the reply JSON into a Batch of PackageData.
            __service.makeCallNotNull(
                "ProjectPackages", "listPackagesByName", JsonObjectWrapper(__call), true,
                parser = ProjectPackagesProxyListPackagesByNameResultClosure1x1())
        }

    /**
     * Same shape as listPackagesByName. The project, repository and source arguments are each
     * nested objects, connectionId is a plain string, and the reply is parsed to a String.
     */
    override suspend fun publishPackageVersionToConnection(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        connectionId: String,
        source: PublishingSource
    ): String =
        __decorator.decorateApiCall {
            val __factory = JsonNodeFactory(false)
            val __call = __factory.objectNode()!!.apply {
                val __builder = JsonBuilderContext(this, __factory, jsonTreeParser)
                __builder.putContext("project").apply {
                    val valueNode = factory.objectNode()!!
                    val builder = JsonBuilderContext(valueNode, factory, mapper)
                    if (project != null) {
                        jsonify_ProjectIdentifier(project, builder, __service.registry)
                    }
                    nodeSetter(valueNode)
                }
                __builder.putContext("repository").apply {
                    val valueNode = factory.objectNode()!!
                    val builder = JsonBuilderContext(valueNode, factory, mapper)
                    if (repository != null) {
                        jsonify_PackageRepositoryIdentifier(repository, builder, __service.registry)
                    }
                    nodeSetter(valueNode)
                }
                __builder.put("connectionId", connectionId)
                __builder.putContext("source").apply {
                    val valueNode = factory.objectNode()!!
                    val builder = JsonBuilderContext(valueNode, factory, mapper)
                    if (source != null) {
                        jsonify_PublishingSource(source, builder, __service.registry)
                    }
                    nodeSetter(valueNode)
                }
            }
            // makeCallNotNull is handed the string "ProjectPackages" and the method name, so
            // renaming this Kotlin method alone does not change the remote call.
            __service.makeCallNotNull(
                "ProjectPackages", "publishPackageVersionToConnection", JsonObjectWrapper(__call), true,
                parser = ProjectPackagesProxyPublishPackageVersionToConnectionResultClosure1x1())
        }

}
