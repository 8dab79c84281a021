/*
 * Client proxy for the job parameter service. Each call puts its arguments into a fresh JSON
 * object, sends them through the ApiService, and runs the whole call inside the decorator. The
 * three plain queries await a non-null reply and parse it with a per-method closure. The update
 * call instead opens a flux: it binds a channel to a fresh flux id, sends the request, and ties
 * termination to the caller's lifetime.
 */
package circlet.pipelines.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.pipelines.api.ExecParameterDTO
import circlet.pipelines.api.JobExecutionParametersDTO
import circlet.pipelines.api.JobParamService
import circlet.pipelines.api.NewUpdate
import circlet.pipelines.api.RevisionIdentifier
import circlet.platform.api.FluxId
import circlet.platform.api.PacketMeta
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger()

/**
 * Builds a new proxy on every call, so each call also re-runs the version registration in its init
 * block.
 */
fun ApiService.jobParamService(): JobParamService {
    return JobParamServiceProxy(this, JobParamServiceApiDecorators)
}

/**
 * Sends each method under the "JobParamService" service name with its arguments as a JSON object, and parses
 * the reply with the method's result closure; a method taking a lifetime opens a flux whose updates
 * come through the channel until the lifetime ends.
 */
internal class JobParamServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : JobParamService {
    init {
        // Runs at construction, so the version is registered before any method of this proxy can
        // send a request.
        __service.registerVersion("JobParamService", "1314c47de2000ef61acd8ab9916fe126e3e884e6")
    }

    override suspend fun getAll(id: String): List<ExecParameterDTO> {
        return __decorator.decorateApiCall {
            // A new node tree is built per call, so calls share no argument state.
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            // makeCallNotNull gives a non-null result, which the getAll closure parses as a list
            // of ExecParameterDTO.
            __service.makeCallNotNull("JobParamService", "getAll", JsonObjectWrapper(__node), true, null, JobParamServiceProxyGetAllResultClosure1x1())
        }
    }

    override suspend fun getAll2(id: String): JobExecutionParametersDTO {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            __service.makeCallNotNull("JobParamService", "getAll2", JsonObjectWrapper(__node), true, null, JobParamServiceProxyGetAll2ResultClosure1x1())
        }
    }

    override suspend fun getAvailable(project: ProjectIdentifier, revision: RevisionIdentifier, branch: String): JobExecutionParametersDTO {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // A nested argument gets a child context: an empty object node is filled by the type's
            // jsonify function using the service registry, then attached under its key through
            // nodeSetter.
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            project.jsonify_ProjectIdentifier(JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper), __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_revision = __obj.putContext("revision")
            val __n_revision = __node_revision.factory.objectNode()
            revision.jsonify_RevisionIdentifier(JsonBuilderContext(__n_revision, __node_revision.factory, __node_revision.mapper), __service.registry)
            __node_revision.nodeSetter(__n_revision)
            __obj.put("branch", branch)
            __service.makeCallNotNull("JobParamService", "getAvailable", JsonObjectWrapper(__node), true, null, JobParamServiceProxyGetAvailableResultClosure1x1())
        }
    }

    override suspend fun getUpdateChannel(lifetime: LifetimeSource, jobExecutionId: String): ReceiveChannel<NewUpdate> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("jobExecutionId", jobExecutionId)
            // The flux id joins the service and method name with the service's next id; if nextId
            // returns 7, it is JobParamService::getUpdateChannel/7, so each subscription gets its
            // own id.
            val __fluxId = FluxId<NewUpdate>("JobParamService::getUpdateChannel/${__service.nextId()}")
            // The channel is bound to the flux id before the request is sent, and its closure
            // parses each incoming packet as a NewUpdate.
            val __channel = channel(__fluxId, __service, lifetime, JobParamServiceProxyGetUpdateChannelResultChannelClosure1x1(this@JobParamServiceProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            // Sent to the flux-prefixed service name, with the meta carrying the flux id; the
            // result of this call is not used, and the caller gets the channel instead.
            __service.makeCall("flux/JobParamService", "getUpdateChannel", JsonObjectWrapper(__node), false, __meta)
            // Termination handling for this flux id is registered against the caller's lifetime
            // after the request goes out.
            handleTermination(__fluxId, __service, lifetime)
            __channel
        }
    }
}
