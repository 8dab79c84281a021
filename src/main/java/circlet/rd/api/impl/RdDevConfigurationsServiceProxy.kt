/*
 * Implements RdDevConfigurationsService on the client side by turning each call into a JSON
 * request. Each method builds a payload object from its arguments. Structured types go through
 * jsonify helpers that use the service's registry, while strings are added with plain put. The
 * payload is handed to the ApiService under the service name and the method's own name, wrapped in
 * the decorator's decorateApiCall. Methods that return data pass a matching result-closure parser
 * to makeCallNotNull, while delete and update use makeCall and return nothing.
 */
package circlet.rd.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.rd.api.devconfig.ConfigOwnerType
import circlet.rd.api.spaceport.DevConfigurationParticipantAccessInfoDTO
import circlet.rd.api.spaceport.DevConfigurationParticipantDTOIn
import circlet.rd.api.spaceport.RdCreateDevConfiguration
import circlet.rd.api.spaceport.RdDevConfiguration
import circlet.rd.api.spaceport.RdDevConfigurationsService
import circlet.rd.api.spaceport.RdUpdateDevConfiguration

import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Both constructor values stay with the proxy for its whole life, and every method sends its
 * request through this same service and decorator.
 */
internal class RdDevConfigurationsServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : RdDevConfigurationsService {
    init {
        // Runs in the initializer, so the version is registered with the service before any method
        // on this instance can send a request.
        __service.registerVersion("RdDevConfigurationsService", "bda855f3a414a82b9d4a1bd2bd6db74a5dfd16eb")
    }
    /**
     * Returns one batch of configuration refs. The batchInfo and owner fields are always written
     * into the payload, while project depends on the check below.
     */
    override suspend fun availableConfigurations(batchInfo: BatchInfo, project: ProjectIdentifier?, owner: ConfigOwnerType): Batch<Ref<RdDevConfiguration>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                // The service is captured in a local so the nested builder lambdas can reach its
                // registry while serializing arguments.
                val __a0 = __service;
                putValue("batchInfo") {
                    value {
                        jsonify_BatchInfo(batchInfo, this, __a0.registry)
                    }
                }
                // The project is only sent when one is given
                if (project != null) {
                    putValue("project") {
                        value {
                            jsonify_ProjectIdentifier(project, this, __a0.registry)
                        }
                    }
                }
                putValue("owner") {
                    // The owner is serialized straight into the field, without the value block
                    // that wraps the other structured arguments.
                    jsonify_ConfigOwnerType(owner, this, __a0.registry)
                }
            })
        
            // The service and method name strings pick the remote operation, so renaming either
            // one sends the call somewhere else.
            __service.makeCallNotNull("RdDevConfigurationsService", "availableConfigurations", _payload, true, parser = RdDevConfigurationsServiceProxyAvailableConfigurationsResultClosure1x1())
        }
    }
    
    /**
     * Sends the creation input and returns the configuration ref that the create parser reads from
     * the reply.
     */
    override suspend fun create(configuration: RdCreateDevConfiguration): Ref<RdDevConfiguration> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                val __a0 = __service;
                putValue("configuration") {
                    value {
                        jsonify_RdCreateDevConfiguration(configuration, this, __a0.registry)
                    }
                }
            })
        
            __service.makeCallNotNull("RdDevConfigurationsService", "create", _payload, true, parser = RdDevConfigurationsServiceProxyCreateResultClosure1x1())
        }
    }
    
    /**
     * The id goes out as a plain string field, and because makeCall is given no parser, nothing is
     * read back from the reply.
     */
    override suspend fun delete(configurationId: String) {
        __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                put("configurationId", configurationId)
            })
        
            __service.makeCall("RdDevConfigurationsService", "delete", _payload, true)
        }
    }
    
    override suspend fun get(configurationId: String): Ref<RdDevConfiguration> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                put("configurationId", configurationId)
            })
        
            __service.makeCallNotNull("RdDevConfigurationsService", "get", _payload, true, parser = RdDevConfigurationsServiceProxyGetResultClosure1x1())
        }
    }
    
    /**
     * Uses a parser of its own because the result is a list of refs rather than the single ref
     * that get returns.
     */
    override suspend fun getByRepoConnectionId(repoConnectionId: String): List<Ref<RdDevConfiguration>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                put("repoConnectionId", repoConnectionId)
            })
        
            __service.makeCallNotNull("RdDevConfigurationsService", "getByRepoConnectionId", _payload, true, parser = RdDevConfigurationsServiceProxyGetByRepoConnectionIdResultClosure1x1())
        }
    }
    
    override suspend fun participantAccessInfo(
        projectId: String,
        participants: List<DevConfigurationParticipantDTOIn>
    ): List<DevConfigurationParticipantAccessInfoDTO> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                val __a0 = __service;
                put("projectId", projectId)
                // Participants are written as a JSON array in list order, with each element
                // serialized by its own helper, so an empty list produces an empty array.
                putArray("participants") {
                    participants.forEach { participant ->
                        pushValue {
                            value {
                                jsonify_DevConfigurationParticipantDTOIn(participant, this, __a0.registry)
                            }
                        }
                    }
                }
            })
        
            // The list of access-info results is read from the reply by its own parser closure.
            __service.makeCallNotNull("RdDevConfigurationsService", "participantAccessInfo", _payload, true, parser = RdDevConfigurationsServiceProxyParticipantAccessInfoResultClosure1x1())
        }
    }
    
    /**
     * Sends the id and the change set in one payload. As with delete, no parser is passed, so the
     * call yields no value.
     */
    override suspend fun update(configurationId: String, update: RdUpdateDevConfiguration) {
        __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                val __a0 = __service;
                put("configurationId", configurationId)
                putValue("update") {
                    value {
                        jsonify_RdUpdateDevConfiguration(update, this, __a0.registry)
                    }
                }
            })
        
            __service.makeCall("RdDevConfigurationsService", "update", _payload, true)
        }
    }
    
}
