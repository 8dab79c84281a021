/*
 * Turns an ApiService into a ComputeTaskExecutionService client. Each call builds a JSON object of
 * its arguments and runs inside the decorator's decorateApiCall. The plain call sends that object
 * and parses the reply with a result closure. Each lifetime-taking call follows four steps in
 * order: reserve a flux id, open a channel bound to that id and lifetime, send the call under the
 * "flux/" service name with metadata carrying the id, then call handleTermination. Its result
 * pairs that channel with the parsed initial value.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputeTaskExecutionService
import circlet.pipelines.api.ExecutionDTOBase
import circlet.pipelines.api.ExecutionStepFinishStateDTO
import circlet.pipelines.api.ServiceExecutionOverviewDTOBase
import circlet.pipelines.api.StepExecutionHostActionOverviewDTOBase
import circlet.pipelines.api.StepExecutionOverviewDTOBase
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
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger()

/**
 * Wraps the receiver in a new proxy that uses ComputeTaskExecutionServiceApiDecorators; every call
 * to this builds another proxy and so repeats the version registration in its init block.
 */
fun ApiService.computeTaskExecutionService(): ComputeTaskExecutionService {
    return ComputeTaskExecutionServiceProxy(this, ComputeTaskExecutionServiceApiDecorators)
}

/**
 * Sends each method under the "ComputeTaskExecutionService" service name with its arguments as a JSON object, and parses
 * the reply with the method's result closure; a method taking a lifetime opens a flux whose updates
 * come through the channel until the lifetime ends.
 */
internal class ComputeTaskExecutionServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : ComputeTaskExecutionService {
    /**
     * Runs once per proxy instance, before any method can be used, registering the interface
     * version string under the same service name that the plain call sends to.
     */
    init {
        __service.registerVersion("ComputeTaskExecutionService", "112eb81533cfb2748d6c4f4b21dac642d4a2a7d7")
    }

    /**
     * Initial value and updates are both step lists here, unlike the two overview channels, whose
     * initial value and updates have different types.
     */
    override suspend fun executionStepsChannelV2(lifetime: LifetimeSource, computeTaskId: String): InitializedChannel<out List<ExecutionDTOBase.Step>, out List<ExecutionDTOBase.Step>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("computeTaskId", computeTaskId)
            // The id is unique per request through nextId: if it returns 7, the id is
            // "ComputeTaskExecutionService::executionStepsChannelV2/7".
            val __fluxId = FluxId<List<ExecutionDTOBase.Step>>("ComputeTaskExecutionService::executionStepsChannelV2/${__service.nextId()}")
            // The channel is created before the initial request is sent, with the same flux id and
            // lifetime; its closure is given this proxy.
            val __channel = channel(__fluxId, __service, lifetime, ComputeTaskExecutionServiceProxyExecutionStepsChannelV2ResultChannelClosure1x1(this@ComputeTaskExecutionServiceProxy))
            // Carries the flux id string with the request, linking the call to the channel opened
            // above.
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            // Unlike the plain call, this passes false and packet metadata instead of true and
            // null; the initial closure parses the reply into the channel's first value.
            val __initial = __service.makeCallNotNull("flux/ComputeTaskExecutionService", "executionStepsChannelV2", JsonObjectWrapper(__node), false, __meta, ComputeTaskExecutionServiceProxyExecutionStepsChannelV2ResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    /**
     * Same flux steps as executionStepsChannelV2, but updates are typed as a finish state while
     * the initial value is a step overview, and both ids are sent.
     */
    override suspend fun executionStepOverviewChannelV2(lifetime: LifetimeSource, computeTaskId: String, stepExecutionId: String): InitializedChannel<ExecutionStepFinishStateDTO, out StepExecutionOverviewDTOBase> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("computeTaskId", computeTaskId)
            __obj.put("stepExecutionId", stepExecutionId)
            val __fluxId = FluxId<ExecutionStepFinishStateDTO>("ComputeTaskExecutionService::executionStepOverviewChannelV2/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, ComputeTaskExecutionServiceProxyExecutionStepOverviewChannelV2ResultChannelClosure1x1(this@ComputeTaskExecutionServiceProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/ComputeTaskExecutionService", "executionStepOverviewChannelV2", JsonObjectWrapper(__node), false, __meta, ComputeTaskExecutionServiceProxyExecutionStepOverviewChannelV2ResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    /**
     * The only call without a lifetime: no flux id, channel or metadata, and the reply from the
     * plain service name becomes the returned overview.
     */
    override suspend fun executionServiceOverviewV2(computeTaskId: String, stepExecutionId: String, serviceExecutionId: String): ServiceExecutionOverviewDTOBase {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("computeTaskId", computeTaskId)
            __obj.put("stepExecutionId", stepExecutionId)
            __obj.put("serviceExecutionId", serviceExecutionId)
            __service.makeCallNotNull("ComputeTaskExecutionService", "executionServiceOverviewV2", JsonObjectWrapper(__node), true, null, ComputeTaskExecutionServiceProxyExecutionServiceOverviewV2ResultClosure1x1())
        }
    }

    /**
     * Same flux steps as the step overview channel, keyed by a step execution action id instead of
     * a step execution id.
     */
    override suspend fun executionStepHostActionOverviewChannelV2(lifetime: LifetimeSource, computeTaskId: String, stepExecutionActionId: String): InitializedChannel<ExecutionStepFinishStateDTO, out StepExecutionHostActionOverviewDTOBase> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("computeTaskId", computeTaskId)
            __obj.put("stepExecutionActionId", stepExecutionActionId)
            val __fluxId = FluxId<ExecutionStepFinishStateDTO>("ComputeTaskExecutionService::executionStepHostActionOverviewChannelV2/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, ComputeTaskExecutionServiceProxyExecutionStepHostActionOverviewChannelV2ResultChannelClosure1x1(this@ComputeTaskExecutionServiceProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/ComputeTaskExecutionService", "executionStepHostActionOverviewChannelV2", JsonObjectWrapper(__node), false, __meta, ComputeTaskExecutionServiceProxyExecutionStepHostActionOverviewChannelV2ResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }
}
