/*
 * Turns a workspace into JSON by calling the builder once per field, with keys in alphabetical
 * order of field name. Plain values are put directly, and some fields are written as their
 * selector() value. Each nested object goes into a new object node with its own
 * JsonBuilderContext, which shares the parent's factory and mapper. A nested type's serializer
 * fills that node, and nodeSetter then attaches it under the key opened with putContext. Nullable
 * fields follow one of three patterns: the key is left out, the key holds an empty object, or, for
 * state, a sub-context is handed to the state serializer only when state is present.
 */
package circlet.rd.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.Rd_Workspace
import runtime.json.JsonBuilderContext

// Writes each field of the workspace into the JSON builder, handing nested objects
// to their own serializers.
public fun Rd_Workspace.jsonify_Rd_Workspace(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry): Unit {
  builder.put("archived", this.archived)
  builder.put("arenaId", this.arenaId)
  // channel, health and project are not nested objects; each is written as whatever its selector()
  // returns.
  builder.put("channel", this.channel.selector())
  builder.put("computeTaskId", this.computeTaskId)
  builder.put("configurationRevision", this.configurationRevision)
  // The key is opened only when configurationSource is non-null, so a null value leaves no
  // "configurationSource" entry at all. The two credit fields and sshConnectionParams are handled
  // the same way.
  run {
    if (this.configurationSource != null) {
      val sub = builder.putContext("configurationSource")
      // The child serializer writes into this new node through objBuilder. The node is attached by
      // nodeSetter only after it has been filled, so the parent never holds a half-built object.
      val node = sub.factory.objectNode()
      val objBuilder = JsonBuilderContext(node, sub.factory, sub.mapper)
      this.configurationSource!!.jsonify_RdConfigurationSource(objBuilder, registry)
      sub.nodeSetter.invoke(node)
    }
  }
  run {
    // Here the context is opened and the node attached whatever the value, so a null created
    // becomes an empty object {} rather than a missing key. devContainerImage, ideType,
    // ideVersionDetails, resources, updated and vcsData follow this same pattern.
    val sub = builder.putContext("created")
    run {
      val node = sub.factory.objectNode()
      val objBuilder = JsonBuilderContext(node, sub.factory, sub.mapper)
      if (this.created != null) {
        this.created!!.jsonify_KDateTime(objBuilder, registry)
      }
      sub.nodeSetter.invoke(node)
    }
  }
  run {
    if (this.creditsSpentOnActive != null) {
      val sub = builder.putContext("creditsSpentOnActive")
      val node = sub.factory.objectNode()
      val objBuilder = JsonBuilderContext(node, sub.factory, sub.mapper)
      this.creditsSpentOnActive!!.jsonify_RdWorkspaceCreditsSpent(objBuilder, registry)
      sub.nodeSetter.invoke(node)
    }
  }
  run {
    if (this.creditsSpentOnHibernated != null) {
      val sub = builder.putContext("creditsSpentOnHibernated")
      val node = sub.factory.objectNode()
      val objBuilder = JsonBuilderContext(node, sub.factory, sub.mapper)
      this.creditsSpentOnHibernated!!.jsonify_RdWorkspaceCreditsSpent(objBuilder, registry)
      sub.nodeSetter.invoke(node)
    }
  }
  run {
    val sub = builder.putContext("devContainerImage")
    run {
      val node = sub.factory.objectNode()
      val objBuilder = JsonBuilderContext(node, sub.factory, sub.mapper)
      if (this.devContainerImage != null) {
        this.devContainerImage!!.jsonify_RdWorkspaceDevContainerImage(objBuilder, registry)
      }
      sub.nodeSetter.invoke(node)
    }
  }
  builder.put("externalId", this.externalId)
  builder.put("health", this.health.selector())
  builder.put("id", this.id)
  run {
    val sub = builder.putContext("ideType")
    run {
      val node = sub.factory.objectNode()
      val objBuilder = JsonBuilderContext(node, sub.factory, sub.mapper)
      if (this.ideType != null) {
        this.ideType!!.jsonify_IdeType(objBuilder, registry)
      }
      sub.nodeSetter.invoke(node)
    }
  }
  run {
    val sub = builder.putContext("ideVersionDetails")
    run {
      val node = sub.factory.objectNode()
      val objBuilder = JsonBuilderContext(node, sub.factory, sub.mapper)
      if (this.ideVersionDetails != null) {
        this.ideVersionDetails!!.jsonify_WorkspaceIdeVersionDetails(objBuilder, registry)
      }
      sub.nodeSetter.invoke(node)
    }
  }
  // A nullable plain value is skipped entirely when null; no JSON null is written.
  // instanceTypeName, shared and temporaryId behave the same way.
  if (this.inHotPool != null) {
    builder.put("inHotPool", this.inHotPool!!)
  }
  if (this.instanceTypeName != null) {
    builder.put("instanceTypeName", this.instanceTypeName!!)
  }
  builder.put("name", this.name)
  builder.put("number", this.number)
  builder.put("ownerPrincipal", this.ownerPrincipal)
  // ownerUser combines both rules: it is left out when null and otherwise written as its
  // selector() value.
  if (this.ownerUser != null) {
    builder.put("ownerUser", this.ownerUser!!.selector())
  }
  builder.put("project", this.project.selector())
  builder.put("projectId", this.projectId)
  run {
    val sub = builder.putContext("resources")
    run {
      val node = sub.factory.objectNode()
      val objBuilder = JsonBuilderContext(node, sub.factory, sub.mapper)
      if (this.resources != null) {
        this.resources!!.jsonify_RdWorkspaceResources(objBuilder, registry)
      }
      sub.nodeSetter.invoke(node)
    }
  }
  if (this.shared != null) {
    builder.put("shared", this.shared!!)
  }
  run {
    if (this.sshConnectionParams != null) {
      val sub = builder.putContext("sshConnectionParams")
      val node = sub.factory.objectNode()
      val objBuilder = JsonBuilderContext(node, sub.factory, sub.mapper)
      this.sshConnectionParams!!.jsonify_WorkspaceSshConnectionParams(objBuilder, registry)
      sub.nodeSetter.invoke(node)
    }
  }
  run {
    // The state serializer gets the sub-context itself, not a fresh object node, so it decides
    // what to store under "state". When state is null, that context is opened but nothing is
    // passed to it.
    val sub = builder.putContext("state")
    if (this.state != null) {
      this.state!!.jsonify_RdWorkspaceState(sub, registry)
    }
  }
  if (this.temporaryId != null) {
    builder.put("temporaryId", this.temporaryId!!)
  }
  run {
    val sub = builder.putContext("updated")
    run {
      val node = sub.factory.objectNode()
      val objBuilder = JsonBuilderContext(node, sub.factory, sub.mapper)
      if (this.updated != null) {
        this.updated!!.jsonify_KDateTime(objBuilder, registry)
      }
      sub.nodeSetter.invoke(node)
    }
  }
  run {
    val sub = builder.putContext("vcsData")
    run {
      val node = sub.factory.objectNode()
      val objBuilder = JsonBuilderContext(node, sub.factory, sub.mapper)
      if (this.vcsData != null) {
        this.vcsData!!.jsonify_RdWorkspaceVcsData(objBuilder, registry)
      }
      sub.nodeSetter.invoke(node)
    }
  }
  // warmup is the last key in the alphabetical sequence. It is written only when present, and then
  // as its selector() value.
  if (this.warmup != null) {
    builder.put("warmup", this.warmup!!.selector())
  }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_Rd_Workspace_plain") internal fun jsonify_Rd_Workspace(__value: Rd_Workspace, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) = __value.jsonify_Rd_Workspace(builder, registry)
