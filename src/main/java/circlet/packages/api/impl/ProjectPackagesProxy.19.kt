package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator

import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

// Client proxy for ProjectPackages: each call builds a JSON payload and sends it
// through the decorated API service.
internal class ProjectPackagesProxy(private val __decorator: ApiDecorator) : ProjectPackages {
    override suspend fun reorderRepositoryConnections(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, connectionsOrder: List<String>): Unit {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        // Identifiers go through the service registry's jsonify helpers instead of
                        // being put as plain strings, so their JSON shape comes from the registry.
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                putValue("repository") {
                    value {
                        jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                    }
                }
                // Elements are pushed in list order, so the order of connectionsOrder is the order
                // sent; an empty list still sends an empty array, and duplicates are passed
                // through unchanged.
                putArray("connectionsOrder") {
                    connectionsOrder.forEach { push(it) }
                }
            })
            // Service and method names must match the server-side "ProjectPackages" entries
            // exactly.
            __service.makeCall("ProjectPackages", "reorderRepositoryConnections", _payload, true)
        }
    }

    override suspend fun reportPackageMetadata(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, packageName: String, connectionId: String?): Unit {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                putValue("repository") {
                    value {
                        jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                    }
                }
                put("packageName", packageName)
                // Optional field: only sent when present
                connectionId?.let { put("connectionId", it) }
            })
            // Unlike reorderRepositoryConnections, connectionId is omitted from the payload when
            // it is null rather than sent as a JSON null, so the receiving side sees the key
            // absent.
            __service.makeCall("ProjectPackages", "reportPackageMetadata", _payload, true)
        }
    }
}
