/*
 * Client-side implementation of the ProjectParameters interface that turns each suspend method
 * into a remote call on the "ProjectParameters" service. Every method follows the same path inside
 * __decorator.decorateApiCall. It creates a fresh Jackson node factory and root object, then fills
 * that object with the arguments through a JsonBuilderContext. Next it wraps the object as a
 * JsonObject payload and hands it to __service together with the method name. Calls that return
 * data pass a per-method result parser to makeCallNotNull, while delete and update use makeCall
 * and return nothing.
 */
package circlet.client.api.impl

import circlet.client.api.PlainParameterRecord
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ProjectParameterScope
import circlet.client.api.ProjectParameters
import circlet.client.api.ProjectSecrets
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check

import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.JsonValueBuilderContext
import runtime.json.jsonTreeParser

/**
 * Holds no per-call state, because each call builds its own factory and nodes; calls share only
 * __service and __decorator.
 */
internal class ProjectParametersProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator
) : ProjectParameters {
    init {
        // Registers the interface name with a fixed version string on the service as soon as the
        // proxy is constructed, so this runs before any method can be called on the instance.
        __service.registerVersion("ProjectParameters", "725ed6f9f45ff8ca3083821ff34cbc30488a93f5")
    }

    /**
     * Always sends bundleId, key and value, and sends description only when it is non-null. For
     * example, create("b1", "k", "v", null) sends {"bundleId":"b1","key":"k","value":"v"} with no
     * description key at all. The returned String is decoded by the create-specific parser.
     */
    override suspend fun create(bundleId: String, key: String, value: String, description: String?): String {
        return __decorator.decorateApiCall {
            // A new factory and root node for every call keeps the payloads of separate calls
            // apart.
            val _factory = JsonNodeFactory(false)
            val _argsNode: ObjectNode = _factory.objectNode()
            JsonBuilderContext(_argsNode, _factory, jsonTreeParser).run {
                put("bundleId", bundleId)
                put("key", key)
                put("value", value)
                if (description != null) {
                    put("description", description)
                }

            }
            // The Jackson tree is wrapped into the runtime JsonObject type that the service call
            // takes as its payload.
            val _payload: JsonObject = JsonObjectWrapper(_argsNode)
            val _deserializer = ProjectParametersProxyCreateResultClosure1x1()
            // The service name and method name select the remote operation, and the parser object
            // decodes the response into the String result.
            val _result: String = __service.makeCallNotNull("ProjectParameters", "create", _payload, true, parser = _deserializer)
            _result
        }
    }

    /**
     * Identifies the project by a ProjectIdentifier rather than a bundle id. The identifier is
     * serialized as a nested object under "project", while key, value and the optional description
     * sit beside it at the top level.
     */
    override suspend fun createInDefaultBundle(
        project: ProjectIdentifier,
        key: String,
        value: String,
        description: String?
    ): String {
        return __decorator.decorateApiCall {
            val _factory = JsonNodeFactory(false)
            val _argsNode: ObjectNode = _factory.objectNode()
            JsonBuilderContext(_argsNode, _factory, jsonTreeParser).run {
                // putContext opens the "project" field. A separate object node is filled by
                // project.jsonify using the service registry and is then attached with nodeSetter,
                // so the nested object is complete before it lands in the payload.
                putContext("project").run {
                    val __node = factory.objectNode()
                    // The nested context reuses the outer factory and the outer context's mapper,
                    // so nested values and top-level values are built the same way.
                    JsonBuilderContext(__node, factory, mapper).run {
                        if (project != null) {
                            project.jsonify(this, __service.registry)
                        }
                    }
                    nodeSetter(__node)
                }
                put("key", key)
                put("value", value)
                if (description != null) {
                    put("description", description)
                }

            }
            val _payload: JsonObject = JsonObjectWrapper(_argsNode)
            val _deserializer = ProjectParametersProxyCreateInDefaultBundleResultClosure1x1()
            val _result: String = __service.makeCallNotNull("ProjectParameters", "createInDefaultBundle", _payload, true, parser = _deserializer)
            _result
        }
    }

    /**
     * Takes the project as a plain projectId string, written as a flat field instead of a nested
     * identifier object. Unlike createInDefaultBundle, it has no description argument.
     */
    override suspend fun createInDefaultBundleDeprecated(projectId: String, key: String, value: String): String {
        return __decorator.decorateApiCall {
            val _factory = JsonNodeFactory(false)
            val _argsNode: ObjectNode = _factory.objectNode()
            JsonBuilderContext(_argsNode, _factory, jsonTreeParser).run {
                put("projectId", projectId)
                put("key", key)
                put("value", value)

            }
            val _payload: JsonObject = JsonObjectWrapper(_argsNode)
            val _deserializer = ProjectParametersProxyCreateInDefaultBundleDeprecatedResultClosure1x1()
            val _result: String = __service.makeCallNotNull("ProjectParameters", "createInDefaultBundleDeprecated", _payload, true, parser = _deserializer)
            _result
        }
    }

    /**
     * Works like createInDefaultBundle but adds an optional scope. A null scope leaves out the
     * "scope" key entirely, whereas project always gets a key.
     */
    override suspend fun createInScope(
        project: ProjectIdentifier,
        key: String,
        value: String,
        `scope`: ProjectParameterScope?,
        description: String?
    ): String {
        return __decorator.decorateApiCall {
            // The RepositoryScopedParameters flag check runs before any JSON is built or any
            // request is sent.
            check(ProjectSecrets.Flags.RepositoryScopedParameters, __service)
            val _factory = JsonNodeFactory(false)
            val _argsNode: ObjectNode = _factory.objectNode()
            JsonBuilderContext(_argsNode, _factory, jsonTreeParser).run {
                putContext("project").run {
                    val __node = factory.objectNode()
                    JsonBuilderContext(__node, factory, mapper).run {
                        if (project != null) {
                            project.jsonify(this, __service.registry)
                        }
                    }
                    nodeSetter(__node)
                }
                put("key", key)
                put("value", value)
                if (`scope` != null) {
                    // The scope goes through the same nested-node pattern as project, but only
                    // inside the null guard, so no empty object is ever written for a missing
                    // scope.
                    putContext("scope").run {
                        val __node = factory.objectNode()
                        JsonBuilderContext(__node, factory, mapper).run {
                            `scope`.jsonify(this, __service.registry)
                        }
                        nodeSetter(__node)
                    }
                }
                if (description != null) {
                    put("description", description)
                }

            }
            val _payload: JsonObject = JsonObjectWrapper(_argsNode)
            val _deserializer = ProjectParametersProxyCreateInScopeResultClosure1x1()
            val _result: String = __service.makeCallNotNull("ProjectParameters", "createInScope", _payload, true, parser = _deserializer)
            _result
        }
    }

    /**
     * Sends only the id and goes through makeCall without a parser, because there is no result to
     * decode.
     */
    override suspend fun delete(id: String) {
        return __decorator.decorateApiCall {
            val _factory = JsonNodeFactory(false)
            val _argsNode: ObjectNode = _factory.objectNode()
            JsonBuilderContext(_argsNode, _factory, jsonTreeParser).run {
                put("id", id)

            }
            val _payload: JsonObject = JsonObjectWrapper(_argsNode)
            __service.makeCall("ProjectParameters", "delete", _payload, true)
        }
    }

    /**
     * Fetches one page of parameter refs from a bundle. batchInfo is nested as an object under
     * "batchInfo", and the items parser builds the returned Batch of Ref values.
     */
    override suspend fun items(bundleId: String, batchInfo: BatchInfo): Batch<Ref<PlainParameterRecord>> {
        return __decorator.decorateApiCall {
            val _factory = JsonNodeFactory(false)
            val _argsNode: ObjectNode = _factory.objectNode()
            JsonBuilderContext(_argsNode, _factory, jsonTreeParser).run {
                put("bundleId", bundleId)
                putContext("batchInfo").run {
                    val __node = factory.objectNode()
                    JsonBuilderContext(__node, factory, mapper).run {
                        if (batchInfo != null) {
                            batchInfo.jsonify(this, __service.registry)
                        }
                    }
                    nodeSetter(__node)
                }

            }
            val _payload: JsonObject = JsonObjectWrapper(_argsNode)
            val _deserializer = ProjectParametersProxyItemsResultClosure1x1()
            // The explicit Batch<Ref<PlainParameterRecord>> type fixes the generic result of
            // makeCallNotNull for this call.
            val _result: Batch<Ref<PlainParameterRecord>> = __service.makeCallNotNull("ProjectParameters", "items", _payload, true, parser = _deserializer)
            _result
        }
    }

    /**
     * Uses the same paging as items, but the bundle is chosen from the project identifier. Both
     * project and batchInfo are written as nested objects, in that order.
     */
    override suspend fun itemsInDefaultBundle(project: ProjectIdentifier, batchInfo: BatchInfo):
        Batch<Ref<PlainParameterRecord>> {
        return __decorator.decorateApiCall {
            val _factory = JsonNodeFactory(false)
            val _argsNode: ObjectNode = _factory.objectNode()
            JsonBuilderContext(_argsNode, _factory, jsonTreeParser).run {
                putContext("project").run {
                    val __node = factory.objectNode()
                    JsonBuilderContext(__node, factory, mapper).run {
                        if (project != null) {
                            project.jsonify(this, __service.registry)
                        }
                    }
                    nodeSetter(__node)
                }
                putContext("batchInfo").run {
                    val __node = factory.objectNode()
                    JsonBuilderContext(__node, factory, mapper).run {
                        if (batchInfo != null) {
                            batchInfo.jsonify(this, __service.registry)
                        }
                    }
                    nodeSetter(__node)
                }

            }
            val _payload: JsonObject = JsonObjectWrapper(_argsNode)
            val _deserializer = ProjectParametersProxyItemsInDefaultBundleResultClosure1x1()
            val _result: Batch<Ref<PlainParameterRecord>> = __service.makeCallNotNull("ProjectParameters", "itemsInDefaultBundle", _payload, true,
                parser = _deserializer)
            _result
        }
    }

    /**
     * Paging variant that takes a flat projectId string, mirroring
     * createInDefaultBundleDeprecated.
     */
    override suspend fun itemsInDefaultBundleDeprecated(projectId: String, batchInfo: BatchInfo):
        Batch<Ref<PlainParameterRecord>> {
        return __decorator.decorateApiCall {
            val _factory = JsonNodeFactory(false)
            val _argsNode: ObjectNode = _factory.objectNode()
            JsonBuilderContext(_argsNode, _factory, jsonTreeParser).run {
                put("projectId", projectId)
                putContext("batchInfo").run {
                    val __node = factory.objectNode()
                    JsonBuilderContext(__node, factory, mapper).run {
                        if (batchInfo != null) {
                            batchInfo.jsonify(this, __service.registry)
                        }
                    }
                    nodeSetter(__node)
                }

            }
            val _payload: JsonObject = JsonObjectWrapper(_argsNode)
            val _deserializer = ProjectParametersProxyItemsInDefaultBundleDeprecatedResultClosure1x1()
            val _result: Batch<Ref<PlainParameterRecord>> = __service.makeCallNotNull("ProjectParameters", "itemsInDefaultBundleDeprecated",
                _payload, true, parser = _deserializer)
            _result
        }
    }

    /**
     * Combines the flag check with a nested project, an optional nested scope and a nested
     * batchInfo. When scope is null, the payload has only the "project" and "batchInfo" keys, as
     * in {"project":{...},"batchInfo":{...}}.
     */
    override suspend fun list(
        project: ProjectIdentifier,
        `scope`: ProjectParameterScope?,
        batchInfo: BatchInfo
    ): Batch<Ref<PlainParameterRecord>> {
        return __decorator.decorateApiCall {
            // Uses the same feature-flag gate as createInScope; both scope-aware methods run this
            // check before building their arguments.
            check(ProjectSecrets.Flags.RepositoryScopedParameters, __service)
            val _factory = JsonNodeFactory(false)
            val _argsNode: ObjectNode = _factory.objectNode()
            JsonBuilderContext(_argsNode, _factory, jsonTreeParser).run {
                putContext("project").run {
                    val __node = factory.objectNode()
                    JsonBuilderContext(__node, factory, mapper).run {
                        if (project != null) {
                            project.jsonify(this, __service.registry)
                        }
                    }
                    nodeSetter(__node)
                }
                if (`scope` != null) {
                    putContext("scope").run {
                        val __node = factory.objectNode()
                        JsonBuilderContext(__node, factory, mapper).run {
                            `scope`.jsonify(this, __service.registry)
                        }
                        nodeSetter(__node)
                    }
                }
                putContext("batchInfo").run {
                    val __node = factory.objectNode()
                    JsonBuilderContext(__node, factory, mapper).run {
                        if (batchInfo != null) {
                            batchInfo.jsonify(this, __service.registry)
                        }
                    }
                    nodeSetter(__node)
                }

            }
            val _payload: JsonObject = JsonObjectWrapper(_argsNode)
            val _deserializer = ProjectParametersProxyListResultClosure1x1()
            val _result: Batch<Ref<PlainParameterRecord>> = __service.makeCallNotNull("ProjectParameters", "list", _payload, true, parser = _deserializer)
            _result
        }
    }

    /**
     * Changes the value of parameter id. description is sent only when it is non-null, so passing
     * null omits the field rather than sending an explicit null. Like delete, this method returns
     * Unit through makeCall without a parser.
     */
    override suspend fun update(id: String, value: String, description: String?) {
        return __decorator.decorateApiCall {
            val _factory = JsonNodeFactory(false)
            val _argsNode: ObjectNode = _factory.objectNode()
            JsonBuilderContext(_argsNode, _factory, jsonTreeParser).run {
                put("id", id)
                put("value", value)
                if (description != null) {
                    put("description", description)
                }

            }
            val _payload: JsonObject = JsonObjectWrapper(_argsNode)
            __service.makeCall("ProjectParameters", "update", _payload, true)
        }
    }
}
