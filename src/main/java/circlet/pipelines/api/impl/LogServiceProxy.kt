/*
 * Turns log tail requests into flux subscriptions. Each method builds a JSON object from its
 * arguments, opens a channel under a fresh flux id, and makes the initial call tagged with that
 * id. It then passes the id and lifetime to handleTermination. Small closure classes parse the
 * reply into a LogsDTO and later pushed packets into NewLogsEvent values, and both are returned
 * together as an InitializedChannel.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.LogService
import circlet.pipelines.api.LogsDTO
import circlet.pipelines.api.NewLogsEvent
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.PacketMeta
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import libraries.coroutines.extra.LifetimeSource
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Every call builds a new proxy, so the version registration in init runs again each time.
 */
public fun ApiService.logService(): LogService = LogServiceProxy(this, LogServiceApiDecorators)

private val log : KLogger = KLoggers.logger()

/**
 * Opens each log tail as a flux of "flux/LogService": the reply holds the last lines, the channel
 * the lines that follow, until the lifetime ends.
 */
internal class LogServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : LogService {
    init {
        __service.registerVersion("LogService", "6bd12ecb477172c022188cef81009aedb7e3c559")
    }

    override suspend fun getJobTail(lifetime: LifetimeSource, jobExecutionId: String, size: Int): InitializedChannel<NewLogsEvent, LogsDTO> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The request is a flat object: for example, jobExecutionId "j1" and size 100 give
            // {"jobExecutionId":"j1","size":100}.
            __obj.put("jobExecutionId", jobExecutionId)
            __obj.put("size", size)
            // The channel is opened before the initial call so that no line is missed
            val __fluxId = FluxId<NewLogsEvent>("LogService::getJobTail/${__service.nextId()}")
            // The channel name joins the method name with the service's next id, so each tail call
            // gets its own channel.
            val __channel = channel(__fluxId, __service, lifetime, LogServiceProxyGetJobTailResultChannelClosure1x1(this@LogServiceProxy))
            // The meta carries the flux id, which ties the initial call to the channel opened just
            // above.
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/LogService", "getJobTail", JsonObjectWrapper(__node), false, __meta, LogServiceProxyGetJobTailResultInitialClosure1x1())
            // Runs only after the initial reply has been parsed, so a failing initial call skips
            // it.
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    // Same flow as getJobTail, with stepExecutionId added to the request, its own parse closures
    // and a getStepTail flux id prefix.
    override suspend fun getStepTail(lifetime: LifetimeSource, jobExecutionId: String, stepExecutionId: String, size: Int): InitializedChannel<NewLogsEvent, LogsDTO> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("jobExecutionId", jobExecutionId)
            __obj.put("stepExecutionId", stepExecutionId)
            __obj.put("size", size)
            val __fluxId = FluxId<NewLogsEvent>("LogService::getStepTail/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, LogServiceProxyGetStepTailResultChannelClosure1x1(this@LogServiceProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/LogService", "getStepTail", JsonObjectWrapper(__node), false, __meta, LogServiceProxyGetStepTailResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }
}
