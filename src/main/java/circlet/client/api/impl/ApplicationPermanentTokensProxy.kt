/*
 * Client proxy for the ApplicationPermanentTokens API. Each override builds a Jackson object tree
 * of its arguments, wraps it in JsonObjectWrapper and passes it to ApiService.makeCall inside the
 * decorator's decorateApiCall block. Nested arguments, such as the application identifier and the
 * batch info, are written by jsonify_ helpers into a separate child object, which is then handed
 * to the field's nodeSetter. The replies of createPermanentToken and permanentTokens become typed
 * values through result closure classes that delegate to parse_ helpers.
 */
package circlet.client.api.impl

import circlet.client.api.auth.permanentTokens.ApplicationPermanentTokens
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.client.api.apps.ApplicationIdentifier
import circlet.client.api.auth.permanentTokens.ES_ApplicationPermanentToken
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDateTime
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger()
/**
 * A new proxy is built on every call, holding this ApiService and the
 * ApplicationPermanentTokensApiDecorators decorator and nothing else.
 */
public fun ApiService.applicationPermanentTokens(): ApplicationPermanentTokens = ApplicationPermanentTokensProxy(this, ApplicationPermanentTokensApiDecorators)

/**
 * Sends each method under the "ApplicationPermanentTokens" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class ApplicationPermanentTokensProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : ApplicationPermanentTokens {

    // Sends application as a nested object and name and scope as plain strings. The reply is
    // parsed into a token paired with a string by the create result closure.
    override suspend fun createPermanentToken(application: ApplicationIdentifier, name: String, scope: String, expires: KotlinXDateTime?): Pair<ES_ApplicationPermanentToken, String>? {
        return __decorator.decorateApiCall {
            // Each call builds its own factory and root object node, and the put and putContext
            // calls below write into the JsonBuilderContext over them.
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // putContext gives the context for the "application" field. A separate object node,
            // built from that context's factory and mapper, is filled by
            // jsonify_ApplicationIdentifier.
            val __node_application = __obj.putContext("application")
            val __n_application = __node_application.factory.objectNode()
            val __obj_application = JsonBuilderContext(__n_application, __node_application.factory, __node_application.mapper)
            jsonify_ApplicationIdentifier(application, __obj_application, __service.registry)
            // nodeSetter gets the child object only after jsonify_ApplicationIdentifier has
            // written into it.
            __node_application.nodeSetter(__n_application)
            __obj.put("name", name)
            __obj.put("scope", scope)
            // Unlike application, expires is written straight into its field context, with no
            // separate child object. When expires is null, putContext("expires") is never called.
            expires?.let { jsonify_KotlinXDateTime(it, __obj.putContext("expires"), __service.registry) }
            __service.makeCall("ApplicationPermanentTokens", "createPermanentToken", JsonObjectWrapper(__node), true, null, ApplicationPermanentTokensProxyCreatePermanentTokenResultClosure1x1())
        }
    }

    // Sends the paging info and the application as two nested objects built the same way,
    // batchInfo first. The reply is parsed into a Batch of tokens.
    override suspend fun permanentTokens(batchInfo: BatchInfo, application: ApplicationIdentifier): Batch<ES_ApplicationPermanentToken>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            val __node_application = __obj.putContext("application")
            val __n_application = __node_application.factory.objectNode()
            val __obj_application = JsonBuilderContext(__n_application, __node_application.factory, __node_application.mapper)
            jsonify_ApplicationIdentifier(application, __obj_application, __service.registry)
            __node_application.nodeSetter(__n_application)
            __service.makeCall("ApplicationPermanentTokens", "permanentTokens", JsonObjectWrapper(__node), true, null, ApplicationPermanentTokensProxyPermanentTokensResultClosure1x1())
        }
    }

    // tokenId is always sent, but name and scope are sent only when non-null. A null leaves the
    // field out of the request rather than sending a null value.
    override suspend fun updatePermanentToken(application: ApplicationIdentifier, tokenId: String, name: String?, scope: String?, expires: KOption<KotlinXDateTime?>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_application = __obj.putContext("application")
            val __n_application = __node_application.factory.objectNode()
            val __obj_application = JsonBuilderContext(__n_application, __node_application.factory, __node_application.mapper)
            jsonify_ApplicationIdentifier(application, __obj_application, __service.registry)
            __node_application.nodeSetter(__n_application)
            __obj.put("tokenId", tokenId)
            name?.let{__obj.put("name", it)}
            scope?.let{__obj.put("scope", it)}
            // expires is a KOption, not a nullable, so the "expires" object is always added. What
            // goes inside it is left to jsonify_KOption_KotlinXDateTime.
            val __node_expires = __obj.putContext("expires")
            val __n_expires = __node_expires.factory.objectNode()
            val __obj_expires = JsonBuilderContext(__n_expires, __node_expires.factory, __node_expires.mapper)
            jsonify_KOption_KotlinXDateTime(expires, __obj_expires, __service.registry)
            __node_expires.nodeSetter(__n_expires)
            __service.makeCall("ApplicationPermanentTokens", "updatePermanentToken", JsonObjectWrapper(__node), true)
        }
    }

    // Picks the token by application and tokenId. The call returns Unit, so nothing is read from
    // the reply.
    override suspend fun deletePermanentToken(application: ApplicationIdentifier, tokenId: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_application = __obj.putContext("application")
            val __n_application = __node_application.factory.objectNode()
            val __obj_application = JsonBuilderContext(__n_application, __node_application.factory, __node_application.mapper)
            jsonify_ApplicationIdentifier(application, __obj_application, __service.registry)
            __node_application.nodeSetter(__n_application)
            __obj.put("tokenId", tokenId)
            __service.makeCall("ApplicationPermanentTokens", "deletePermanentToken", JsonObjectWrapper(__node), true)
        }
    }

    // Sends only the application object and no tokenId.
    override suspend fun deleteSelfPermanentToken(application: ApplicationIdentifier): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_application = __obj.putContext("application")
            val __n_application = __node_application.factory.objectNode()
            val __obj_application = JsonBuilderContext(__n_application, __node_application.factory, __node_application.mapper)
            jsonify_ApplicationIdentifier(application, __obj_application, __service.registry)
            __node_application.nodeSetter(__n_application)
            __service.makeCall("ApplicationPermanentTokens", "deleteSelfPermanentToken", JsonObjectWrapper(__node), true)
        }
    }
}
