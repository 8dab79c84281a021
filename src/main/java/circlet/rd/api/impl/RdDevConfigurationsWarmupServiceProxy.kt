/*
 * Builds the client side of the dev configuration warmup service. rdDevConfigurationsWarmupService
 * wraps an ApiService in a proxy that carries the shared decorator object. Each proxy method
 * builds a JSON payload from its arguments, sends it through the service inside decorateApiCall,
 * and hands the reply to a parser class from the result closures. Both methods use
 * makeCallNotNull, so neither returns null.
 */
package circlet.rd.api.impl

import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import circlet.platform.client.ApiService
import circlet.rd.api.spaceport.RdDevConfigurationsWarmupService
import circlet.rd.api.warmup.Rd_WarmupExec
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Every proxy made by the factory below gets this same object as its decorator.
 */
object RdDevConfigurationsWarmupServiceApiDecorators : ApiDecoratorCollection()

/**
 * Builds a new proxy on each call; only the decorator object is shared.
 */
fun rdDevConfigurationsWarmupService(service: ApiService): RdDevConfigurationsWarmupService =
    RdDevConfigurationsWarmupServiceProxy(service, RdDevConfigurationsWarmupServiceApiDecorators)

/**
 * Sends each method under the "RdDevConfigurationsWarmupService" name with its arguments as a JSON object.
 */
internal class RdDevConfigurationsWarmupServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator
) : RdDevConfigurationsWarmupService {

    /**
     * Asks for the warmup executions of one dev configuration and returns them as a list of refs.
     */
    override suspend fun getByDevConfId(devConfId: String): List<Ref<Rd_WarmupExec>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                put("devConfId", devConfId)
            })
            __service.makeCallNotNull("RdDevConfigurationsWarmupService", "getByDevConfId", _payload, true,
                parser = RdDevConfigurationsWarmupServiceProxyGetByDevConfIdResultClosure1x1())
        }
    }

    /**
     * Starts a warmup for the configuration and returns a ref to the new execution.
     */
    override suspend fun runWarmup(devConfId: String, branch: String?): Ref<Rd_WarmupExec> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                put("devConfId", devConfId)
                // A null branch is sent as null
                put("branch", branch)
            })
            __service.makeCallNotNull("RdDevConfigurationsWarmupService", "runWarmup", _payload, true,
                parser = RdDevConfigurationsWarmupServiceProxyRunWarmupResultClosure1x1())
        }
    }
}
