/*
 * Reads JSON arrays by handing each element, with the same call context, to the matching
 * single-item parser. The file compiles into the one ParserFunctionsKt JVM facade that the code
 * review parser files share, so its top-level names must not clash with theirs. The private log is
 * per file.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.code.api.impl

import circlet.client.api.PR_Project
import circlet.client.api.TargetStatusForLinkedIssue
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.impl.parse_Ref_ChatContactRecord
import circlet.client.api.impl.parse_Ref_PR_Project
import circlet.client.api.impl.parse_TargetStatusForLinkedIssue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray

// Lists of client API types that only the code review calls get back; the types themselves are
// read by the parsers of circlet.client.api.impl.
private val log: KLogger = KLoggers.logger()

/**
 * parse_MergeSelectOptions calls this for its required targetStatusesForLinkedIssues array, which
 * jsonify_MergeSelectOptions writes element by element.
 */
internal suspend fun parse_List_TargetStatusForLinkedIssue(json: JsonElement, context: CallContext): List<TargetStatusForLinkedIssue> =
    json.asArray().mapCatchWarning(log) { parse_TargetStatusForLinkedIssue(it, context) }

/**
 * Each element becomes a Ref built by the client parser, not a parsed project.
 */
internal suspend fun parse_List_Ref_PR_Project(json: JsonElement, context: CallContext): List<Ref<PR_Project>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_PR_Project(it, context) }

internal suspend fun parse_List_Ref_ChatContactRecord(json: JsonElement, context: CallContext): List<Ref<ChatContactRecord>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_ChatContactRecord(it, context) }
