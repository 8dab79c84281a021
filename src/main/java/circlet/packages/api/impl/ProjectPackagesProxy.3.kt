package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackageRepositoryMode
import circlet.client.api.packages.PackagesExecutionResult
import circlet.client.api.packages.ProjectPackageRepository
import circlet.client.api.packages.RetentionPolicyParams
import circlet.packages.api.ProjectPackages
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Implements ProjectPackages by packing the arguments into JSON and sending them as a named remote
 * call.
 */
private class ProjectPackagesProxy(
    private val __decorator: ApiDecorator
) : ProjectPackages {
    override suspend fun cleanupRepository(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        retentionPolicyParams: RetentionPolicyParams?
    ): PackagesExecutionResult {
        // Every call goes through the decorator, so anything it adds applies to the whole remote
        // call, including response parsing.
        return __decorator.decorateApiCall {
            // makeCallNotNull takes the service name and method name as plain strings, so renaming
            // either side breaks the call at runtime, not at compile time.
            __service.makeCallNotNull(
                "ProjectPackages",
                "cleanupRepository",
                JsonObjectWrapper(jsonObjectNode {
                    "project".putValue {
                        value {
                            // project is non-nullable, so this check always passes and "project"
                            // is always written; the same holds for the other non-null parameters.
                            if (project != null) {
                                jsonify_ProjectIdentifier(project, this, __service.registry)
                            }
                        }
                    }
                    "repository".putValue {
                        value {
                            if (repository != null) {
                                jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                            }
                        }
                    }
                    // A null retentionPolicyParams omits the key entirely rather than sending a
                    // JSON null, so the service sees the field as absent.
                    if (retentionPolicyParams != null) {
                        "retentionPolicyParams".putValue {
                            value {
                                jsonify_RetentionPolicyParams(retentionPolicyParams, this, __service.registry)
                            }
                        }
                    }
                }),
                true
            ) { json, registry ->
                // Response parsing is done by the generated result closure
                ProjectPackagesProxyCleanupRepositoryResultClosure1x1().invoke(json, registry)
            }
        }
    }

    override suspend fun createRepository(
        project: ProjectIdentifier,
        type: String,
        name: String,
        description: String?,
        `public`: Boolean,
        settings: ES_PackageRepositorySettings?,
        mode: PackageRepositoryMode,
        connection: PackageRepositoryConnection?
    ): Ref<ProjectPackageRepository> {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull(
                "ProjectPackages",
                "createRepository",
                JsonObjectWrapper(jsonObjectNode {
                    "project".putValue {
                        value {
                            if (project != null) {
                                jsonify_ProjectIdentifier(project, this, __service.registry)
                            }
                        }
                    }
                    this.put("type", type)
                    this.put("name", name)
                    // Optional fields (description, settings, connection) are left out when null;
                    // required ones are always written, even when empty.
                    if (description != null) {
                        this.put("description", description)
                    }
                    // The backticks are needed because public is a Kotlin keyword; the JSON key is
                    // the plain word "public".
                    this.put("public", `public`)
                    if (settings != null) {
                        "settings".putValue {
                            value {
                                jsonify_ES_PackageRepositorySettings(settings, this, __service.registry)
                            }
                        }
                    }
                    "mode".putValue {
                        // Unlike the other object arguments, mode is not wrapped in a value block,
                        // so it is serialized directly into the field builder.
                        if (mode != null) {
                            jsonify_PackageRepositoryMode(mode, this, __service.registry)
                        }
                    }
                    if (connection != null) {
                        "connection".putValue {
                            value {
                                jsonify_PackageRepositoryConnection(connection, this, __service.registry)
                            }
                        }
                    }
                }),
                true
            ) { json, registry ->
                // Response parsing is done by the generated result closure
                ProjectPackagesProxyCreateRepositoryResultClosure1x1().invoke(json, registry)
            }
        }
    }

}
