/*
 * Builds an RdUpdateDevConfiguration from a JSON object by reading each key into a local value,
 * then passing all fourteen values to the constructor in one call. Plain strings and booleans are
 * read in place. Nested structures, lists and KOption fields go to their own parse_ extension
 * functions, each given the same CallContext. The trailing function exposes the same parse with
 * the element as an ordinary argument.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.rd.api.spaceport.RdUpdateDevConfiguration
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

// Reads an RdUpdateDevConfiguration from a JSON object, one field at a time.
// Missing optional fields become null; ideVersion, hotPool and projectRoot must be present.
suspend fun JsonElement.parse_RdUpdateDevConfiguration(context: CallContext): RdUpdateDevConfiguration {
    // Because asValue() is followed by a safe call, a null result from asValue() gives a null name
    // instead of calling stringValue().
    val name = this.let { o: JsonElement ->
        o.asObject().get("name")?.let { v: JsonElement ->
            v.asValue()?.stringValue()
        }
    }
    // Nested objects and lists are handed to their own parse_ functions with the caller's context,
    // so any failure inside them propagates out of this parse.
    val devContainerImage = this.let { o: JsonElement ->
        o.asObject().get("devContainerImage")?.let { v: JsonElement ->
            v.parse_RdDevContainerImageNullable(context)
        }
    }
    val devContainerEnvVars = this.let { o: JsonElement ->
        o.asObject().get("devContainerEnvVars")?.let { v: JsonElement ->
            v.parse_ListNullable_EnvVar(context)
        }
    }
    // Fields are read top to bottom, so a missing ideVersion throws a NullPointerException here
    // after name, image and env vars were already parsed, and nothing later is read.
    val ideVersion = this.let { o: JsonElement ->
        o.asObject().get("ideVersion")!!.parse_KOption_PreferredIdeVersionNullable(context)
    }
    val vmOptions = this.let { o: JsonElement ->
        o.asObject().get("vmOptions")?.let { v: JsonElement ->
            v.parse_ListNullable_String(context)
        }
    }
    val instanceTypeId = this.let { o: JsonElement ->
        o.asObject().get("instanceTypeId")?.let { v: JsonElement ->
            v.asValue()?.stringValue()
        }
    }
    val warmup = this.let { o: JsonElement ->
        o.asObject().get("warmup")?.let { v: JsonElement ->
            v.parse_DevConfigurationWarmup(context)
        }
    }
    // A missing hotPool likewise throws NullPointerException at this step.
    val hotPool = this.let { o: JsonElement ->
        o.asObject().get("hotPool")!!.parse_KOption_CreateDevConfigurationHotPoolNullable(context)
    }
    val repoConnections = this.let { o: JsonElement ->
        o.asObject().get("repoConnections")?.let { v: JsonElement ->
            v.parse_ListNullable_RdSetDevConfigurationRepoConnection(context)
        }
    }
    val projectRoot = this.let { o: JsonElement ->
        o.asObject().get("projectRoot")!!.parse_KOption_StringNullable(context)
    }
    // Here asValue() is called without a safe call, unlike name and instanceTypeId, so its result
    // goes straight to boolValue().
    val sshEnabled = this.let { o: JsonElement ->
        o.asObject().get("sshEnabled")?.let { v: JsonElement ->
            v.asValue().boolValue()
        }
    }
    val access = this.let { o: JsonElement ->
        o.asObject().get("access")?.let { v: JsonElement ->
            v.parse_DevConfigurationAccessSettingsDTOIn(context)
        }
    }
    val hibernation = this.let { o: JsonElement ->
        o.asObject().get("hibernation")?.let { v: JsonElement ->
            v.parse_DevConfigurationHibernation(context)
        }
    }
    val hooks = this.let { o: JsonElement ->
        o.asObject().get("hooks")?.let { v: JsonElement ->
            v.parse_DevConfigurationHooks(context)
        }
    }
    // Arguments are positional, so this order must match the constructor's parameters; name and
    // instanceTypeId are both read as strings and would swap silently if misordered.
    return RdUpdateDevConfiguration(
        name,
        devContainerImage,
        devContainerEnvVars,
        ideVersion,
        vmOptions,
        instanceTypeId,
        warmup,
        hotPool,
        repoConnections,
        projectRoot,
        sshEnabled,
        access,
        hibernation,
        hooks,
    )
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_RdUpdateDevConfiguration_plain") internal suspend fun parse_RdUpdateDevConfiguration(__value: JsonElement, context: CallContext) = __value.parse_RdUpdateDevConfiguration(context)
