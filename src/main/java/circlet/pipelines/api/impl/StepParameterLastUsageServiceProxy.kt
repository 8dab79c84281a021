/*
 * Client proxy for StepParameterLastUsageService: each method packs its id into a JSON object,
 * sends it as a named call through ApiService inside the decorator's decorateApiCall, and parses
 * the reply into a ParameterLastUsageDTO list. The private class is built only through the
 * extension function at the end.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ParameterLastUsageDTO
import circlet.pipelines.api.StepParameterLastUsageService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

private val log: KLogger = KLoggers.logger()

private class StepParameterLastUsageServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator
) : StepParameterLastUsageService {

    init {
        // Registers the service name with a version string once, when the proxy is constructed, so
        // this runs before any of its calls.
        __service.registerVersion("StepParameterLastUsageService", "3aacb627ba30c3d633a425cca36e913a7960abb3")
    }

    override suspend fun getParameterLastUsage(`parameterId`: String): kotlin.collections.List<ParameterLastUsageDTO> = __decorator.decorateApiCall {
        __service.makeCallNotNull("StepParameterLastUsageService", "getParameterLastUsage", JsonObjectWrapper(jsonObjectNode {
            put("parameterId", `parameterId`)
        }), true) { json, context -> json.parse_List_ParameterLastUsageDTO(context) }
    }

    override suspend fun getSecretLastUsage(`secretId`: String): kotlin.collections.List<ParameterLastUsageDTO> = __decorator.decorateApiCall {
        // Same path as getParameterLastUsage; only the method name and the JSON key differ.
        __service.makeCallNotNull("StepParameterLastUsageService", "getSecretLastUsage", JsonObjectWrapper(jsonObjectNode {
            put("secretId", `secretId`)
        }), true) { json, context -> json.parse_List_ParameterLastUsageDTO(context) }
    }
}

fun ApiService.stepParameterLastUsageService(): StepParameterLastUsageService = StepParameterLastUsageServiceProxy(
    this,
    StepParameterLastUsageServiceApiDecorators
)
