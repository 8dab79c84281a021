package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageMetadata
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackageStats
import circlet.client.api.packages.PackagesFilters
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Client proxy for ProjectPackages: each method builds a JSON params object and sends it through
 * the decorator to the "ProjectPackages" service by method name.
 */
internal class ProjectPackagesProxy(val __decorator: ApiDecorator) : ProjectPackages {
    public override suspend fun getPackageMetadata(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        packageName: String
    ): PackageMetadata? {
        return __decorator.decorateApiCall {
            // Each call builds a fresh node tree, so nothing is shared between concurrent calls.
            val __nodeFactory = JsonNodeFactory(false)
            val __params_docNode = __nodeFactory.objectNode()
            val __params_ctx = JsonBuilderContext(__params_docNode, __nodeFactory, jsonTreeParser)
            val __project_ctx = __params_ctx.putContext("project")
            val __project_docNode = __project_ctx.factory.objectNode()
            val __project_subctx = JsonBuilderContext(__project_docNode, __project_ctx.factory, __project_ctx.mapper)
            // The argument is non-nullable, so the ?.let body always runs here.
            project?.let { jsonify_ProjectIdentifier(it, __project_subctx, __service.registry) }
            // The nested object is attached only after jsonify has filled it, so "project" always
            // appears in the params as an object, empty if nothing was written.
            __project_ctx.nodeSetter(__project_docNode)
            val __repository_ctx = __params_ctx.putContext("repository")
            val __repository_docNode = __repository_ctx.factory.objectNode()
            val __repository_subctx = JsonBuilderContext(__repository_docNode, __repository_ctx.factory, __repository_ctx.mapper)
            repository?.let { jsonify_PackageRepositoryIdentifier(it, __repository_subctx, __service.registry) }
            __repository_ctx.nodeSetter(__repository_docNode)
            // packageName is a plain string field; the other parameters are nested objects built
            // through sub-contexts.
            __params_ctx.put("packageName", packageName)
            val __paramsObj = JsonObjectWrapper(__params_docNode)
            // makeCall allows a null result, matching the nullable PackageMetadata return; the
            // parser closure turns the response into the result.
            return@decorateApiCall __service.makeCall(
                "ProjectPackages",
                "getPackageMetadata",
                __paramsObj,
                true,
                parser = ProjectPackagesProxyGetPackageMetadataResultClosure1x1()
            )
        }
    }

    public override suspend fun getPackageStats(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        packageName: String,
        filters: PackagesFilters
    ): PackageStats {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __params_docNode = __nodeFactory.objectNode()
            val __params_ctx = JsonBuilderContext(__params_docNode, __nodeFactory, jsonTreeParser)
            val __project_ctx = __params_ctx.putContext("project")
            val __project_docNode = __project_ctx.factory.objectNode()
            val __project_subctx = JsonBuilderContext(__project_docNode, __project_ctx.factory, __project_ctx.mapper)
            project?.let { jsonify_ProjectIdentifier(it, __project_subctx, __service.registry) }
            __project_ctx.nodeSetter(__project_docNode)
            val __repository_ctx = __params_ctx.putContext("repository")
            val __repository_docNode = __repository_ctx.factory.objectNode()
            val __repository_subctx = JsonBuilderContext(__repository_docNode, __repository_ctx.factory, __repository_ctx.mapper)
            repository?.let { jsonify_PackageRepositoryIdentifier(it, __repository_subctx, __service.registry) }
            __repository_ctx.nodeSetter(__repository_docNode)
            __params_ctx.put("packageName", packageName)
            // Filters are serialized as a nested "filters" object in the same way as project and
            // repository.
            val __filters_ctx = __params_ctx.putContext("filters")
            val __filters_docNode = __filters_ctx.factory.objectNode()
            val __filters_subctx = JsonBuilderContext(__filters_docNode, __filters_ctx.factory, __filters_ctx.mapper)
            filters?.let { jsonify_PackagesFilters(it, __filters_subctx, __service.registry) }
            __filters_ctx.nodeSetter(__filters_docNode)
            val __paramsObj = JsonObjectWrapper(__params_docNode)
            // makeCallNotNull is used because PackageStats is non-nullable, unlike
            // getPackageMetadata which goes through makeCall.
            return@decorateApiCall __service.makeCallNotNull(
                "ProjectPackages",
                "getPackageStats",
                __paramsObj,
                true,
                parser = ProjectPackagesProxyGetPackageStatsResultClosure1x1()
            )
        }
    }

}
