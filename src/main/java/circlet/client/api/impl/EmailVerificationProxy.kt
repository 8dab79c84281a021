/*
 * Client proxy for the EmailVerification service. The extension function wraps an ApiService in
 * EmailVerificationProxy, and its one method runs inside the decorator's decorateApiCall. The
 * method puts profileId into a fresh JSON object, sends it through makeCallNotNull and turns the
 * reply array into a list of profile e-mail records.
 */
package circlet.client.api.impl

import circlet.client.api.EmailVerification
import circlet.client.api.TD_ProfileEmail
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.asArray
import runtime.json.jsonTreeParser

/**
 * Used only as the logger handed to mapCatchWarning when the reply array is parsed.
 */
private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy over this service, with the shared EmailVerificationApiDecorators.
 */
fun ApiService.emailVerification(): EmailVerification = EmailVerificationProxy(this, EmailVerificationApiDecorators)

/**
 * Sends each method under the "EmailVerification" service name with its parameters as a JSON object.
 */
internal class EmailVerificationProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : EmailVerification {

    override suspend fun profileActiveVerifiedEmails(profileId: String): List<TD_ProfileEmail> {
        return __decorator.decorateApiCall {
            // Each call builds its own node factory and root object, so no request state is shared
            // between calls.
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("profileId", profileId)
            // The reply is read with asArray, and each element is parsed by parse_TD_ProfileEmail
            // under the same call context.
            __service.makeCallNotNull("EmailVerification", "profileActiveVerifiedEmails", JsonObjectWrapper(__node), true, null) { json: JsonElement, context: CallContext ->
                json.asArray().mapCatchWarning(log) { parse_TD_ProfileEmail(it, context) }
            }
        }
    }
}
