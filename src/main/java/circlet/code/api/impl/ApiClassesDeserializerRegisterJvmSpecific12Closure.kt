/*
 * Turns a JSON element into the code API object named by a registered type name, passing the call
 * context through unchanged. The class is itself a suspending function value that takes the JSON,
 * the name and the context, so it can be stored and called wherever that function type is
 * expected. Only the name picks the parser; the JSON is not inspected here. Unlisted names fail
 * with IllegalArgumentException instead of yielding a default.
 */
package circlet.code.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses a JVM-specific code API class, chosen by its registered type name.
internal class ApiClassesDeserializerRegisterJvmSpecific12Closure : suspend (JsonElement, String, CallContext) -> Any {
    /**
     * The name must equal one of the literals exactly, and then only that one parse function runs,
     * its result returned as Any for the caller to cast. Matching is case-sensitive:
     * "safemergerecord" misses "SafeMergeRecord" and throws "type safemergerecord is not
     * registered".
     */
    override suspend fun invoke(json: JsonElement, name: String, context: CallContext): Any = when (name) {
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
        "SafeMergeRecord" -> parse_SafeMergeRecord(json, context)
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
