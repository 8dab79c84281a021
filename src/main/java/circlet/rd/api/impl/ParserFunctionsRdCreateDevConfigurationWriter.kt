/*
 * Writes a request to create a dev configuration into a JSON object builder, one key per field,
 * and writes dev configuration references as their selector values. Nested objects go to other
 * jsonify_ functions, each given the same registry and a value builder under its key. Keys are
 * written in alphabetical order. Optional fields are left out entirely when null instead of being
 * written as null.
 */
package circlet.rd.api.impl

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.spaceport.RdCreateDevConfiguration
import circlet.rd.api.spaceport.RdDevConfiguration
import runtime.json.JsonBuilderContext
import runtime.json.JsonValueBuilderContext

fun RdCreateDevConfiguration.jsonify_RdCreateDevConfiguration(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val objBuilderContext0 = __builder
    // When access is null no "access" key is written at all; hibernation, hotPool, projectRoot and
    // sshEnabled follow the same rule.
    access?.let {
        objBuilderContext0.putValue("access") {
            value {
                it.jsonify_DevConfigurationAccessSettingsDTOIn(this, __registry)
            }
        }
    }
    // Non-optional nested objects are always written, as an empty object when the value is missing
    objBuilderContext0.putValue("devContainer") {
        value {
            this@jsonify_RdCreateDevConfiguration.devContainer?.jsonify_RdDevContainer(this, __registry)
        }
    }
    hibernation?.let {
        objBuilderContext0.putValue("hibernation") {
            value {
                it.jsonify_DevConfigurationHibernation(this, __registry)
            }
        }
    }
    objBuilderContext0.putValue("hooks") {
        value {
            this@jsonify_RdCreateDevConfiguration.hooks?.jsonify_DevConfigurationHooks(this, __registry)
        }
    }
    hotPool?.let {
        objBuilderContext0.putValue("hotPool") {
            value {
                it.jsonify_CreateDevConfigurationHotPool(this, __registry)
            }
        }
    }
    objBuilderContext0.putValue("ide") {
        value {
            this@jsonify_RdCreateDevConfiguration.ide?.jsonify_RdCreateDevConfigurationIde(this, __registry)
        }
    }
    // instanceTypeId and name are put with no null check, so both keys appear in every output.
    objBuilderContext0.put("instanceTypeId", instanceTypeId)
    objBuilderContext0.put("name", name)
    objBuilderContext0.putValue("projectIdentifier") {
        value {
            this@jsonify_RdCreateDevConfiguration.projectIdentifier?.jsonify_ProjectIdentifier(this, __registry)
        }
    }
    projectRoot?.let {
        objBuilderContext0.put("projectRoot", it)
    }
    // The "repoConnections" key is always written, and an empty list yields an empty array; each
    // connection becomes its own nested object, kept in list order.
    objBuilderContext0.putArray("repoConnections") {
        this@jsonify_RdCreateDevConfiguration.repoConnections.forEach {
            pushValue {
                value {
                    it.jsonify_RdSetDevConfigurationRepoConnection(this, __registry)
                }
            }
        }
    }
    sshEnabled?.let {
        objBuilderContext0.put("sshEnabled", it)
    }
    objBuilderContext0.putValue("warmup") {
        value {
            this@jsonify_RdCreateDevConfiguration.warmup?.jsonify_DevConfigurationWarmup(this, __registry)
        }
    }
}

fun Ref<RdDevConfiguration>.jsonify_Ref_RdDevConfiguration(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // A reference is serialized as only its selector, not as the configuration it points to.
    __builder.value(selector())
}

fun List<Ref<RdDevConfiguration>>.jsonify_List_Ref_RdDevConfiguration(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Gives a flat array of selectors in list order, so a list of two references yields a
    // two-element array.
    __builder.array {
        this@jsonify_List_Ref_RdDevConfiguration.forEach {
            push(it.selector())
        }
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_RdCreateDevConfiguration_plain") internal fun jsonify_RdCreateDevConfiguration(__value: RdCreateDevConfiguration, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdCreateDevConfiguration(__builder, __registry)
