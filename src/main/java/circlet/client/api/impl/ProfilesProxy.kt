/*
 * Turns calls on the Profiles interface into remote calls. Each method builds a Jackson object
 * tree from its arguments inside the decorator's decorateApiCall, sends it, and passes the reply
 * to a small result class that parses it. Both profiles overloads reach the same remote method
 * name but send different keys: one sends batchInfo and query, the other sends batch, search,
 * order and relationYou. Nothing is kept between calls, because each call starts a fresh node
 * factory and tree.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiService
import circlet.client.api.ProfileOrder
import circlet.client.api.ProfileOrgRelation
import circlet.client.api.Profiles
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Each call builds a new proxy over this service, with the shared ProfilesApiDecorators.
 */
fun ApiService.profiles(): Profiles = ProfilesProxy(this, ProfilesApiDecorators)

/**
 * Sends each method under the "Profiles" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class ProfilesProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : Profiles {

    // Both arguments are always sent, since neither type allows null. The paging info goes under
    // batchInfo as a nested object rather than as a flat value.
    override suspend fun profiles(batchInfo: BatchInfo, query: String): Batch<Ref<TD_MemberProfile>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // A nested value takes three steps. putContext reserves the key, jsonify_BatchInfo
            // fills a fresh object node from that context's factory using the service registry,
            // and nodeSetter then places the filled node under the key.
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            __obj.put("query", query)
            __service.makeCallNotNull("Profiles", "profiles", JsonObjectWrapper(__node), true, null, ProfilesProxyProfilesResultClosure1x1())
        }
    }

    // Calls the same remote method as the overload above. Here the paging info goes under batch
    // rather than batchInfo. Each optional filter is left out of the object when null instead of
    // being sent as a JSON null.
    override suspend fun profiles(batch: BatchInfo, search: String?, order: ProfileOrder?, relationYou: ProfileOrgRelation?): Batch<Ref<TD_MemberProfile>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batch = __obj.putContext("batch")
            val __n_batch = __node_batch.factory.objectNode()
            jsonify_BatchInfo(batch, JsonBuilderContext(__n_batch, __node_batch.factory, __node_batch.mapper), __service.registry)
            __node_batch.nodeSetter(__n_batch)
            search?.let { __obj.put("search", it) }
            // Enums are sent as their declared name, so an order constant named X goes out as the
            // string "X". Renaming a constant therefore changes the value sent.
            order?.let { __obj.put("order", it.name) }
            relationYou?.let { __obj.put("relationYou", it.name) }
            __service.makeCallNotNull("Profiles", "profiles", JsonObjectWrapper(__node), true, null, ProfilesProxyProfilesResultClosure1x1())
        }
    }

    // Uses makeCall instead of makeCallNotNull, to match the nullable return type. Even so, it
    // still passes a result class that parses a reply into a non-null Ref.
    override suspend fun findProfileByUsername(username: String): Ref<TD_MemberProfile>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("username", username)
            __service.makeCall("Profiles", "findProfileByUsername", JsonObjectWrapper(__node), true, null, ProfilesProxyFindProfileByUsernameResultClosure1x1())
        }
    }
}

/**
 * Both profiles overloads share this parser, so a change to either reply format must still fit it.
 */
internal class ProfilesProxyProfilesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<TD_MemberProfile>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<TD_MemberProfile>> {
        return parse_Batch_Ref_TD_MemberProfile(json, context)
    }
}

/**
 * Forwards the reply JSON and call context unchanged to parse_Ref_TD_MemberProfile and keeps no
 * state of its own.
 */
internal class ProfilesProxyFindProfileByUsernameResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<TD_MemberProfile> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<TD_MemberProfile> {
        return parse_Ref_TD_MemberProfile(json, context)
    }
}
