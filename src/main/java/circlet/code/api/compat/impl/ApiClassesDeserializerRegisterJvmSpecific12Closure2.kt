/*
 * Writes an API object into a JSON builder, choosing the writer by a type name the caller supplies
 * rather than by the object's runtime class. Each of the 26 names casts the value to its type and
 * passes it, the builder and the registry to the matching jsonify function. The names and their
 * order mirror the parse dispatch in ApiClassesDeserializerRegisterJvmSpecific12Closure. A type
 * added to only one of the two would then be readable but not writable through these dispatchers,
 * or the reverse. Nothing is returned: all output goes through the builder, and the object keeps
 * no state between calls.
 */
package circlet.code.api.compat.impl

import circlet.code.api.SearchBranchDetails
import circlet.code.api.SearchCommitDetails
import circlet.code.api.SearchFileContentDetails
import circlet.code.api.StartWorkingOnIssueIdeRequest
import circlet.code.api.UnfurlDetailsCodeReview
import circlet.code.api.UnfurlDetailsCommit
import circlet.code.api.UnfurlDetailsCommitsInCodeReview
import circlet.code.api.UnfurlDetailsRepositoryBranch
import circlet.code.api.UnfurlDetailsReviewDescriptionDiff
import circlet.code.api.UnfurlDetailsShortCommit
import circlet.code.api.UpdateIssueStatusOnMergeRequestMerge
import circlet.code.api.customFields.CFCommitIdentifier
import circlet.code.api.customFields.CFCommitInfoBase
import circlet.code.api.customFields.VcsCFScope
import circlet.code.api.customFields.VcsCFScopeInput
import circlet.code.api.customFields.VcsCommitCFFilter
import circlet.code.api.customFields.VcsCommitCFInputValue
import circlet.code.api.customFields.VcsCommitCFParameters
import circlet.code.api.customFields.VcsCommitCFParametersInput
import circlet.code.api.customFields.VcsCommitCFType
import circlet.code.api.customFields.VcsCommitCFValue
import circlet.code.api.customFields.VcsCommitListCFInputValue
import circlet.code.api.customFields.VcsCommitListCFType
import circlet.code.api.customFields.VcsCommitListCFValue
import circlet.code.api.dashboard.CodeReviewsDashboardWidgetSettingsApi
import circlet.code.api.dashboard.CodeReviewsDashboardWidgetSettingsIn
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

/**
 * A singleton object implementing a plain, non-suspending function type, so the one instance can
 * be passed directly wherever such a writer callback is expected. Unlike the parse side, this
 * invoke cannot call suspending code.
 */
internal object ApiClassesDeserializerRegisterJvmSpecific12Closure2 :
    (Any, JsonBuilderContext, String, ExtendableSerializationRegistry) -> Unit {
    /**
     * The caller must pass a value whose runtime type is, or extends, the type named by name.
     * Because value is non-null Any, null cannot reach this method. The registry is not consulted
     * here; it is only forwarded unchanged to the chosen jsonify function.
     */
    override fun invoke(
        value: Any,
        builder: JsonBuilderContext,
        name: String,
        registry: ExtendableSerializationRegistry
    ) {
        // The name picks a branch first, and only then does the as-cast check the value. For
        // example, "CFCommitIdentifier" with a CFCommitIdentifier writes through
        // jsonify_CFCommitIdentifier. The same name with a VcsCFScope value throws
        // ClassCastException before any jsonify function runs. An unlisted name throws
        // IllegalArgumentException without touching value or builder.
        when (name) {
            "SearchCommitDetails" -> jsonify_SearchCommitDetails(value as SearchCommitDetails, builder, registry)
            "UnfurlDetailsCommit" -> jsonify_UnfurlDetailsCommit(value as UnfurlDetailsCommit, builder, registry)
            "CodeReviewsDashboardWidgetSettingsIn" -> jsonify_CodeReviewsDashboardWidgetSettingsIn(value as CodeReviewsDashboardWidgetSettingsIn, builder, registry)
            "CodeReviewsDashboardWidgetSettingsApi" -> jsonify_CodeReviewsDashboardWidgetSettingsApi(value as CodeReviewsDashboardWidgetSettingsApi, builder, registry)
            "VcsCommitListCFValue" -> jsonify_VcsCommitListCFValue(value as VcsCommitListCFValue, builder, registry)
            "UnfurlDetailsCodeReview" -> jsonify_UnfurlDetailsCodeReview(value as UnfurlDetailsCodeReview, builder, registry)
            "VcsCFScopeInput" -> jsonify_VcsCFScopeInput(value as VcsCFScopeInput, builder, registry)
            "StartWorkingOnIssueIdeRequest" -> jsonify_StartWorkingOnIssueIdeRequest(value as StartWorkingOnIssueIdeRequest, builder, registry)
            "CFCommitIdentifier" -> jsonify_CFCommitIdentifier(value as CFCommitIdentifier, builder, registry)
            "VcsCommitCFParameters" -> jsonify_VcsCommitCFParameters(value as VcsCommitCFParameters, builder, registry)
            "VcsCommitCFParametersInput" -> jsonify_VcsCommitCFParametersInput(value as VcsCommitCFParametersInput, builder, registry)
            "UnfurlDetailsRepositoryBranch" -> jsonify_UnfurlDetailsRepositoryBranch(value as UnfurlDetailsRepositoryBranch, builder, registry)
            "UnfurlDetailsReviewDescriptionDiff" -> jsonify_UnfurlDetailsReviewDescriptionDiff(value as UnfurlDetailsReviewDescriptionDiff, builder, registry)
            "VcsCommitListCFInputValue" -> jsonify_VcsCommitListCFInputValue(value as VcsCommitListCFInputValue, builder, registry)
            "VcsCommitListCFType" -> jsonify_VcsCommitListCFType(value as VcsCommitListCFType, builder, registry)
            "VcsCommitCFInputValue" -> jsonify_VcsCommitCFInputValue(value as VcsCommitCFInputValue, builder, registry)
            "CFCommitInfoBase" -> jsonify_CFCommitInfoBase(value as CFCommitInfoBase, builder, registry)
            "UnfurlDetailsShortCommit" -> jsonify_UnfurlDetailsShortCommit(value as UnfurlDetailsShortCommit, builder, registry)
            "SearchBranchDetails" -> jsonify_SearchBranchDetails(value as SearchBranchDetails, builder, registry)
            "SearchFileContentDetails" -> jsonify_SearchFileContentDetails(value as SearchFileContentDetails, builder, registry)
            "VcsCommitCFValue" -> jsonify_VcsCommitCFValue(value as VcsCommitCFValue, builder, registry)
            "VcsCFScope" -> jsonify_VcsCFScope(value as VcsCFScope, builder, registry)
            "UpdateIssueStatusOnMergeRequestMerge" -> jsonify_UpdateIssueStatusOnMergeRequestMerge(value as UpdateIssueStatusOnMergeRequestMerge, builder, registry)
            "VcsCommitCFFilter" -> jsonify_VcsCommitCFFilter(value as VcsCommitCFFilter, builder, registry)
            "VcsCommitCFType" -> jsonify_VcsCommitCFType(value as VcsCommitCFType, builder, registry)
            "UnfurlDetailsCommitsInCodeReview" -> jsonify_UnfurlDetailsCommitsInCodeReview(value as UnfurlDetailsCommitsInCodeReview, builder, registry)
            else -> throw IllegalArgumentException("type $name is not registered")
        }
    }
}
