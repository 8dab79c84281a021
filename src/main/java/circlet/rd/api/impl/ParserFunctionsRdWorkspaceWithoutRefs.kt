/*
 * Converts workspace data between JSON and typed objects. A suspend parser reads a JSON object key
 * by key into an RdWorkspaceWithoutRefs, handing nested values (IDE type, state, VCS data,
 * resources, timestamps) to their own parse functions with the same call context. A separate
 * writer puts the resource fields into a JSON builder. The parser fills local nullable vars first
 * and builds the result only after every key has been read.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.KDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.IdeType
import circlet.rd.api.RdWorkspaceResources
import circlet.rd.api.RdWorkspaceState
import circlet.rd.api.RdWorkspaceVcsData
import circlet.rd.api.RdWorkspaceWithoutRefs
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/**
 * Required keys are fetched with !!, so a missing key throws a NullPointerException at that
 * lookup. The optional keys stateReason, vcsData and ideVersion stay null when absent.
 */
@Suppress("UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER", "RedundantContinuation", "UNUSED_PARAMETER", "USELESS_CAST")
suspend fun JsonElement.parse_RdWorkspaceWithoutRefs(context: CallContext): RdWorkspaceWithoutRefs {
    var id: kotlin.String? = null
    run {
        // Each block repeats asObject() on the same element, so a non-object element fails on this
        // first lookup.
        val _tmp = this.asObject().get("id")!!
        id = _tmp.asValue().stringValue()
    }
    var ideType: IdeType? = null
    run {
        val _tmp = this.asObject().get("ideType")!!
        ideType = _tmp.parse_IdeType(context)
    }
    var name: kotlin.String? = null
    run {
        val _tmp = this.asObject().get("name")!!
        name = _tmp.asValue().stringValue()
    }
    var state: RdWorkspaceState? = null
    run {
        val _tmp = this.asObject().get("state")!!
        state = _tmp.parse_RdWorkspaceState(context)
    }
    var stateReason: kotlin.String? = null
    run {
        // For optional keys, an absent key skips assignment, and the safe call after asValue()
        // lets a null there leave the field null instead of throwing.
        val _tmp = this.asObject().get("stateReason")
        if (_tmp != null) {
            stateReason = _tmp.asValue()?.stringValue()
        }
    }
    var projectId: kotlin.String? = null
    run {
        val _tmp = this.asObject().get("projectId")!!
        projectId = _tmp.asValue().stringValue()
    }
    var number: kotlin.Int? = null
    run {
        val _tmp = this.asObject().get("number")!!
        // number is taken as an Int through intValue().
        number = _tmp.asValue().intValue()
    }
    var externalId: kotlin.String? = null
    run {
        val _tmp = this.asObject().get("externalId")!!
        externalId = _tmp.asValue().stringValue()
    }
    var vcsData: RdWorkspaceVcsData? = null
    run {
        // When vcsData is missing, its nested parser is never called.
        val _tmp = this.asObject().get("vcsData")
        if (_tmp != null) {
            vcsData = _tmp.parse_RdWorkspaceVcsData(context)
        }
    }
    var resources: RdWorkspaceResources? = null
    run {
        val _tmp = this.asObject().get("resources")!!
        resources = _tmp.parse_RdWorkspaceResources(context)
    }
    var created: KDateTime? = null
    run {
        val _tmp = this.asObject().get("created")!!
        created = _tmp.parse_KDateTime(context)
    }
    var updated: KDateTime? = null
    run {
        val _tmp = this.asObject().get("updated")!!
        updated = _tmp.parse_KDateTime(context)
    }
    var ideVersion: kotlin.String? = null
    run {
        val _tmp = this.asObject().get("ideVersion")
        if (_tmp != null) {
            ideVersion = _tmp.asValue()?.stringValue()
        }
    }
    // The !! here asserts each required var was set above, while optional ones pass through as
    // null.
    return RdWorkspaceWithoutRefs(id!!, ideType!!, name!!, state!!, stateReason, projectId!!, number!!, externalId!!, vcsData,
        resources!!, created!!, updated!!, ideVersion)
}

@Suppress("UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER", "RedundantContinuation", "UNUSED_PARAMETER", "USELESS_CAST")
internal fun RdWorkspaceResources.jsonify_RdWorkspaceResources(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // Both cpus and milliCpus, and both memoryGb and memoryMb, are copied straight from the object
    // with no conversion between the paired units.
    builder.put("cpus" , this.cpus)
    builder.put("memoryGb" , this.memoryGb)
    builder.put("memoryMb" , this.memoryMb)
    builder.put("milliCpus" , this.milliCpus)
    builder.put("volumeGb" , this.volumeGb)
}
