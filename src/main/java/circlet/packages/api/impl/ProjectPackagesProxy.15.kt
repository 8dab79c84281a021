package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackageVersionData
import circlet.client.api.packages.PackagesSortColumn
import circlet.client.api.packages.VulnerabilityResponse
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser
import runtime.x.ColumnSortOrder

// Proxy that forwards package calls to the remote service, building each request
// payload and running the call through the decorator.
class ProjectPackagesProxy(val __service: ApiService) : ProjectPackages {
    /**
     * The decorator is read once from the service at construction and reused for every call.
     */
    private val __decorator: ApiDecorator = __service.decorator

    override suspend fun getVulnerabilities(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, name: String, version: String): VulnerabilityResponse =
        __decorator.decorateApiCall {
            // A fresh factory and root node per call keeps concurrent calls from sharing payload
            // state.
            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()
            val builder = JsonBuilderContext(rootNode, factory, jsonTreeParser)

            val projectContext = builder.putContext("project")
            val projectNode = projectContext.factory.objectNode()
            val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
            jsonify_ProjectIdentifier(project, projectBuilder, __service.registry)
            projectContext.nodeSetter(projectNode)

            val repositoryContext = builder.putContext("repository")
            val repositoryNode = repositoryContext.factory.objectNode()
            val repositoryBuilder = JsonBuilderContext(repositoryNode, repositoryContext.factory, repositoryContext.mapper)
            jsonify_PackageRepositoryIdentifier(repository, repositoryBuilder, __service.registry)
            repositoryContext.nodeSetter(repositoryNode)

            builder.put("name", name)
            builder.put("version", version)

            // The call runs inside decorateApiCall so the decorator wraps every request;
            // makeCallNotNull is used because the declared return type is non-null.
            __service.makeCallNotNull("ProjectPackages", "getVulnerabilities", JsonObjectWrapper(rootNode), true, parse = ProjectPackagesProxyGetVulnerabilitiesResultClosure1x1())
        }

    override suspend fun listPackageVersions(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        packageName: String,
        query: String,
        connectionId: String?,
        pinned: Boolean?,
        batchInfo: BatchInfo,
        sortColumn: PackagesSortColumn,
        sortOrder: ColumnSortOrder
    ): Batch<PackageVersionData> =
        __decorator.decorateApiCall {
            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()
            val builder = JsonBuilderContext(rootNode, factory, jsonTreeParser)

            val projectContext = builder.putContext("project")
            val projectNode = projectContext.factory.objectNode()
            val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
            jsonify_ProjectIdentifier(project, projectBuilder, __service.registry)
            projectContext.nodeSetter(projectNode)

            val repositoryContext = builder.putContext("repository")
            val repositoryNode = repositoryContext.factory.objectNode()
            val repositoryBuilder = JsonBuilderContext(repositoryNode, repositoryContext.factory, repositoryContext.mapper)
            jsonify_PackageRepositoryIdentifier(repository, repositoryBuilder, __service.registry)
            repositoryContext.nodeSetter(repositoryNode)

            builder.put("packageName", packageName)
            builder.put("query", query)
            // connectionId and pinned are written only when non-null, so a null leaves the key out
            // of the payload entirely rather than sending a JSON null.
            connectionId?.let { builder.put("connectionId", it) }
            pinned?.let { builder.put("pinned", it) }

            // Object-valued arguments each get their own child node and builder, filled by the
            // type's jsonify function and then attached through nodeSetter; skipping the
            // nodeSetter call leaves the key without the serialized value.
            val batchInfoContext = builder.putContext("batchInfo")
            val batchInfoNode = batchInfoContext.factory.objectNode()
            val batchInfoBuilder = JsonBuilderContext(batchInfoNode, batchInfoContext.factory, batchInfoContext.mapper)
            jsonify_BatchInfo(batchInfo, batchInfoBuilder, __service.registry)
            batchInfoContext.nodeSetter(batchInfoNode)

            // Enum-like sort arguments are written straight into the put context without a child
            // object node, unlike the identifier and batchInfo arguments.
            val sortColumnContext = builder.putContext("sortColumn")
            jsonify_PackagesSortColumn(sortColumn, sortColumnContext, __service.registry)

            val sortOrderContext = builder.putContext("sortOrder")
            jsonify_ColumnSortOrder(sortOrder, sortOrderContext, __service.registry)

            // The service name, method name and argument keys form the wire contract, so renaming
            // any of them here breaks the call even though the Kotlin signature is unchanged.
            __service.makeCallNotNull("ProjectPackages", "listPackageVersions", JsonObjectWrapper(rootNode), true, parse = ProjectPackagesProxyListPackageVersionsResultClosure1x1())
        }
}
