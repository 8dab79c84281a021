/*
 * Serializes outgoing subscription updates and parses incoming presence updates. Each subscription
 * update is written as its className, followed by a users array when the subtype has one. Subtypes
 * not listed fall back to the registry. Parsing a presence update switches on className by hand
 * rather than through the registry. Its only recognized case, Update, carries a list of
 * user/online pairs read by parse_UserPresence.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.AddUserSubscriptionUpdate
import circlet.client.api.RemoveUserSubscriptionUpdate
import circlet.client.api.SetUsersSubscriptionUpdate
import circlet.client.api.SubscribeToAllSubscriptionUpdate
import circlet.client.api.UserPresence
import circlet.client.api.UserPresenceSubscriptionUpdate
import circlet.client.api.UserPresenceUpdate
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

// The presence updates the server pushes and the subscription changes sent to it.
private val log: KLogger = KLoggers.logger()

internal fun jsonify_UserPresenceSubscriptionUpdate(value: UserPresenceSubscriptionUpdate, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the server which kind of change it is
    __builder.put("className", value::class.simpleName!!)
    // The else branch returns from the whole function once the registry has serialized the value,
    // so the users step below never runs for those types. For example, AddUserSubscriptionUpdate
    // with users [a, b] writes className AddUserSubscriptionUpdate and then users [a, b].
    // SubscribeToAllSubscriptionUpdate writes only its className, because users is null for it.
    val users = when (value) {
        is SetUsersSubscriptionUpdate -> value.users
        is AddUserSubscriptionUpdate -> value.users
        is RemoveUserSubscriptionUpdate -> value.users
        is SubscribeToAllSubscriptionUpdate -> null
        else -> return __registry.serialize(value, value::class, __builder)
    }
    users?.let { __v -> __builder.putValue("users") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
}

/**
 * Both user and online are required, and a missing key throws NullPointerException from !!.
 */
internal suspend fun parse_UserPresence(json: JsonElement, context: CallContext): UserPresence =
    UserPresence(
            user = json.asObject()["user"]!!.asValue().stringValue(),
            online = json.asObject()["online"]!!.asValue().boolValue(),
        )

/**
 * A missing className raises IllegalStateException through error, and so does any name other than
 * Update. A missing statuses key throws NullPointerException from !!.
 */
internal suspend fun parse_UserPresenceUpdate(json: JsonElement, context: CallContext): UserPresenceUpdate =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Update" -> UserPresenceUpdate.Update(
            statuses = json.asObject()["statuses"]!!.asArray().mapCatchWarning(log) { parse_UserPresence(it, context) },
        )
        else -> error("Class name $className is not recognized")
    }
