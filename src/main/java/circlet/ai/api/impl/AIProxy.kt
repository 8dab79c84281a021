/*
 * Implements the AI interface by forwarding each method to the remote "AI" service through the
 * given ApiService. Every call runs inside the decorator's decorateApiCall and first checks a
 * feature flag. It then builds a JSON object whose keys are the parameter names, sends it under
 * the method's name, and turns the reply into the declared return type. The init block registers
 * the service version, so this happens before any call goes through the proxy.
 */
package circlet.ai.api.impl

import circlet.ai.api.AI
import circlet.ai.api.AI.Flags
import circlet.client.api.GrazieCorrection
import circlet.client.api.GrazieCorrectionFeedback
import circlet.client.api.GrazieSentenceWithCompletions
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser
import runtime.json.wrap

internal class AIProxy(val __service: ApiService, val __decorator: ApiDecorator) : AI {
    init {
        // Registers the interface version string for "AI" on the service when the proxy is
        // constructed.
        __service.registerVersion("AI", "ba2f471317eb98c5670381588fc381133abe8cfe")
    }

    override suspend fun complete(
        context: String,
        prefix: String,
        language: String,
        profile: String
    ): GrazieSentenceWithCompletions = __decorator.decorateApiCall {
        // Gates the request on Flags.Grazie before any JSON is built.
        check(Flags.Grazie, __service)
        val factory = JsonNodeFactory(false)
        val __begin: ObjectNode = factory.objectNode()
        val __bb = JsonBuilderContext(__begin, factory, jsonTreeParser)
        __bb.put("context", context)
        __bb.put("prefix", prefix)
        __bb.put("language", language)
        __bb.put("profile", profile)
        // The reply parser receives the reply JSON and the call context, and maps the reply to
        // GrazieSentenceWithCompletions.
        val rs = __service.makeCallNotNull("AI", "complete", JsonObjectWrapper(__begin), true) { json, context ->
            val value = json.parse_GrazieSentenceWithCompletions(context)
            value
        }

        rs
    }

    override suspend fun correct(language: String, sentences: List<String>): List<GrazieCorrection> = __decorator.decorateApiCall {
        check(Flags.Grazie, __service)
        val factory = JsonNodeFactory(false)
        val __begin: ObjectNode = factory.objectNode()
        val __bb = JsonBuilderContext(__begin, factory, jsonTreeParser)
        __bb.put("language", language)
        // The array is attached to the request object before it is filled. Jackson keeps the node
        // reference, so later pushes still show up in the request.
        val sentencesArray = factory.arrayNode()
        __begin.set<JsonNode>("sentences", sentencesArray)
        val __arrb = JsonArrayBuilderContext(sentencesArray, factory, jsonTreeParser)
        // Sentences are pushed in list order. An empty list sends an empty "sentences" array.
        for (sentences0f in sentences) {
            __arrb.push(sentences0f)
        }

        val rs = __service.makeCallNotNull("AI", "correct", JsonObjectWrapper(__begin), true) { json, context ->
            val arrayNode = json.arr
            // Sizes the list from the reply array and parses each element in order, so results
            // line up with the server's array.
            val list = ArrayList<GrazieCorrection>(arrayNode.size())
            for (child in arrayNode) {
                list.add(parse_GrazieCorrection(wrap(child), context))
            }
            list
        }

        rs
    }

    override suspend fun grazieConfigured(): Boolean = __decorator.decorateApiCall {
        // Uses Flags.GrazieConfigured rather than Flags.Grazie, which the other methods check.
        check(Flags.GrazieConfigured, __service)
        val factory = JsonNodeFactory(false)
        val __begin: ObjectNode = factory.objectNode()
        val __bb = JsonBuilderContext(__begin, factory, jsonTreeParser)
        // The request body is an empty object, and the reply is read as a primitive boolean.
        val rs = __service.makeCallNotNull("AI", "grazieConfigured", JsonObjectWrapper(__begin), true) { json, _ ->
            return@makeCallNotNull json.prim.asBoolean()
        }

        rs
    }

    override suspend fun reportFalsePositiveCorrection(feedback: GrazieCorrectionFeedback) {
        __decorator.decorateApiCall {
            check(Flags.Grazie, __service)
            val factory = JsonNodeFactory(false)
            val __begin: ObjectNode = factory.objectNode()
            val __bb = JsonBuilderContext(__begin, factory, jsonTreeParser)
            // putContext reserves the "feedback" key. The nested object built below is attached
            // only when nodeSetter is invoked on it.
            val feedback0f = __bb.putContext("feedback")
            run {
                val __objb: ObjectNode = feedback0f.factory.objectNode()
                val __bb0 = JsonBuilderContext(__objb, feedback0f.factory, feedback0f.mapper)
                // Writes the feedback fields into the nested object, passing the service registry
                // to the serializer.
                if (feedback != null) feedback.jsonify_GrazieCorrectionFeedback(__bb0, __service.registry)
                feedback0f.nodeSetter.invoke(__objb)
            }

            // Uses makeCall with no reply parser. The outer function discards the result and
            // returns Unit.
            val rs = __service.makeCall("AI", "reportFalsePositiveCorrection", JsonObjectWrapper(__begin), true)

            rs
        }

    }

}
