/*
 * Builds the JSON form of an RdUpdateDevConfiguration by writing its fields, one key at a time,
 * onto a JsonBuilderContext in a fixed order. Most nullable fields are left out when null. Nested
 * objects and list elements go to their own jsonify_ functions, each passed the same registry. The
 * hotPool, ideVersion and projectRoot keys are written in every case, and a plain wrapper at the
 * end forwards to the extension form.
 */
package circlet.rd.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.spaceport.RdUpdateDevConfiguration
import runtime.json.JsonBuilderContext

/**
 * Keys are added straight onto the given builder, and no enclosing object is opened here.
 */
fun RdUpdateDevConfiguration.jsonify_RdUpdateDevConfiguration(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // When access is null its key is not written at all, and each field below guarded by ?.let
        // follows the same pattern.
        access?.let {
            "access".putValue {
                value {
                    it.let {
                        it.jsonify_DevConfigurationAccessSettingsDTOIn(this, __registry)
                    }
                }
            }
        }
        devContainerEnvVars?.let {
            "devContainerEnvVars".putArray {
                // Each environment variable becomes one array element, in list order; an empty
                // list still writes the key with an empty array.
                for (v in it) {
                    pushValue {
                        value {
                            v.jsonify_EnvVar(this, __registry)
                        }
                    }
                }
            }
        }
        devContainerImage?.let {
            "devContainerImage".putValue {
                value {
                    it.let {
                        it.jsonify_RdDevContainerImage(this, __registry)
                    }
                }
            }
        }
        hibernation?.let {
            "hibernation".putValue {
                value {
                    it.let {
                        it.jsonify_DevConfigurationHibernation(this, __registry)
                    }
                }
            }
        }
        hooks?.let {
            "hooks".putValue {
                value {
                    it.let {
                        it.jsonify_DevConfigurationHooks(this, __registry)
                    }
                }
            }
        }
        // Option fields are always written; an absent option leaves an empty object
        "hotPool".putValue {
            value {
                hotPool?.let {
                    it.jsonify_KOption_CreateDevConfigurationHotPoolNullable(this, __registry)
                }
            }
        }
        "ideVersion".putValue {
            value {
                ideVersion?.let {
                    it.jsonify_KOption_PreferredIdeVersionNullable(this, __registry)
                }
            }
        }
        // instanceTypeId, name and sshEnabled are plain values, so they go through put with no
        // nested serializer.
        instanceTypeId?.let {
            put("instanceTypeId", it)
        }
        name?.let {
            put("name", it)
        }
        "projectRoot".putValue {
            value {
                projectRoot?.let {
                    it.jsonify_KOption_StringNullable(this, __registry)
                }
            }
        }
        repoConnections?.let {
            "repoConnections".putArray {
                for (v in it) {
                    pushValue {
                        value {
                            // Each repo connection is written by its own serializer, so the shape
                            // of its fields follows that function.
                            v.jsonify_RdSetDevConfigurationRepoConnection(this, __registry)
                        }
                    }
                }
            }
        }
        sshEnabled?.let {
            put("sshEnabled", it)
        }
        vmOptions?.let {
            "vmOptions".putArray {
                for (v in it) {
                    // vmOptions elements are pushed as raw values, unlike the other lists here,
                    // which send each element through a serializer.
                    this.push(v)
                }
            }
        }
        // warmup is the last key written, and key order in the output follows the order of the
        // statements here.
        warmup?.let {
            "warmup".putValue {
                value {
                    it.let {
                        it.jsonify_DevConfigurationWarmup(this, __registry)
                    }
                }
            }
        }
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_RdUpdateDevConfiguration_plain") internal fun jsonify_RdUpdateDevConfiguration(__value: RdUpdateDevConfiguration, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdUpdateDevConfiguration(__builder, __registry)
