/*
 * Gives an ApiService a GlobalPackages client. Its one call, getTypes, sends an empty JSON object
 * to method "getTypes" of service "GlobalPackages" and parses the reply as a list of PackageType.
 * The call is wrapped by the decorator, and building a proxy first registers a version string
 * under the service name.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageType
import circlet.packages.api.GlobalPackages
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.jsonObjectNode

/**
 * Each call builds a new proxy, so registerVersion runs again every time.
 */
public fun ApiService.globalPackages(): GlobalPackages = GlobalPackagesProxy(this, GlobalPackagesApiDecorators)

private val log: KLogger = KLoggers.logger { null }

internal class GlobalPackagesProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator
) : GlobalPackages {

    init {
        __service.registerVersion("GlobalPackages", "c05c9a48c562c52f7b66d68102dc0a006b38ad64")
    }

    public override suspend fun getTypes(): List<PackageType> {
        return __decorator.decorateApiCall {
            val requestResult = jsonObjectNode {
            }
            // The parse lambda runs on the response JSON. Its result leaves through the labelled
            // return, which makes it the value of decorateApiCall.
            return@decorateApiCall __service.makeCallNotNull("GlobalPackages", "getTypes", requestResult, true) { json, context ->
                parse_List_PackageType(json, context)
            }
        }
    }
}
