/*
 * Writes feedback attachments to JSON and reads the feedback status reply back, picking the status
 * variant from the object's "className" string.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.FeedbackAttachment
import circlet.client.api.FeedbackStatus
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry

import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

// Functions that convert JSON into and out of the feedback types.

internal fun jsonify_List_FeedbackAttachment(attachments: List<FeedbackAttachment>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Produces a JSON array with one object per attachment, in list order, and each object holds
    // "name" and "contentBase64". An empty list gives an empty array.
    __builder.array {
        attachments.forEach {
            push {
                put("name", it.name)
                put("contentBase64", it.contentBase64)
            }
        }
    }
}

/**
 * The "className" field picks the status; an unknown name throws instead of falling back to a
 * default.
 */
internal fun parse_FeedbackStatus(json: JsonElement, context: CallContext): FeedbackStatus {
    val obj = json.asObject()
    // A missing "className" reaches error(), which throws IllegalStateException. Of the variants,
    // only "Bounced" reads another field, and a missing "reason" becomes an empty string.
    return when (val className = obj["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Success" -> FeedbackStatus.Success
        "Bounced" -> FeedbackStatus.Error.Bounced(obj["reason"]?.asValue()?.stringValue() ?: "")
        "NoEmailSetup" -> FeedbackStatus.Error.NoEmailSetup
        "UnresolvedEmail" -> FeedbackStatus.Error.UnresolvedEmail
        "NotUser" -> FeedbackStatus.Error.NotUser
        "ZendeskFailed" -> FeedbackStatus.Error.ZendeskFailed
        "JetStatFailed" -> FeedbackStatus.Error.JetStatFailed
        else -> error("Class name $className is not recognized")
    }
}
