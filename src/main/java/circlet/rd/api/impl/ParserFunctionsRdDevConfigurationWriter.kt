/*
 * Turns a dev configuration and a repo connection into JSON through the builder they are given,
 * writing one key per property in alphabetical order. Each nested value is handed to its own
 * jsonify function with the same registry, so one call walks the whole object graph. Some nullable
 * properties are left out when null, while others always get a key. The two plain functions at the
 * end only forward to the extension forms.
 */
package circlet.rd.api.impl

import circlet.client.api.code.FetchCredentials
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.spaceport.RdDevConfiguration
import circlet.rd.api.spaceport.RdRepoConnection
import runtime.json.JsonBuilderContext
import runtime.json.JsonValueBuilderContext

/**
 * Writes into the caller's builder rather than returning JSON, so the caller owns the surrounding
 * object. The registry is not read here and is only passed down to the nested writers.
 */
fun RdDevConfiguration.jsonify_RdDevConfiguration(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    with(__builder) {
        run {
            val access = this@jsonify_RdDevConfiguration.access
            // access, hibernation, hooks and hotPool get no key at all when null, unlike
            // devContainer and the others below, so a missing key rather than an empty object
            // marks them unset.
            if (access != null) {
                "access".putValue {
                    value {
                        access.jsonify_DevConfigurationAccessSettingsDTO(this, __registry)
                    }
                }
            }
        }
        put("archived", this@jsonify_RdDevConfiguration.archived)
        put("arenaId", this@jsonify_RdDevConfiguration.arenaId)
        // devContainer, ide, instanceType and warmup are always written as objects, empty when unset
        "devContainer".putValue {
            value {
                this@jsonify_RdDevConfiguration.devContainer?.let { value ->
                    value.jsonify_RdDevContainer(this, __registry)
                }
            }
        }
        run {
            val hibernation = this@jsonify_RdDevConfiguration.hibernation
            if (hibernation != null) {
                "hibernation".putValue {
                    value {
                        hibernation.jsonify_DevConfigurationHibernation(this, __registry)
                    }
                }
            }
        }
        run {
            val hooks = this@jsonify_RdDevConfiguration.hooks
            if (hooks != null) {
                "hooks".putValue {
                    value {
                        hooks.jsonify_DevConfigurationHooks(this, __registry)
                    }
                }
            }
        }
        run {
            val hotPool = this@jsonify_RdDevConfiguration.hotPool
            if (hotPool != null) {
                "hotPool".putValue {
                    value {
                        hotPool.jsonify_DevConfigurationHotPool(this, __registry)
                    }
                }
            }
        }
        put("id", this@jsonify_RdDevConfiguration.id)
        "ide".putValue {
            value {
                this@jsonify_RdDevConfiguration.ide?.let { value ->
                    value.jsonify_RdDevConfigurationIde(this, __registry)
                }
            }
        }
        "instanceType".putValue {
            value {
                this@jsonify_RdDevConfiguration.instanceType?.let { value ->
                    value.jsonify_DevConfigurationInstanceType(this, __registry)
                }
            }
        }
        put("instanceTypeName", this@jsonify_RdDevConfiguration.instanceTypeName)
        put("name", this@jsonify_RdDevConfiguration.name)
        // The project reference is written as the result of its selector() call, not as a nested
        // object.
        put("project", this@jsonify_RdDevConfiguration.project.selector())
        run {
            val projectRoot = this@jsonify_RdDevConfiguration.projectRoot
            if (projectRoot != null) {
                put("projectRoot", projectRoot)
            }
        }
        "repoConnections".putArray {
            // Pushes one element per connection in list order; an empty list still yields the key
            // with an empty array.
            this@jsonify_RdDevConfiguration.repoConnections.forEach {
                pushValue {
                    value {
                        it.jsonify_RepoConnectionWithBranch(this, __registry)
                    }
                }
            }
        }
        run {
            val sshEnabled = this@jsonify_RdDevConfiguration.sshEnabled
            if (sshEnabled != null) {
                put("sshEnabled", sshEnabled)
            }
        }
        "warmup".putValue {
            value {
                this@jsonify_RdDevConfiguration.warmup?.let { value ->
                    value.jsonify_DevConfigurationWarmup(this, __registry)
                }
            }
        }
    }
}

/**
 * Used only by the repo connection writer below. It writes the credentials as a single bare value
 * taken from name, not as an object, and ignores the registry.
 */
private fun FetchCredentials.jsonify_FetchCredentials(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    __builder.value(name)
}

/**
 * Follows the same pattern as the configuration writer: keys in alphabetical order, with accessUrl
 * and temporaryId omitted when null.
 */
fun RdRepoConnection.jsonify_RdRepoConnection(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    with(__builder) {
        run {
            val accessUrl = this@jsonify_RdRepoConnection.accessUrl
            if (accessUrl != null) {
                put("accessUrl", accessUrl)
            }
        }
        put("archived", this@jsonify_RdRepoConnection.archived)
        put("arenaId", this@jsonify_RdRepoConnection.arenaId)
        "currentCredentials".putValue {
            // Unlike the nested objects above, there is no value { } wrapper here, so the
            // credentials go in as a plain value rather than an object. When they are null the let
            // body is skipped and nothing is put inside the block.
            this@jsonify_RdRepoConnection.currentCredentials?.let { value ->
                value.jsonify_FetchCredentials(this, __registry)
            }
        }
        put("id", this@jsonify_RdRepoConnection.id)
        put("name", this@jsonify_RdRepoConnection.name)
        put("projectId", this@jsonify_RdRepoConnection.projectId)
        put("sshUrl", this@jsonify_RdRepoConnection.sshUrl)
        run {
            val temporaryId = this@jsonify_RdRepoConnection.temporaryId
            if (temporaryId != null) {
                put("temporaryId", temporaryId)
            }
        }
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_RdDevConfiguration_plain") internal fun jsonify_RdDevConfiguration(__value: RdDevConfiguration, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdDevConfiguration(__builder, __registry)
/**
 * An extension function compiles to a static method that takes the receiver as its first
 * parameter. Each plain function would therefore otherwise have the same JVM signature as the
 * extension it calls.
 */
@JvmName("jsonify_RdRepoConnection_plain") internal fun jsonify_RdRepoConnection(__value: RdRepoConnection, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdRepoConnection(__builder, __registry)
