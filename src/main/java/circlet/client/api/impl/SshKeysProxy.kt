/*
 * Exposes SshKeys over an ApiService. sshKeys builds a JSON object holding the owner's profile
 * identifier and sends it inside the decorator's decorateApiCall. The reply is turned into a list
 * by SshKeysProxySshKeysResultClosure1x1.
 */
package circlet.client.api.impl

import circlet.client.api.ProfileIdentifier
import circlet.client.api.SshKeyData
import circlet.client.api.SshKeys
import circlet.platform.api.CallContext
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import circlet.platform.client.ApiService

import com.fasterxml.jackson.databind.node.JsonNodeFactory

import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * One shared collection; every proxy built by sshKeys() gets it as its decorator.
 */
object SshKeysApiDecorators : ApiDecoratorCollection()

/**
 * Each call builds a new proxy over this service, with the shared SshKeysApiDecorators.
 */
fun ApiService.sshKeys(): SshKeys = SshKeysProxy(this, SshKeysApiDecorators)

/**
 * Sends each method under the "SshKeys" service name with its parameters as a JSON object.
 */
internal class SshKeysProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : SshKeys {

    override suspend fun sshKeys(owner: ProfileIdentifier): List<SshKeyData> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // putContext reserves the "owner" slot in the root object; the object for it is built
            // as a separate node.
            val __node_owner = __obj.putContext("owner")
            val __n_owner = __node_owner.factory.objectNode()
            val __obj_owner = JsonBuilderContext(__n_owner, __node_owner.factory, __node_owner.mapper)
            // The identifier is written into the separate node, using the service registry for
            // nested types.
            jsonify_ProfileIdentifier(owner, __obj_owner, __service.registry)
            // The filled node is attached to the "owner" slot only now, after
            // jsonify_ProfileIdentifier has returned.
            __node_owner.nodeSetter(__n_owner)
            __service.makeCallNotNull("SshKeys", "sshKeys", JsonObjectWrapper(__node), true, null, SshKeysProxySshKeysResultClosure1x1())
        }
    }
}

/**
 * Reply parser for sshKeys; it delegates to parse_List_SshKeyData with the call context.
 */
internal class SshKeysProxySshKeysResultClosure1x1 : suspend (JsonElement, CallContext) -> List<SshKeyData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<SshKeyData> {
        return parse_List_SshKeyData(json, context)
    }
}
