/*
 * Manages the Docker registry connections of a project through five calls. create returns a
 * non-null String, update and delete return nothing, find may return null, and getAll fetches a
 * page of connections chosen by a BatchInfo. Identifiers and batch info are nested through their
 * jsonify functions, while strings are put in directly, and each call runs inside decorateApiCall.
 * Only update treats its fields as optional.
 */
package circlet.pipelines.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.pipelines.api.DockerRegistryConnectionDTO
import circlet.pipelines.api.DockerRegistryConnectionService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Sends each method under the "DockerRegistryConnectionService" service name with its arguments as a JSON object, and parses
 * the reply with the method's result closure; a method taking a lifetime opens a flux whose updates
 * come through the channel until the lifetime ends.
 */
internal class DockerRegistryConnectionServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : DockerRegistryConnectionService {
    /**
     * Registers a fixed version string for the service name when the proxy is constructed.
     */
    init {
        __service.registerVersion("DockerRegistryConnectionService", "305295b5e4e8a27c58114a42eca56d43a4e096e3")
    }

    /**
     * Nests the project identifier, then puts key, server, username and password as plain strings,
     * and reads a non-null String back through its result closure.
     */
    override suspend fun create(projectIdentifier: ProjectIdentifier, key: String, registryServer: String, username: String, password: String): String {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_projectIdentifier = __obj.putContext("projectIdentifier")
            val __n_projectIdentifier = __node_projectIdentifier.factory.objectNode()
            projectIdentifier.jsonify_ProjectIdentifier(JsonBuilderContext(__n_projectIdentifier, __node_projectIdentifier.factory, __node_projectIdentifier.mapper), __service.registry)
            __node_projectIdentifier.nodeSetter(__n_projectIdentifier)
            __obj.put("key", key)
            __obj.put("registryServer", registryServer)
            __obj.put("username", username)
            __obj.put("password", password)
            __service.makeCallNotNull("DockerRegistryConnectionService", "create", JsonObjectWrapper(__node), true, null, DockerRegistryConnectionServiceProxyCreateResultClosure1x1())
        }
    }

    override suspend fun update(id: String, key: String?, registryServer: String?, username: String?, password: String?): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            // A null argument leaves its key out rather than writing a JSON null; for example,
            // update("c1", null, "r", null, null) sends only {"id":"c1","registryServer":"r"}.
            key?.let { __obj.put("key", it) }
            registryServer?.let { __obj.put("registryServer", it) }
            username?.let { __obj.put("username", it) }
            password?.let { __obj.put("password", it) }
            __service.makeCall("DockerRegistryConnectionService", "update", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Sends only the id and expects no result, so makeCall takes no closure.
     */
    override suspend fun delete(id: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            __service.makeCall("DockerRegistryConnectionService", "delete", JsonObjectWrapper(__node), true)
        }
    }

    override suspend fun find(id: String): DockerRegistryConnectionDTO? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            // Uses makeCall with a result closure rather than makeCallNotNull, which fits the
            // nullable DockerRegistryConnectionDTO result.
            __service.makeCall("DockerRegistryConnectionService", "find", JsonObjectWrapper(__node), true, null, DockerRegistryConnectionServiceProxyFindResultClosure1x1())
        }
    }

    override suspend fun getAll(batchInfo: BatchInfo, projectIdentifier: ProjectIdentifier): Batch<DockerRegistryConnectionDTO> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // BatchInfo is nested the same way as the project identifier: a detached node is
            // filled by jsonify and then attached with nodeSetter.
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            batchInfo.jsonify_BatchInfo(JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper), __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            val __node_projectIdentifier = __obj.putContext("projectIdentifier")
            val __n_projectIdentifier = __node_projectIdentifier.factory.objectNode()
            projectIdentifier.jsonify_ProjectIdentifier(JsonBuilderContext(__n_projectIdentifier, __node_projectIdentifier.factory, __node_projectIdentifier.mapper), __service.registry)
            __node_projectIdentifier.nodeSetter(__n_projectIdentifier)
            // Requires a non-null Batch back through its result closure.
            __service.makeCallNotNull("DockerRegistryConnectionService", "getAll", JsonObjectWrapper(__node), true, null, DockerRegistryConnectionServiceProxyGetAllResultClosure1x1())
        }
    }
}
