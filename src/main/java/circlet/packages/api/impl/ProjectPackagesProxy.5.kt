package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

// Forwards the ProjectPackages calls to the API service as JSON payloads.
class ProjectPackagesProxy(private val __decorator: ApiDecorator) : ProjectPackages {
    override suspend fun deletePackageVersionByName(
        project: ProjectIdentifier,
        type: String,
        repositoryName: String,
        packageName: String,
        packageVersion: String
    ): Unit {
        // Every call goes through the decorator so shared handling wraps the request.
        __decorator.decorateApiCall {
            // The JSON keys mirror the parameter names; renaming one side without the other breaks
            // the call.
            val obj: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) {
                            // Both parameters are declared non-null, so these null checks always
                            // pass; the identifier is always serialized through the service
                            // registry.
                            jsonify_ProjectIdentifier(project, this, get__service().registry)
                        }
                    }
                }
                put("type", type)
                put("repositoryName", repositoryName)
                put("packageName", packageName)
                put("packageVersion", packageVersion)
            })
            // The service name and method name must match the server-side ProjectPackages endpoint
            // exactly, since the call is dispatched by these strings rather than by type.
            get__service().makeCall("ProjectPackages", "deletePackageVersionByName", obj, true)
            // The call's result is discarded; only completion or a thrown error matters.
            Unit
        }
    }

    override suspend fun deleteRepository(project: ProjectIdentifier, repository: PackageRepositoryIdentifier): Unit {
        __decorator.decorateApiCall {
            val obj: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(project, this, get__service().registry)
                        }
                    }
                }
                "repository".putValue {
                    value {
                        if (repository != null) {
                            jsonify_PackageRepositoryIdentifier(repository, this, get__service().registry)
                        }
                    }
                }
            })
            get__service().makeCall("ProjectPackages", "deleteRepository", obj, true)
            Unit
        }
    }

}
