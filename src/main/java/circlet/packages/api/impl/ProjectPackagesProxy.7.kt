package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.DryCleanupResults
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.RetentionPolicyParams
import circlet.packages.api.PackageNotification
import circlet.packages.api.ProjectPackages
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

// Forwards the dry cleanup and notification calls of the project packages API through the
// API decorator and serialises their arguments into a JSON payload.
// Used here, declared elsewhere in the class:
// val __service: ApiService
internal class ProjectPackagesProxy(private val __decorator: ApiDecorator) : ProjectPackages {

    // interface ProjectPackages

    override suspend fun dryCleanupRepository(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, retentionParams: RetentionPolicyParams): DryCleanupResults {
        // The payload is built inside the decorated block, so serialisation and the remote call
        // both run under the decorator's handling.
        val result = __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    // Parameters are non-null, so the safe call always serialises; the shared
                    // registry resolves nested types.
                    value { project?.let { jsonify_ProjectIdentifier(it, this, __service.registry) } }
                }
                "repository".putValue {
                    value { repository?.let { jsonify_PackageRepositoryIdentifier(it, this, __service.registry) } }
                }
                "retentionParams".putValue {
                    value { retentionParams?.let { jsonify_RetentionPolicyParams(it, this, __service.registry) } }
                }
            })
            // The service and method names must match the remote "ProjectPackages" endpoint;
            // makeCallNotNull expects a non-null result, which the dedicated closure parses into
            // DryCleanupResults.
            __service.makeCallNotNull("ProjectPackages", "dryCleanupRepository", _payload, true,
                parser = ProjectPackagesProxyDryCleanupRepositoryResultClosure1x1())
        }
        return result
    }

    override suspend fun enableNotifications(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, packageName: String): Ref<PackageNotification> {
        val result = __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value { project?.let { jsonify_ProjectIdentifier(it, this, __service.registry) } }
                }
                "repository".putValue {
                    value { repository?.let { jsonify_PackageRepositoryIdentifier(it, this, __service.registry) } }
                }
                // The plain string goes in directly with put; only the structured identifiers need
                // a jsonify helper.
                put("packageName", packageName)
            })
            // Same endpoint as the dry cleanup, but its own parser turns the reply into a Ref to
            // the created PackageNotification.
            __service.makeCallNotNull("ProjectPackages", "enableNotifications", _payload, true,
                parser = ProjectPackagesProxyEnableNotificationsResultClosure1x1())
        }
        return result
    }

}
