/*
 * Turns FeedbackService calls into remote calls on an ApiService. Each method writes its arguments
 * into a fresh Jackson object node and passes it to makeCallNotNull under the "FeedbackService"
 * name, along with a closure that parses the reply into a FeedbackStatus. All of this runs inside
 * the decorator's decorateApiCall, so the decorator wraps both building and sending the request.
 * The extension function pairs a service with the shared FeedbackServiceApiDecorators collection.
 */
package circlet.client.api.impl

import circlet.client.api.FeedbackService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.client.api.FeedbackAttachment
import circlet.client.api.FeedbackStatus
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger()

public fun ApiService.feedbackService(): FeedbackService = FeedbackServiceProxy(this, FeedbackServiceApiDecorators)

/**
 * There is one instance of this object, and every proxy made by feedbackService() receives it as
 * its decorator.
 */
object FeedbackServiceApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "FeedbackService" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class FeedbackServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : FeedbackService {

    // Encodes the attachments as a nested "attachments" value through
    // jsonify_List_FeedbackAttachment, using the service registry; the other three fields are
    // plain values.
    override suspend fun send(referrer: String, text: String, contactMe: Boolean, attachments: List<FeedbackAttachment>): FeedbackStatus {
        return __decorator.decorateApiCall {
            // Each call builds its own factory and node, so concurrent calls never write into the
            // same request object.
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("referrer", referrer)
            __obj.put("text", text)
            __obj.put("contactMe", contactMe)
            jsonify_List_FeedbackAttachment(attachments, __obj.putContext("attachments"), __service.registry)
            // The parsed FeedbackStatus becomes the result of decorateApiCall and so of send.
            __service.makeCallNotNull("FeedbackService", "send", JsonObjectWrapper(__node), true, null, FeedbackServiceProxySendResultClosure1x1())
        }
    }

    // The score goes out as a JSON number exactly as given; no range check is made here.
    override suspend fun submitNpsScore(score: Int, feedback: String): FeedbackStatus {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("score", score)
            __obj.put("feedback", feedback)
            __service.makeCallNotNull("FeedbackService", "submitNpsScore", JsonObjectWrapper(__node), true, null, FeedbackServiceProxySubmitNpsScoreResultClosure1x1())
        }
    }

    // Request shape is the same as submitFirstImpressions, "rating" and "feedback" strings, and
    // only the method name sent to the service differs.
    override suspend fun submitCsatRating(rating: String, feedback: String): FeedbackStatus {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("rating", rating)
            __obj.put("feedback", feedback)
            __service.makeCallNotNull("FeedbackService", "submitCsatRating", JsonObjectWrapper(__node), true, null, FeedbackServiceProxySubmitCsatRatingResultClosure1x1())
        }
    }

    override suspend fun submitFirstImpressions(rating: String, feedback: String): FeedbackStatus {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("rating", rating)
            __obj.put("feedback", feedback)
            __service.makeCallNotNull("FeedbackService", "submitFirstImpressions", JsonObjectWrapper(__node), true, null, FeedbackServiceProxySubmitFirstImpressionsResultClosure1x1())
        }
    }
}
