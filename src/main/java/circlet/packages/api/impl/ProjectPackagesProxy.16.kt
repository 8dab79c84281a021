package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageData
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackageVersionData
import circlet.client.api.packages.PackagesSortColumn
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

// Forwards the ProjectPackages calls to the API service through a decorator,
// building each request payload as JSON.
private class ProjectPackagesProxy(val __serviceImpl: ApiService, private val __decorator: ApiDecorator) :
    ProjectPackages {
    @kotlin.Suppress("ruby: ", "RedundantLambdaOrAnonymousFunction", "DEPRECATION")
    override suspend fun listPackageVersionsByName(
        project: ProjectIdentifier,
        type: kotlin.String,
        repositoryName: kotlin.String,
        packageName: kotlin.String,
        query: kotlin.String,
        batchInfo: BatchInfo,
        sortColumn: PackagesSortColumn,
        sortOrder: ColumnSortOrder
    ): Batch<PackageVersionData> {
        val _decorator = __decorator

        val _res = _decorator.decorateApiCall {
            // A fresh factory per call gives each request its own node tree, with nothing shared
            // between concurrent calls.
            val _fac = JsonNodeFactory(false)
            val _req = _fac.objectNode()
            val _ctx = JsonBuilderContext(_req, _fac, jsonTreeParser)
            run {
                val _valueCtx = _ctx.putContext("project")
                // This _req shadows the outer request node; it holds only the nested "project"
                // object.
                val _req = _valueCtx.factory.objectNode()
                val _objCtx = JsonBuilderContext(_req, _valueCtx.factory, _valueCtx.mapper)
                // The null check cannot fail for this non-null parameter, so the "project" key
                // always gets an object node set below.
                with(_objCtx) { if (project != null) jsonify_ProjectIdentifier(project, _objCtx, get__service().registry) }
                // The nested object is only attached to the parent here, after it has been filled;
                // skipping this call leaves "project" out of the payload.
                _valueCtx.nodeSetter(_req)
            }
            with(_ctx) { put("type", type) }
            with(_ctx) { put("repositoryName", repositoryName) }
            with(_ctx) { put("packageName", packageName) }
            with(_ctx) { put("query", query) }
            run {
                val _valueCtx = _ctx.putContext("batchInfo")
                val _req = _valueCtx.factory.objectNode()
                val _objCtx = JsonBuilderContext(_req, _valueCtx.factory, _valueCtx.mapper)
                with(_objCtx) { if (batchInfo != null) jsonify_BatchInfo(batchInfo, _objCtx, get__service().registry) }
                _valueCtx.nodeSetter(_req)
            }
            run {
                val _valueCtx = _ctx.putContext("sortColumn")
                // Enum-like values are written straight into the key's context rather than into a
                // nested object node, so no nodeSetter call follows.
                with(_valueCtx) { if (sortColumn != null) jsonify_PackagesSortColumn(sortColumn, _valueCtx, get__service().registry) }
            }
            run {
                val _valueCtx = _ctx.putContext("sortOrder")
                with(_valueCtx) { if (sortOrder != null) jsonify_ColumnSortOrder(sortOrder, _valueCtx, get__service().registry) }
            }
            val _args = JsonObjectWrapper(_req)

            // makeCallNotNull is used because this call must return a batch, never null; the
            // result closure turns the JSON reply into the typed batch.
            get__service().makeCallNotNull("ProjectPackages", "listPackageVersionsByName", _args, true) { json, registry ->
                ProjectPackagesProxyListPackageVersionsByNameResultClosure1x1()(json, registry)
            }
        }
        // The unchecked cast relies on the result closure producing a Batch<PackageVersionData>;
        // decorateApiCall's return type does not carry the element type.
        return _res as Batch<PackageVersionData>
    }

    @kotlin.Suppress("ruby: ", "RedundantLambdaOrAnonymousFunction", "DEPRECATION")
    override suspend fun listPackages(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        query: kotlin.String,
        connectionId: kotlin.String?,
        batchInfo: BatchInfo
    ): Batch<PackageData> {
        val _decorator = __decorator

        val _res = _decorator.decorateApiCall {
            val _fac = JsonNodeFactory(false)
            val _req = _fac.objectNode()
            val _ctx = JsonBuilderContext(_req, _fac, jsonTreeParser)
            run {
                val _valueCtx = _ctx.putContext("project")
                val _req = _valueCtx.factory.objectNode()
                val _objCtx = JsonBuilderContext(_req, _valueCtx.factory, _valueCtx.mapper)
                with(_objCtx) { if (project != null) jsonify_ProjectIdentifier(project, _objCtx, get__service().registry) }
                _valueCtx.nodeSetter(_req)
            }
            run {
                val _valueCtx = _ctx.putContext("repository")
                val _req = _valueCtx.factory.objectNode()
                val _objCtx = JsonBuilderContext(_req, _valueCtx.factory, _valueCtx.mapper)
                with(_objCtx) { if (repository != null) jsonify_PackageRepositoryIdentifier(repository, _objCtx, get__service().registry) }
                _valueCtx.nodeSetter(_req)
            }
            with(_ctx) { put("query", query) }
            // connectionId is the only nullable argument; when it is null the key is left out of
            // the request entirely rather than sent as JSON null.
            with(_ctx) { if (connectionId != null) put("connectionId", connectionId) }
            run {
                val _valueCtx = _ctx.putContext("batchInfo")
                val _req = _valueCtx.factory.objectNode()
                val _objCtx = JsonBuilderContext(_req, _valueCtx.factory, _valueCtx.mapper)
                with(_objCtx) { if (batchInfo != null) jsonify_BatchInfo(batchInfo, _objCtx, get__service().registry) }
                _valueCtx.nodeSetter(_req)
            }
            // The wrapper takes the outer request node, so every field added through _ctx above is
            // part of the arguments.
            val _args = JsonObjectWrapper(_req)

            get__service().makeCallNotNull("ProjectPackages", "listPackages", _args, true) { json, registry ->
                ProjectPackagesProxyListPackagesResultClosure1x1()(json, registry)
            }
        }
        // Same unchecked cast as above, relying on the listPackages result closure to build a
        // Batch<PackageData>.
        return _res as Batch<PackageData>
    }
}
