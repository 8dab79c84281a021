/*
 * Serializes job-execution change records, metadata, Git checkout details and job triggers into
 * JSON through the runtime.json builder contexts. Each KMod change pair writes only its non-null
 * "new" and "old" sides. Enums become their constant names, date-times become getMillis values,
 * and principals are delegated to jsonify_CPrincipal. Nested objects and arrays are created first,
 * attached to the parent builder, and then filled or set through the context's nodeSetter.
 */
package circlet.pipelines.api.impl

import circlet.client.api.CPrincipal
import circlet.client.api.KMetaMod
import circlet.pipelines.api.subscriptions.GitCheckout
import circlet.pipelines.api.subscriptions.JobExecutionStatus
import circlet.pipelines.api.subscriptions.JobExecutionTrigger
import circlet.pipelines.common.api.FailureConditionType
import circlet.platform.api.KMod
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.getMillis
import circlet.platform.api.serialization.ExtendableSerializationRegistry

import com.fasterxml.jackson.databind.JsonNode
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonValueBuilderContext

/**
 * A null side leaves its key out rather than writing null or zero, so readers must treat a missing
 * key as no value.
 */
fun KMod<KotlinXDateTime>.jsonify_KMod_ADateTime(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
  val builder = __builder
  this.new.run { if (this == null) null else builder.put("new", this.getMillis()) }
  this.old.run { if (this == null) null else builder.put("old", this.getMillis()) }
}

/**
 * Writes the constant name, so renaming an enum constant changes the JSON output.
 */
private fun FailureConditionType.jsonify_FailureConditionType(__builder: JsonValueBuilderContext, __registry:
    ExtendableSerializationRegistry) {
  __builder.value(this.name)
}

/**
 * Each array node is attached under its key before the elements are pushed, and each element gets
 * a fresh value context. An empty list gives [] while a null list omits the key; for example,
 * new=[A] and old=null produce {"new":["A"]}.
 */
fun KMod<List<FailureConditionType>>.jsonify_KMod_List_FailureConditionType(__builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry) {
  val builder = __builder
  this.new.run { if (this == null) null else {
    val arrnode = builder.__factory.arrayNode()
    builder.__node.set<JsonNode>("new", arrnode)
    val arrbldr = JsonArrayBuilderContext(arrnode, builder.__factory, builder.__mapper)
    for (elem in this) {
      val elemnode = arrbldr.pushContext()
      elem.jsonify_FailureConditionType(elemnode, __registry)
    }
  }}
  this.old.run { if (this == null) null else {
    val arrnode = builder.__factory.arrayNode()
    builder.__node.set<JsonNode>("old", arrnode)
    val arrbldr = JsonArrayBuilderContext(arrnode, builder.__factory, builder.__mapper)
    for (elem in this) {
      val elemnode = arrbldr.pushContext()
      elem.jsonify_FailureConditionType(elemnode, __registry)
    }
  }}
}

/**
 * The "principal" key is always written. If the principal is null, nothing fills the sub-builder
 * and the value becomes an empty object {}.
 */
fun KMetaMod.jsonify_KMetaMod(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
  val builder = __builder
  builder.put("method", this.method)
  run { 
    val noderef = builder.putContext("principal")
    val node = noderef.factory.objectNode()
    val subbuilder = JsonBuilderContext(node, noderef.factory, noderef.mapper)
    this.principal.run {
      if (this != null)
      this.jsonify_CPrincipal(subbuilder, __registry)
    }
    // The filled object node only becomes the "principal" value here, after the sub-builder has
    // written into it.
    noderef.nodeSetter(node)
  }
  builder.put("timestamp", this.timestamp.getMillis())
}

public fun GitCheckout.jsonify_GitCheckout(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
  val builder = __builder
  // cloneDir is the only optional field and is skipped when null; commit, isDefault, name and ref
  // are always written.
  this.cloneDir.run { if (this == null) null else builder.put("cloneDir", this) }
  builder.put("commit", this.commit)
  builder.put("isDefault", this.isDefault)
  builder.put("name", this.name)
  builder.put("ref", this.ref)
}

private fun JobExecutionStatus.jsonify_JobExecutionStatus(__builder: JsonValueBuilderContext, __registry:
    ExtendableSerializationRegistry) {
  __builder.value(this.name)
}

/**
 * Each non-null side is written as a bare string value under "new" or "old" through a value
 * context from putContext.
 */
fun KMod<JobExecutionStatus>.jsonify_KMod_JobExecutionStatus(__builder: JsonBuilderContext, __registry:
    ExtendableSerializationRegistry) {
  val builder = __builder
  this.new.run { if (this == null) null else {
    val noderef = builder.putContext("new")
    if (this != null)
    this.jsonify_JobExecutionStatus(noderef, __registry)
  }}
  this.old.run { if (this == null) null else {
    val noderef = builder.putContext("old")
    if (this != null)
    this.jsonify_JobExecutionStatus(noderef, __registry)
  }}
}

/**
 * Unlike the KMetaMod principal, a null side here omits its key entirely. A non-null side is built
 * as a separate object node and attached only after jsonify_CPrincipal has filled it.
 */
fun KMod<CPrincipal>.jsonify_KMod_CPrincipal(__builder: JsonBuilderContext, __registry:
    ExtendableSerializationRegistry) {
  val builder = __builder
  this.new.run { if (this == null) null else {
    val noderef = builder.putContext("new")
    val node = noderef.factory.objectNode()
    val subbuilder = JsonBuilderContext(node, noderef.factory, noderef.mapper)
    if (this != null)
    this.jsonify_CPrincipal(subbuilder, __registry)
  
    noderef.nodeSetter(node)
  }}
  this.old.run { if (this == null) null else {
    val noderef = builder.putContext("old")
    val node = noderef.factory.objectNode()
    val subbuilder = JsonBuilderContext(node, noderef.factory, noderef.mapper)
    if (this != null)
    this.jsonify_CPrincipal(subbuilder, __registry)
  
    noderef.nodeSetter(node)
  }}
}

fun JobExecutionTrigger.jsonify_JobExecutionTrigger(__builder: JsonBuilderContext, __registry:
    ExtendableSerializationRegistry) {
  val builder = __builder
  // The simple class name tells readers which subtype the trigger is. The remaining keys depend on
  // it, for example GitPush adds only "commit".
  builder.put("className", this::class.simpleName!!)
  when(this) {
    is JobExecutionTrigger.CodeReviewClosed -> {
      builder.put("reviewId", this.reviewId)
    }
    is JobExecutionTrigger.CodeReviewOpened -> {
      builder.put("reviewId", this.reviewId)
    }
    is JobExecutionTrigger.GitBranchDeleted -> {
      run { 
        // Branch names are pushed directly as array values, and an empty branch list yields
        // "branches":[].
        val arrnode = builder.__factory.arrayNode()
        builder.__node.set<JsonNode>("branches", arrnode)
        val arrbldr = JsonArrayBuilderContext(arrnode, builder.__factory, builder.__mapper)
        for (elem in this.branches) {
          arrbldr.push(elem)
        }
      }
    }
    is JobExecutionTrigger.GitPush -> {
      builder.put("commit", this.commit)
    }
    is JobExecutionTrigger.Manual -> {
      run { 
        // As in jsonify_KMetaMod, a null principal still writes "principal" as an empty object.
        val noderef = builder.putContext("principal")
        val node = noderef.factory.objectNode()
        val subbuilder = JsonBuilderContext(node, noderef.factory, noderef.mapper)
        this.principal.run {
          if (this != null)
          this.jsonify_CPrincipal(subbuilder, __registry)
        }
        noderef.nodeSetter(node)
      }
    }
    is JobExecutionTrigger.SafeMerge -> {
      run { 
        // This uses the same principal handling as Manual, so both subtypes share the same JSON
        // shape apart from className.
        val noderef = builder.putContext("principal")
        val node = noderef.factory.objectNode()
        val subbuilder = JsonBuilderContext(node, noderef.factory, noderef.mapper)
        this.principal.run {
          if (this != null)
          this.jsonify_CPrincipal(subbuilder, __registry)
        }
        noderef.nodeSetter(node)
      }
    }
    is JobExecutionTrigger.Schedule -> {
    }
  }
}
