/*
 * Converts automation job feed channel info, its notification defaults, modification metadata, job
 * execution triggers and job statuses between JSON trees and API objects. Parsers read named
 * fields from a JSON object and use !! on required fields, so an absent required field throws. The
 * jsonify functions write fields into a builder context and write enum values by their constant
 * name. Nested objects are handed to their own parse_ or jsonify_ helpers, so the JSON nesting
 * follows the object nesting. No state is shared; each function works only on its receiver and
 * arguments.
 */
package circlet.pipelines.api.impl

import circlet.client.api.ChannelSpecificDefaults
import circlet.client.api.KMetaMod
import circlet.client.api.M2EmailNotificationType
import circlet.client.api.NotificationFilter
import circlet.pipelines.api.m2.M2ChannelAutomationJobFeedInfo
import circlet.pipelines.api.subscriptions.JobExecutionStatus
import circlet.pipelines.api.subscriptions.JobExecutionTrigger
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

public suspend fun JsonElement.parse_M2ChannelAutomationJobFeedInfo(context: CallContext): M2ChannelAutomationJobFeedInfo {
    with(this.asObject()) {
        // repoName is the only optional field read here, and an absent repoName yields null;
        // jobSubscription, jobName and notificationDefaults must all be present.
        return M2ChannelAutomationJobFeedInfo(jobSubscription = this["jobSubscription"]!!.parse_Ref_JobSubscription(
            context
        ), jobName = this["jobName"]!!.asValue().stringValue(), repoName = this["repoName"]?.asValue()?.stringValue(), notificationDefaults = this["notificationDefaults"]!!
            .parse_ChannelSpecificDefaults(context), )
    }
}

private fun M2EmailNotificationType.jsonify_M2EmailNotificationType(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // Only the constant name is written, so renaming a constant changes the value sent in JSON.
    __builder.value(this.name)
}

private fun NotificationFilter.jsonify_NotificationFilter(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.value(this.name)
}

private fun ChannelSpecificDefaults.jsonify_ChannelSpecificDefaults(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        "email".putValue {
            val email = this@jsonify_ChannelSpecificDefaults.email
            // email and filter always go through putValue even when null, whereas subscribed and
            // threadsSubscribed below are put only when non-null.
            if (email != null) email.jsonify_M2EmailNotificationType(this, __registry)
        }
    }
    with(__builder) {
        "filter".putValue {
            val filter = this@jsonify_ChannelSpecificDefaults.filter
            if (filter != null) filter.jsonify_NotificationFilter(this, __registry)
        }
    }
    // push is written unconditionally.
    __builder.put("push", this.push)
    this.subscribed?.let { __builder.put("subscribed", it) }
    this.threadsSubscribed?.let { __builder.put("threadsSubscribed", it) }
}

fun M2ChannelAutomationJobFeedInfo.jsonify_M2ChannelAutomationJobFeedInfo(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("jobName", this.jobName)
    // The subscription is written as its selector rather than as a nested object.
    __builder.put("jobSubscription", this.jobSubscription.selector())
    with(__builder) {
        "notificationDefaults".putValue {
            // The value block nests the defaults as a JSON object under the "notificationDefaults"
            // key.
            value {
                val notificationDefaults = this@jsonify_M2ChannelAutomationJobFeedInfo.notificationDefaults
                if (notificationDefaults != null) notificationDefaults.jsonify_ChannelSpecificDefaults(this, __registry)
            }
        }
    }
    this.repoName?.let { __builder.put("repoName", it) }
    // canHavePinnedMessages and canHaveThreads are written here but not read by
    // parse_M2ChannelAutomationJobFeedInfo.
    __builder.put("canHavePinnedMessages", this.canHavePinnedMessages)
    __builder.put("canHaveThreads", this.canHaveThreads)
}

suspend fun JsonElement.parse_KMetaMod(context: CallContext): KMetaMod {
    with(this.asObject()) {
        // timestamp is read as a JSON long and converted with aDateTime.
        return KMetaMod(principal = this["principal"]!!.parse_CPrincipal(context), timestamp = aDateTime(this["timestamp"]!!
            .asValue().longValue()), method = this["method"]!!.asValue().stringValue(), )
    }
}

suspend fun JsonElement.parse_JobExecutionTrigger(context: CallContext): JobExecutionTrigger {
    with(this.asObject()) {
        // className selects the subclass. A missing className raises "Class name is not found",
        // and an unknown one throws IllegalStateException. For example,
        // {"className":"GitPush","commit":"abc"} yields GitPush(commit = "abc"), while "Schedule"
        // needs no other fields and returns the object itself.
        val className = this["className"]?.asValue()?.stringValue() ?: error("Class name is not found")
        return when (className) {
            "Manual" -> JobExecutionTrigger.Manual(
                principal = this["principal"]!!.parse_CPrincipal(context),
            )
            "Schedule" -> JobExecutionTrigger.Schedule
            "CodeReviewClosed" -> JobExecutionTrigger.CodeReviewClosed(
                reviewId = this["reviewId"]!!.asValue().stringValue(),
            )
            "CodeReviewOpened" -> JobExecutionTrigger.CodeReviewOpened(
                reviewId = this["reviewId"]!!.asValue().stringValue(),
            )
            "SafeMerge" -> JobExecutionTrigger.SafeMerge(
                principal = this["principal"]!!.parse_CPrincipal(context),
            )
            "GitBranchDeleted" -> JobExecutionTrigger.GitBranchDeleted(
                branches = this["branches"]!!.parse_List_String(context),
            )
            "GitPush" -> JobExecutionTrigger.GitPush(
                commit = this["commit"]!!.asValue().stringValue(),
            )
            else -> throw IllegalStateException("Class name is not recognized")
        }
    }
}

fun JsonElement.parse_JobExecutionStatusNullable(context: CallContext): JobExecutionStatus? {
    val value = this.asValue().stringValue()
    // The lookup is checked against the constant names first, so a string that matches no name,
    // including one that differs only in case, returns null instead of making valueOf throw.
    val allValues = JobExecutionStatus.values().map { it.name }
    return if (value in allValues) {
        JobExecutionStatus.valueOf(value)
    } else null
}
