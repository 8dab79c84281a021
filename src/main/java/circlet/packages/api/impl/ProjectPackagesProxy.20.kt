package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackagesAccess
import circlet.client.api.packages.PackagesFlags
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator
import circlet.platform.client.circlet.platform.client.check
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.JsonValueBuilderContext
import runtime.json.jsonTreeParser

// Client-side proxy for ProjectPackages: serializes the call arguments to JSON
// and sends them to the remote "ProjectPackages" service through the API decorator.
@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "USELESS_CAST", "UNCHECKED_CAST", "UNUSED_VARIABLE")
internal class ProjectPackagesProxy(
        private val __decorator: ApiDecorator) : ProjectPackages {
    override suspend fun reportPackageVersionMetadata(
            project: ProjectIdentifier,
            repository: PackageRepositoryIdentifier,
            packageName: String,
            packageVersion: String,
            pin: Boolean,
            comment: String?,
    ) = __decorator.decorateApiCall {
        val _quoted_args : JsonObject = kotlin.run<JsonObject> {
            // Passing false to JsonNodeFactory keeps decimals as doubles instead of exact
            // BigDecimal values.
            val __JsonNodeFactory : JsonNodeFactory = JsonNodeFactory(false)
            val node : ObjectNode =
            __JsonNodeFactory.objectNode()
            val _json : JsonBuilderContext =
            JsonBuilderContext(node, __JsonNodeFactory, jsonTreeParser)
            // Each identifier is written into its own nested object, so "project" and "repository"
            // arrive as sub-objects, not flat fields.
            run {
                val __range : JsonValueBuilderContext =
                _json.putContext("project")
                val _node : ObjectNode =
                __range.factory.objectNode()
                val _json : JsonBuilderContext =
                JsonBuilderContext(_node, __range.factory, __range.mapper)
                // The parameter type is non-null, so this branch always runs; the nested object is
                // still attached below in either case.
                if (project != null) {
                    jsonify_ProjectIdentifier(project, _json, __service.registry)
                }
                // Attaches the filled nested object under the "project" key reserved by
                // putContext; without it the key would have no value.
                __range.nodeSetter(_node)
            }
            run {
                val __range : JsonValueBuilderContext =
                _json.putContext("repository")
                val _node : ObjectNode =
                __range.factory.objectNode()
                val _json : JsonBuilderContext =
                JsonBuilderContext(_node, __range.factory, __range.mapper)
                if (repository != null) {
                    jsonify_PackageRepositoryIdentifier(repository, _json, __service.registry)
                }
                __range.nodeSetter(_node)
            }
            _json.put("packageName", packageName)
            _json.put("packageVersion", packageVersion)
            // pin is a non-null Boolean, so it is always present in the payload, including when
            // false.
            _json.put("pin", pin)
            // A null comment is left out of the object rather than written as JSON null, so the
            // server sees the key as absent.
            if (comment != null) {
                _json.put("comment", comment)
            }
            JsonObjectWrapper(node)
        }
        // Sends the arguments as one JSON object keyed by parameter name; the method name must
        // match the server-side operation exactly or the call is not routed.
        __service.makeCall("ProjectPackages", "reportPackageVersionMetadata",
                _quoted_args, true)
    }

    override suspend fun repositoryOwnAccess(
            project: ProjectIdentifier,
            repository: PackageRepositoryIdentifier,
    ) = __decorator.decorateApiCall {
        // Runs before any argument is serialized, so the feature-flag check comes first and no
        // JSON is built when it fails.
        check(PackagesFlags.PackagesGranularPermissions, __service)
        val _quoted_args : JsonObject = kotlin.run<JsonObject> {
            val __JsonNodeFactory : JsonNodeFactory = JsonNodeFactory(false)
            val node : ObjectNode =
            __JsonNodeFactory.objectNode()
            val _json : JsonBuilderContext =
            JsonBuilderContext(node, __JsonNodeFactory, jsonTreeParser)
            run {
                val __range : JsonValueBuilderContext =
                _json.putContext("project")
                val _node : ObjectNode =
                __range.factory.objectNode()
                val _json : JsonBuilderContext =
                JsonBuilderContext(_node, __range.factory, __range.mapper)
                if (project != null) {
                    jsonify_ProjectIdentifier(project, _json, __service.registry)
                }
                __range.nodeSetter(_node)
            }
            run {
                val __range : JsonValueBuilderContext =
                _json.putContext("repository")
                val _node : ObjectNode =
                __range.factory.objectNode()
                val _json : JsonBuilderContext =
                JsonBuilderContext(_node, __range.factory, __range.mapper)
                if (repository != null) {
                    jsonify_PackageRepositoryIdentifier(repository, _json, __service.registry)
                }
                __range.nodeSetter(_node)
            }
            JsonObjectWrapper(node)
        }
        // Parses the response into PackagesAccess
        val resultParser = ProjectPackagesProxyRepositoryOwnAccessResultClosure1x1()
        // makeCallNotNull expects a non-null response; resultParser turns the returned JSON into
        // PackagesAccess using the service's type registry.
        __service.makeCallNotNull<PackagesAccess>("ProjectPackages", "repositoryOwnAccess",
                _quoted_args, true) { json, registry -> resultParser(json, registry) }
    }

}
