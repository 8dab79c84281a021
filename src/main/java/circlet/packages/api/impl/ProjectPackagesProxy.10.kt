package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.packages.api.PackageNotification
import circlet.packages.api.ProjectPackages
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

// Proxy for the ProjectPackages API: builds the JSON payload of each call
// and sends it through the service, wrapped by the decorator.
private class ProjectPackagesProxy(private val __decorator : ApiDecorator) :
    ProjectPackages {
    override suspend fun getNextCleanupDateTime(project : ProjectIdentifier, repository : PackageRepositoryIdentifier) : KotlinXDateTime {
        // The whole call, payload building included, runs inside the decorator, so anything it
        // adds around calls also covers payload building.
        val __result = __decorator.decorateApiCall {
            val _payload : JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        // Parameters are non-null Kotlin types, so this check always passes; a
                        // null value would leave the "project" node empty.
                        if(project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
                putValue("repository") {
                    value {
                        if(repository != null) {
                            jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                        }
                    }
                }
            })
            // Calls the remote method by service and method name, so these strings must match the
            // server's names exactly; the parser turns the response JSON into the returned
            // date-time.
            __service.makeCall("ProjectPackages", "getNextCleanupDateTime", _payload, true,
                parser = ProjectPackagesProxyGetNextCleanupDateTimeResultClosure1x1())
        }
        return __result
    }

    override suspend fun getNotifications(project : ProjectIdentifier, repository : PackageRepositoryIdentifier, packageName : String) : Ref<PackageNotification>? {
        val __result = __decorator.decorateApiCall {
            val _payload : JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        if(project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
                putValue("repository") {
                    value {
                        if(repository != null) {
                            jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                        }
                    }
                }
                // packageName is written as a plain string, unlike project and repository, which
                // go through their own jsonify functions and the service registry.
                put("packageName", packageName)
            })
            // The parser's result type is a nullable Ref, so the call can return null when no
            // notification exists.
            __service.makeCall("ProjectPackages", "getNotifications", _payload, true,
                parser = ProjectPackagesProxyGetNotificationsResultClosure1x1())
        }
        return __result
    }
}
