package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Implements ProjectPackages by turning each call's arguments into a JSON payload and sending it
 * through the service under the decorator.
 */
class ProjectPackagesProxy(val __service: ApiService, private val __decorator: ApiDecorator) : ProjectPackages {

    override suspend fun updateRepositoryConnection(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        connection: PackageRepositoryConnection
    ) {
        // The payload is built inside the decorated block, so serialization and the call run
        // together under whatever the decorator wraps around them.
        __decorator.decorateApiCall {
            // Every key is always written; the nested object stays empty when its value is absent.
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        // Serializers get the service registry so nested values are written the
                        // way the service expects.
                        if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                "repository".putValue {
                    value {
                        if (repository != null) jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                    }
                }
                "connection".putValue {
                    value {
                        if (connection != null) jsonify_PackageRepositoryConnection(connection, this, __service.registry)
                    }
                }
            })
            // Sent under the interface name and method name, which the receiving side matches on.
            __service.makeCall("ProjectPackages", "updateRepositoryConnection", _payload, true)
        }
    }

}
