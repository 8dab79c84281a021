/*
 * Provides the client side of ComputeConnectionsService by turning each interface call into a
 * named remote call on an ApiService. The extension function wraps the service in a proxy, and
 * each proxy method runs its whole body inside the decorator's decorateApiCall. Inside, it checks
 * the Initial flag, builds a JSON payload with the arguments under fixed keys, and sends it with
 * the service and method names. Methods that return a value use makeCallNotNull with a parser
 * closure that turns the response JSON into the declared type, while the two Unit methods use
 * makeCall with no parser.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputeConnectionDTO
import circlet.pipelines.api.ComputeConnectionDetailsDTO
import circlet.pipelines.api.ComputeConnectionIdentifier
import circlet.pipelines.api.ComputeConnectionsService
import circlet.pipelines.api.CreateComputeConnectionRequest
import circlet.pipelines.api.GetComputeConnectionRequest
import circlet.pipelines.api.K8sConnectionCheckResultDTO
import circlet.pipelines.api.K8sConnectionOperatorDeploymentTemplate
import circlet.pipelines.api.K8sConnectionToken
import circlet.pipelines.api.UpdateComputeConnectionRequest
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonObject
import runtime.json.jsonObjectNode

/**
 * Creates a new proxy on every call, and the proxy's init block registers the version with this
 * ApiService each time.
 */
fun ApiService.computeConnectionsService(): ComputeConnectionsService {
    return ComputeConnectionsServiceProxy(this, ComputeConnectionsServiceApiDecorators)
}

private val log: KLogger = KLoggers.logger()

/**
 * The jsonify helpers use __service for both transport and its registry, and __decorator wraps the
 * body of every call.
 */
private class ComputeConnectionsServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : ComputeConnectionsService {
    init {
        // Runs in init, so the version is registered before any method of this proxy can send a
        // call.
        __service.registerVersion("ComputeConnectionsService", "4d6c8c28ec63351ec1a4d3dc61c0134f83a96dc1")
    }

    // The payload has one key, "request", holding the serialized request; the closure parses the
    // reply into a ComputeConnectionIdentifier.
    override suspend fun createComputeConnection(request: CreateComputeConnectionRequest): ComputeConnectionIdentifier = __decorator.decorateApiCall {
        // Runs before the payload is built, so the flag is checked before any serialization or
        // sending.
        check(ComputeConnectionsService.Flags.Initial, __service)

        val _payload: JsonObject = jsonObjectNode {
            "request".putValue {
                value {
                    if (request != null) {
                        jsonify_CreateComputeConnectionRequest(request, this, __service.registry)
                    }
                }
            }
        }
        // The service and method names are plain strings, so renaming the Kotlin method does not
        // change what is sent.
        __service.makeCallNotNull("ComputeConnectionsService", "createComputeConnection", _payload, true, parser = ComputeConnectionsServiceProxyCreateComputeConnectionResultClosure1x1())
    }

    // Accepts only the K8s identifier subtype and serializes it with jsonify_K8s rather than the
    // general identifier serializer.
    override suspend fun createK8sConnectionToken(identifier: ComputeConnectionIdentifier.K8s): K8sConnectionToken = __decorator.decorateApiCall {
        check(ComputeConnectionsService.Flags.Initial, __service)

        val _payload: JsonObject = jsonObjectNode {
            "identifier".putValue {
                value {
                    if (identifier != null) {
                        jsonify_K8s(identifier, this, __service.registry)
                    }
                }
            }
        }
        __service.makeCallNotNull("ComputeConnectionsService", "createK8sConnectionToken", _payload, true, parser = ComputeConnectionsServiceProxyCreateK8sConnectionTokenResultClosure1x1())
    }

    // Returns Unit, so it uses makeCall with no parser and decodes no reply here.
    override suspend fun deleteComputeConnection(identifier: ComputeConnectionIdentifier): Unit = __decorator.decorateApiCall {
        check(ComputeConnectionsService.Flags.Initial, __service)

        val _payload: JsonObject = jsonObjectNode {
            "identifier".putValue {
                value {
                    if (identifier != null) {
                        // Uses the general identifier serializer, so any
                        // ComputeConnectionIdentifier subtype can be passed, not just K8s.
                        jsonify_ComputeConnectionIdentifier(identifier, this, __service.registry)
                    }
                }
            }
        }
        __service.makeCall("ComputeConnectionsService", "deleteComputeConnection", _payload, true)
    }

    override suspend fun getComputeConnection(request: GetComputeConnectionRequest): ComputeConnectionDetailsDTO = __decorator.decorateApiCall {
        check(ComputeConnectionsService.Flags.Initial, __service)

        val _payload: JsonObject = jsonObjectNode {
            "request".putValue {
                value {
                    if (request != null) {
                        jsonify_GetComputeConnectionRequest(request, this, __service.registry)
                    }
                }
            }
        }
        __service.makeCallNotNull("ComputeConnectionsService", "getComputeConnection", _payload, true, parser = ComputeConnectionsServiceProxyGetComputeConnectionResultClosure1x1())
    }

    // For example, text = "prod" yields {"batchInfo": {...}, "text": "prod"}, and text = null
    // yields just {"batchInfo": {...}}.
    override suspend fun getComputeConnections(batchInfo: BatchInfo, text: String?): Batch<ComputeConnectionDTO> = __decorator.decorateApiCall {
        check(ComputeConnectionsService.Flags.Initial, __service)

        val _payload: JsonObject = jsonObjectNode {
            "batchInfo".putValue {
                value {
                    if (batchInfo != null) {
                        batchInfo.jsonify_BatchInfo(this, __service.registry)
                    }
                }
            }
            // Adds the key only when text is non-null, so a missing filter leaves the key out
            // instead of sending a JSON null.
            text?.let { put("text", it) }
        }
        __service.makeCallNotNull("ComputeConnectionsService", "getComputeConnections", _payload, true, parser = ComputeConnectionsServiceProxyGetComputeConnectionsResultClosure1x1())
    }

    // Sends the same single "identifier" payload as createK8sConnectionToken and differs only in
    // the method name and the result parser.
    override suspend fun getK8sConnectionOperatorDeploymentTemplate(identifier: ComputeConnectionIdentifier.K8s): K8sConnectionOperatorDeploymentTemplate = __decorator.decorateApiCall {
        check(ComputeConnectionsService.Flags.Initial, __service)

        val _payload: JsonObject = jsonObjectNode {
            "identifier".putValue {
                value {
                    if (identifier != null) {
                        jsonify_K8s(identifier, this, __service.registry)
                    }
                }
            }
        }
        __service.makeCallNotNull("ComputeConnectionsService", "getK8sConnectionOperatorDeploymentTemplate", _payload, true, parser = ComputeConnectionsServiceProxyGetK8sConnectionOperatorDeploymentTemplateResultClosure1x1())
    }

    // This is the only method here whose argument is nullable.
    override suspend fun testK8sConnection(identifier: ComputeConnectionIdentifier.K8s?): List<K8sConnectionCheckResultDTO> = __decorator.decorateApiCall {
        check(ComputeConnectionsService.Flags.Initial, __service)

        val _payload: JsonObject = jsonObjectNode {
            // The null check sits outside putValue, so a null identifier sends an empty payload {}
            // with no "identifier" key at all.
            if (identifier != null) {
                "identifier".putValue {
                    value {
                        jsonify_K8s(identifier, this, __service.registry)
                    }
                }
            }
        }
        __service.makeCallNotNull("ComputeConnectionsService", "testK8sConnection", _payload, true, parser = ComputeConnectionsServiceProxyTestK8sConnectionResultClosure1x1())
    }

    // Serializes through an extension-style jsonify call and, like delete, returns Unit and
    // ignores any reply.
    override suspend fun updateComputeConnection(request: UpdateComputeConnectionRequest): Unit = __decorator.decorateApiCall {
        check(ComputeConnectionsService.Flags.Initial, __service)

        val _payload: JsonObject = jsonObjectNode {
            "request".putValue {
                value {
                    if (request != null) {
                        request.jsonify_UpdateComputeConnectionRequest(this, __service.registry)
                    }
                }
            }
        }
        __service.makeCall("ComputeConnectionsService", "updateComputeConnection", _payload, true)
    }

}
