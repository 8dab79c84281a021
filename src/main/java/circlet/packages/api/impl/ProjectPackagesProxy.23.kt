package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackagesFlags
import circlet.client.api.packages.UpdatePackageRepositoryAccessIn
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Each method serializes its arguments into a JSON object keyed by parameter name and sends it as
 * a call to the ProjectPackages interface through the decorator's service.
 */
private class ProjectPackagesProxy(
    private val __decorator: ApiDecorator
) : ProjectPackages {
    override suspend fun updateRepository(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, name: String?, description: String?, `public`: Boolean?, cleanupEnabled: Boolean?, settings: ES_PackageRepositorySettings?) {
        __decorator.decorateApiCall<kotlin.Unit> {
            val __payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        val __value = project
                        jsonify_ProjectIdentifier(__value, this, __service.registry)
                    }
                }
                
                "repository".putValue {
                    value {
                        val __value = repository
                        jsonify_PackageRepositoryIdentifier(__value, this, __service.registry)
                    }
                }
                
                // Optional fields are written only when non-null, so an omitted key leaves that
                // property unchanged on the server side rather than clearing it; passing null
                // cannot be used to erase a value.
                if (name != null) {
                    put("name", name)
                }
                
                if (description != null) {
                    put("description", description)
                }
                
                if (`public` != null) {
                    put("public", `public`)
                }
                
                if (cleanupEnabled != null) {
                    put("cleanupEnabled", cleanupEnabled)
                }
                
                // Settings are serialized through the type registry, so nested polymorphic values
                // keep their concrete type in the payload.
                if (settings != null) {
                    "settings".putValue {
                        value {
                            val __value = settings
                            jsonify_ES_PackageRepositorySettings(__value, this, __service.registry)
                        }
                    }
                }
                
            })
            
            // Interface and method names must match the server-side names exactly; errors from the
            // call are passed back to the caller because shouldProxyErrors is true.
            __service.makeCall(interfaceName = "ProjectPackages", methodName = "updateRepository", params = __payload, shouldProxyErrors = true)
        }
    }
    
    override suspend fun updateRepositoryAccess(project: ProjectIdentifier, repository: PackageRepositoryIdentifier, accessChange: UpdatePackageRepositoryAccessIn, silent: Boolean) {
        __decorator.decorateApiCall<kotlin.Unit> {
            // The feature-flag check runs before the payload is built, so when the flag check
            // fails no serialization or remote call happens.
            PackagesFlags.PackagesGranularPermissions.check(__service)
            val __payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        val __value = project
                        jsonify_ProjectIdentifier(__value, this, __service.registry)
                    }
                }
                
                "repository".putValue {
                    value {
                        val __value = repository
                        jsonify_PackageRepositoryIdentifier(__value, this, __service.registry)
                    }
                }
                
                "accessChange".putValue {
                    value {
                        val __value = accessChange
                        jsonify_UpdatePackageRepositoryAccessIn(__value, this, __service.registry)
                    }
                }
                
                // Unlike the optional fields of updateRepository, silent is always sent, including
                // when false.
                put("silent", silent)
            })
            
            __service.makeCall(interfaceName = "ProjectPackages", methodName = "updateRepositoryAccess", params = __payload, shouldProxyErrors = true)
        }
    }
}
