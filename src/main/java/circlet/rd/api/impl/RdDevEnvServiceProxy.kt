/*
 * Forwards each RdDevEnvService method to a remote endpoint. The arguments are packed into a JSON
 * object and sent through the shared ApiService by service and method name. A per-method parser
 * closure turns the reply back into a typed value. Every call runs inside the decorator's
 * decorateApiCall wrapper. getHotPoolState differs from the other methods: it opens a channel
 * keyed by a fresh flux id and returns that channel together with the initial response.
 */
package circlet.rd.api.impl

import circlet.platform.api.InitializedChannel
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import circlet.platform.client.circlet.platform.client.check
import circlet.rd.api.RdHotPoolState
import circlet.rd.api.spaceport.RdDevEnvService
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * __service supplies the transport, the id counter and the registry that the jsonify helpers use,
 * while __decorator wraps each call.
 */
internal class RdDevEnvServiceProxy(
    val __service: circlet.platform.client.ApiService,
    val __decorator: circlet.platform.client.ApiDecorator
) : circlet.rd.api.spaceport.RdDevEnvService {

    init {
        // Runs once per proxy instance, so the service is registered with __service before any
        // method here can send a call.
        __service.registerVersion("RdDevEnvService", "97ffe2cf98bebb082be3601460c004617aa44520")
    }

    override suspend fun create(createDevEnv: circlet.rd.api.spaceport.RdCreateDevEnv): circlet.platform.api.Ref<circlet.rd.api.Rd_Workspace> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "createDevEnv".putValue {
                    value {
                        if (createDevEnv != null) {
                            jsonify_RdCreateDevEnv(createDevEnv, this, __service.registry)
                        }
                    }
                }
            })
            val _service = __service
            // The parser closure converts the JSON reply into the workspace reference, and
            // makeCallNotNull keeps the result type non-null.
            _service.makeCallNotNull("RdDevEnvService", "create", _payload, true,
                parser = RdDevEnvServiceProxyCreateResultClosure1x1())
        }
    }

    override suspend fun generateEnvironmentName(): String {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode { })
            val _service = __service
            _service.makeCallNotNull("RdDevEnvService", "generateEnvironmentName", _payload, true,
                parser = RdDevEnvServiceProxyGenerateEnvironmentNameResultClosure1x1())
        }
    }

    override suspend fun getDevEnvironmentsInRepo(
        projectKey: circlet.client.api.ProjectKey,
        repoUrl: String,
        batchInfo: runtime.batch.BatchInfo?,
        states: Collection<circlet.rd.api.RdWorkspaceState>?
    ): runtime.batch.Batch<circlet.platform.api.Ref<circlet.rd.api.Rd_Workspace>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "projectKey".putValue {
                    value {
                        if (projectKey != null) {
                            jsonify_ProjectKey(projectKey, this, __service.registry)
                        }
                    }
                }
                // repoUrl is non-null and is always sent, unlike batchInfo and states.
                put("repoUrl", repoUrl)
                // When batchInfo is null, the key is left out of the payload entirely.
                batchInfo?.let { batchInfo ->
                    "batchInfo".putValue {
                        value {
                            jsonify_BatchInfo(batchInfo, this, __service.registry)
                        }
                    }
                }
                // A null states collection omits the key, while an empty collection is still sent
                // as an empty array, so the receiver can tell the two apart.
                states?.let { states ->
                    "states".putArray {
                        states.forEach {
                            pushValue {
                                jsonify_RdWorkspaceState(it, this, __service.registry)
                            }
                        }
                    }
                }
            })
            val _service = __service
            _service.makeCallNotNull("RdDevEnvService", "getDevEnvironmentsInRepo", _payload, true,
                parser = RdDevEnvServiceProxyGetDevEnvironmentsInRepoResultClosure1x1())
        }
    }

    override suspend fun getHotPoolState(
        lifetime: libraries.coroutines.extra.LifetimeSource,
        devConfId: String
    ): circlet.platform.api.InitializedChannel<circlet.rd.api.RdHotPoolState, circlet.rd.api.RdHotPoolState> {
        return __decorator.decorateApiCall {
            // The hot pool subscription is only available behind the dev environment form flag
            check(RdDevEnvService.Flags.CreateDevEnvForm, __service)
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                put("devConfId", devConfId)
            })
            val _service = __service
            // Each subscription takes its own id from nextId(), for example
            // "RdDevEnvService::getHotPoolState/7", so concurrent subscriptions never share a
            // channel id.
            val _channelFluxId = circlet.platform.api.FluxId<RdHotPoolState>("RdDevEnvService::getHotPoolState/${_service.nextId()}")
            // The channel is built before the request is sent, using the same id and lifetime, so
            // updates for this id have a destination.
            val _channel = channel(_channelFluxId, _service, lifetime,
                RdDevEnvServiceProxyGetHotPoolStateResultChannelClosure1x1(this))
            val _meta = circlet.platform.api.PacketMeta(fluxId = _channelFluxId.fluxId)
            // The request goes to the flux variant of the service, with PacketMeta carrying the
            // same flux id to link it to the channel; this parser reads only the initial state.
            val _responseFuture = _service.makeCallNotNull("flux/RdDevEnvService", "getHotPoolState", _payload,
                false, _meta,
                parser = RdDevEnvServiceProxyGetHotPoolStateResultInitialClosure1x1())
            // Termination of this flux id is tied to the caller's lifetime.
            handleTermination(_channelFluxId, _service, lifetime)
            // The caller gets both the live channel and the future of the initial state.
            InitializedChannel(_channel, _responseFuture)
        }
    }

    override suspend fun getPersonalDevEnvironments(
        batchInfo: runtime.batch.BatchInfo?,
        states: Collection<circlet.rd.api.RdWorkspaceState>?
    ): runtime.batch.Batch<circlet.platform.api.Ref<circlet.rd.api.Rd_Workspace>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                // Uses the same optional handling as getDevEnvironmentsInRepo: null arguments are
                // omitted, and an empty states collection becomes an empty array.
                batchInfo?.let { batchInfo ->
                    "batchInfo".putValue {
                        value {
                            jsonify_BatchInfo(batchInfo, this, __service.registry)
                        }
                    }
                }
                states?.let { states ->
                    "states".putArray {
                        states.forEach {
                            pushValue {
                                jsonify_RdWorkspaceState(it, this, __service.registry)
                            }
                        }
                    }
                }
            })
            val _service = __service
            _service.makeCallNotNull("RdDevEnvService", "getPersonalDevEnvironments", _payload, true,
                parser = RdDevEnvServiceProxyGetPersonalDevEnvironmentsResultClosure1x1())
        }
    }
}
