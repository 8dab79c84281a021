/*
 * Converts repository connection records, test connection targets and authentication variants
 * between JSON trees and Kotlin objects. Parsers look fields up by key, so key order in the input
 * does not matter. Serializers write through a JSON builder and skip optional fields that are
 * null. Auth values carry a "className" discriminator holding the variant's simple class name,
 * which the parser matches to pick the variant.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.client.api.RemoteRepositoryAuth
import circlet.rd.api.spaceport.RdRepoConnection
import circlet.rd.api.spaceport.RdRepoConnectionInfo
import circlet.rd.api.spaceport.RdTestRepoConnection
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Returns null both when "className" is absent and when it names no known variant. Once a variant
 * is chosen, each of its fields must be present, or the !! throws.
 */
private suspend fun JsonElement.parse_RemoteRepositoryAuthNullable(context: CallContext): RemoteRepositoryAuth? {
    val s = this.asObject().get("className")?.asValue()?.stringValue()
    return when (s) {
        RemoteRepositoryAuth.Token::class.simpleName -> RemoteRepositoryAuth.Token(this.asObject().get("token")!!.asValue().stringValue())
        RemoteRepositoryAuth.SSH::class.simpleName -> RemoteRepositoryAuth.SSH(this.asObject().get("privateKey")!!.asValue().stringValue(), this.asObject().get("passphrase")!!.asValue().stringValue())
        RemoteRepositoryAuth.Basic::class.simpleName -> RemoteRepositoryAuth.Basic(this.asObject().get("username")!!.asValue().stringValue(), this.asObject().get("password")!!.asValue().stringValue())
        else -> null
    }
}

/**
 * "projectIdentifier", "name" and "url" are required here, while "auth" and "accessUrl" become
 * null when their keys are missing. This matches the writer, which omits those two when they are
 * null.
 */
public suspend fun JsonElement.parse_RdRepoConnectionInfo(context: CallContext): RdRepoConnectionInfo {
    return RdRepoConnectionInfo(this.asObject().get("projectIdentifier")!!.parse_ProjectIdentifier(context), this.asObject().get("name")!!.asValue().stringValue(), this.asObject().get("url")!!.asValue().stringValue(), this.asObject().get("auth")?.parse_RemoteRepositoryAuthNullable(context), this.asObject().get("accessUrl")?.asValue()?.stringValue())
}

internal fun RemoteRepositoryAuth.jsonify_RemoteRepositoryAuth(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // The discriminator written here is the simple class name, so a Token value gets "Token", the
    // same string the parser compares against.
    __builder.put("className", this::class.simpleName!!)
    return when (this) {
        is RemoteRepositoryAuth.Token -> {
            __builder.put("token", this.token)
        }
        is RemoteRepositoryAuth.SSH -> {
            __builder.put("passphrase", this.passphrase)
            __builder.put("privateKey", this.privateKey)
        }
        is RemoteRepositoryAuth.Basic -> {
            __builder.put("password", this.password)
            __builder.put("username", this.username)
        }
    }
}

/**
 * Keys are written in alphabetical order, from accessUrl through url.
 */
public fun RdRepoConnectionInfo.jsonify_RdRepoConnectionInfo(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    this.accessUrl?.let { __builder.put("accessUrl", it) }
    this.auth?.let { auth ->
        with(__builder) {
            "auth".putValue {
                value {
                    // Inside the value block, `this` is the nested builder, so the auth fields
                    // land in their own JSON object under "auth".
                    auth.jsonify_RemoteRepositoryAuth(this, __registry)
                }
            }
        }
    }
    __builder.put("name", this.name)
    // Unlike accessUrl and auth, the "projectIdentifier" key is always opened, even when the
    // property is null.
    with(__builder) {
        "projectIdentifier".putValue {
            value {
                // The labelled receiver is needed because `this` inside the block refers to the
                // builder, not the connection info.
                this@jsonify_RdRepoConnectionInfo.projectIdentifier?.jsonify_ProjectIdentifier(this, __registry)
            }
        }
    }
    __builder.put("url", this.url)
}

public fun Ref<RdRepoConnection>.jsonify_Ref_RdRepoConnection(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // The reference is written as a single JSON value, its selector, not as an object.
    __builder.value(this.selector())
}

public suspend fun JsonElement.parse_RdTestRepoConnection(context: CallContext): RdTestRepoConnection {
    // Unlike the auth parser, these discriminators are fixed literals, and a missing or unknown
    // one throws instead of yielding null.
    return when (val className = this.asObject().get("className")?.asValue()?.stringValue()) {
        "RepoConnectionId" -> RdTestRepoConnection.RepoConnectionId(this.asObject().get("id")!!.asValue().stringValue(), this.asObject().get("url")?.asValue()?.stringValue())
        "RepoConnectionInfo" -> RdTestRepoConnection.RepoConnectionInfo(this.asObject().get("url")!!.asValue().stringValue(), this.asObject().get("auth")?.parse_RemoteRepositoryAuthNullable(context))
        else -> if (className == null)
            // `error` throws IllegalStateException, so the two messages tell a missing "className"
            // apart from an unrecognized one.
            error("Class name is not found")
        else
            error("Class name is not recognized")
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_RdRepoConnectionInfo_plain") internal fun jsonify_RdRepoConnectionInfo(__value: RdRepoConnectionInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdRepoConnectionInfo(__builder, __registry)
/**
 * On the JVM, an extension function compiles to a static method that takes its receiver as the
 * first parameter. Without a distinct JvmName, each of these wrappers would clash with the
 * extension it calls.
 */
@JvmName("jsonify_RemoteRepositoryAuth_plain") internal fun jsonify_RemoteRepositoryAuth(__value: RemoteRepositoryAuth, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RemoteRepositoryAuth(__builder, __registry)
@JvmName("parse_RdRepoConnectionInfo_plain") internal suspend fun parse_RdRepoConnectionInfo(__value: JsonElement, context: CallContext) = __value.parse_RdRepoConnectionInfo(context)
@JvmName("parse_RdTestRepoConnection_plain") internal suspend fun parse_RdTestRepoConnection(__value: JsonElement, context: CallContext) = __value.parse_RdTestRepoConnection(context)
