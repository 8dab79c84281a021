/*
 * Turns a JSON element into an API object by matching a caller-supplied type name and handing the
 * element and the call context to that name's parse function. The name is matched exactly, case
 * included, against 26 fixed strings, and the JSON itself plays no part in choosing the parser.
 * The class holds no fields, so any instance gives the same dispatch for the same inputs.
 */
package circlet.code.api.compat.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Implementing the suspend function type lets an instance be stored and called wherever a
 * (JsonElement, String, CallContext) -> Any? handler is expected, and lets the parse functions
 * suspend. The result is typed Any?, so the caller has to cast it back to the type it asked for by
 * name.
 */
internal class ApiClassesDeserializerRegisterJvmSpecific12Closure : suspend (JsonElement, String, CallContext) -> Any? {
    /**
     * Returns whatever the chosen parse function returns. For example, "VcsCFScope" sends json and
     * context to parse_VcsCFScope. An unlisted or differently cased name such as "vcsCFScope"
     * throws IllegalArgumentException naming the type rather than returning null.
     */
    override suspend fun invoke(
        json: JsonElement,
        name: String,
        context: CallContext
    ): Any? = when (name) {
        "SearchCommitDetails" -> parse_SearchCommitDetails(json, context)
        "UnfurlDetailsCommit" -> parse_UnfurlDetailsCommit(json, context)
        "CodeReviewsDashboardWidgetSettingsIn" -> parse_CodeReviewsDashboardWidgetSettingsIn(json, context)
        "CodeReviewsDashboardWidgetSettingsApi" -> parse_CodeReviewsDashboardWidgetSettingsApi(json, context)
        "VcsCommitListCFValue" -> parse_VcsCommitListCFValue(json, context)
        "UnfurlDetailsCodeReview" -> parse_UnfurlDetailsCodeReview(json, context)
        "VcsCFScopeInput" -> parse_VcsCFScopeInput(json, context)
        "StartWorkingOnIssueIdeRequest" -> parse_StartWorkingOnIssueIdeRequest(json, context)
        "CFCommitIdentifier" -> parse_CFCommitIdentifier(json, context)
        "VcsCommitCFParameters" -> parse_VcsCommitCFParameters(json, context)
        "VcsCommitCFParametersInput" -> parse_VcsCommitCFParametersInput(json, context)
        "UnfurlDetailsRepositoryBranch" -> parse_UnfurlDetailsRepositoryBranch(json, context)
        "UnfurlDetailsReviewDescriptionDiff" -> parse_UnfurlDetailsReviewDescriptionDiff(json, context)
        "VcsCommitListCFInputValue" -> parse_VcsCommitListCFInputValue(json, context)
        "VcsCommitListCFType" -> parse_VcsCommitListCFType(json, context)
        "VcsCommitCFInputValue" -> parse_VcsCommitCFInputValue(json, context)
        "CFCommitInfoBase" -> parse_CFCommitInfoBase(json, context)
        "UnfurlDetailsShortCommit" -> parse_UnfurlDetailsShortCommit(json, context)
        "SearchBranchDetails" -> parse_SearchBranchDetails(json, context)
        "SearchFileContentDetails" -> parse_SearchFileContentDetails(json, context)
        "VcsCommitCFValue" -> parse_VcsCommitCFValue(json, context)
        "VcsCFScope" -> parse_VcsCFScope(json, context)
        "UpdateIssueStatusOnMergeRequestMerge" -> parse_UpdateIssueStatusOnMergeRequestMerge(json, context)
        "VcsCommitCFFilter" -> parse_VcsCommitCFFilter(json, context)
        "VcsCommitCFType" -> parse_VcsCommitCFType(json, context)
        "UnfurlDetailsCommitsInCodeReview" -> parse_UnfurlDetailsCommitsInCodeReview(json, context)
        else -> throw IllegalArgumentException("type $name is not registered")
    }
}
