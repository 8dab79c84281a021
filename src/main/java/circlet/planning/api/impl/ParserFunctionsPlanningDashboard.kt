/*
 * Converts the issues-dashboard widget settings, in both the Api and In forms, to and from JSON.
 * Each form holds one nullable string, selectedFilterId. A null id leaves the key out and a
 * missing key parses back to null, so both forms share one wire shape.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.planning.api.impl

import circlet.planning.dashboard.IssuesDashboardWidgetSettingsApi
import circlet.planning.dashboard.IssuesDashboardWidgetSettingsIn
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_IssuesDashboardWidgetSettingsApi(value: IssuesDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Nothing is written for a null id, so in that case the output is {} rather than a key holding
    // JSON null.
    value.selectedFilterId?.let { __v -> __builder.putValue("selectedFilterId") { this.value(__v) } }
}

/**
 * Same single-key layout as the Api form; the two writers must keep the same key name, because
 * both parsers look it up as selectedFilterId.
 */
internal fun jsonify_IssuesDashboardWidgetSettingsIn(value: IssuesDashboardWidgetSettingsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.selectedFilterId?.let { __v -> __builder.putValue("selectedFilterId") { this.value(__v) } }
}

/**
 * Reads back what the writers produce. {} gives selectedFilterId null, and
 * {"selectedFilterId":"a"} gives "a".
 */
internal suspend fun parse_IssuesDashboardWidgetSettingsApi(json: JsonElement, context: CallContext): IssuesDashboardWidgetSettingsApi =
    IssuesDashboardWidgetSettingsApi(
            selectedFilterId = json.asObject()["selectedFilterId"]?.let { it.asValue().stringValue() },
        )

/**
 * Same read as the Api parser, so either form parses any JSON the other form writes.
 */
internal suspend fun parse_IssuesDashboardWidgetSettingsIn(json: JsonElement, context: CallContext): IssuesDashboardWidgetSettingsIn =
    IssuesDashboardWidgetSettingsIn(
            selectedFilterId = json.asObject()["selectedFilterId"]?.let { it.asValue().stringValue() },
        )
