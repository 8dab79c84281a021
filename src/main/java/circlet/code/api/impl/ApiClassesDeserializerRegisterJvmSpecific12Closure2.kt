/*
 * Writes a value from the second API batch into a JsonBuilderContext, choosing how by the type
 * name passed in. invoke receives the value, the builder being written, the type name and the
 * registry. The when on the name casts the value to that name's class and passes it, the builder
 * and the registry to the matching jsonify_ function, and the branch result is dropped since
 * invoke returns Unit. The object has no fields, so its single instance can serve every call. Its
 * branches cover exactly the 27 names that ApiClassesDeserializer registers it for in
 * registerJvmSpecific_1_2.
 */
package circlet.code.api.impl

import circlet.code.api.SafeMergeRecord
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

// Serializes a value by its registered type name; unknown names are rejected.
internal object ApiClassesDeserializerRegisterJvmSpecific12Closure2 : Function4<Any, JsonBuilderContext, String, ExtendableSerializationRegistry, Unit> {
    /**
     * The name, not obj's runtime class, picks the branch, and the as cast then checks the
     * pairing. For example, a String passed with the name "SafeMergeRecord" throws
     * ClassCastException before this object writes anything. The registry argument is handed
     * unchanged to each jsonify_ function.
     */
    override fun invoke(obj: Any, builder: JsonBuilderContext, name: String, registry: ExtendableSerializationRegistry) {
        // Matching is exact and case-sensitive against string literals, so branch order has no
        // effect. For example, "vcsCFScope" matches no branch, and the else branch throws
        // IllegalArgumentException with the message "type vcsCFScope is not registered". Adding a
        // type means adding a branch here and adding its name to the list in
        // registerJvmSpecific_1_2.
        when (name) {
            "SearchCommitDetails"         -> jsonify_SearchCommitDetails(obj as SearchCommitDetails, builder, registry)
            "UnfurlDetailsCommit"         -> jsonify_UnfurlDetailsCommit(obj as UnfurlDetailsCommit, builder, registry)
            "CodeReviewsDashboardWidgetSettingsIn"  -> jsonify_CodeReviewsDashboardWidgetSettingsIn(
                obj as CodeReviewsDashboardWidgetSettingsIn,
                builder,
                registry
            )

            "CodeReviewsDashboardWidgetSettingsApi"   -> jsonify_CodeReviewsDashboardWidgetSettingsApi(
                obj as CodeReviewsDashboardWidgetSettingsApi,
                builder,
                registry
            )

            "VcsCommitListCFValue"         -> jsonify_VcsCommitListCFValue(obj as VcsCommitListCFValue, builder, registry)
            "UnfurlDetailsCodeReview"      -> jsonify_UnfurlDetailsCodeReview(obj as UnfurlDetailsCodeReview, builder, registry)
            "VcsCFScopeInput"              -> jsonify_VcsCFScopeInput(obj as VcsCFScopeInput, builder, registry)
            "StartWorkingOnIssueIdeRequest"-> jsonify_StartWorkingOnIssueIdeRequest(
                obj as StartWorkingOnIssueIdeRequest,
                builder,
                registry
            )
            "CFCommitIdentifier"           -> jsonify_CFCommitIdentifier(obj as CFCommitIdentifier, builder, registry)
            "VcsCommitCFParameters"        -> jsonify_VcsCommitCFParameters(obj as VcsCommitCFParameters, builder, registry)
            "VcsCommitCFParametersInput"   -> jsonify_VcsCommitCFParametersInput(obj as VcsCommitCFParametersInput, builder, registry)
            "UnfurlDetailsRepositoryBranch"-> jsonify_UnfurlDetailsRepositoryBranch(obj as UnfurlDetailsRepositoryBranch, builder, registry)
            "UnfurlDetailsReviewDescriptionDiff"-> jsonify_UnfurlDetailsReviewDescriptionDiff(
                obj as UnfurlDetailsReviewDescriptionDiff,
                builder,
                registry
            )
            "VcsCommitListCFInputValue"    -> jsonify_VcsCommitListCFInputValue(obj as VcsCommitListCFInputValue, builder, registry)
            "VcsCommitListCFType"          -> jsonify_VcsCommitListCFType(obj as VcsCommitListCFType, builder, registry)
            "VcsCommitCFInputValue"        -> jsonify_VcsCommitCFInputValue(obj as VcsCommitCFInputValue, builder, registry)
            "SafeMergeRecord"              -> jsonify_SafeMergeRecord(obj as SafeMergeRecord, builder, registry)
            "CFCommitInfoBase"             -> jsonify_CFCommitInfoBase(obj as CFCommitInfoBase, builder, registry)
            "UnfurlDetailsShortCommit"     -> jsonify_UnfurlDetailsShortCommit(obj as UnfurlDetailsShortCommit, builder, registry)
            "SearchBranchDetails"          -> jsonify_SearchBranchDetails(obj as SearchBranchDetails, builder, registry)
            "SearchFileContentDetails"     -> jsonify_SearchFileContentDetails(obj as SearchFileContentDetails, builder, registry)
            "VcsCommitCFValue"             -> jsonify_VcsCommitCFValue(obj as VcsCommitCFValue, builder, registry)
            "VcsCFScope"                   -> jsonify_VcsCFScope(obj as VcsCFScope, builder, registry)
            "UpdateIssueStatusOnMergeRequestMerge"         -> jsonify_UpdateIssueStatusOnMergeRequestMerge(obj as UpdateIssueStatusOnMergeRequestMerge, builder, registry)
            "VcsCommitCFFilter"            -> jsonify_VcsCommitCFFilter(obj as VcsCommitCFFilter, builder, registry)
            "VcsCommitCFType"              -> jsonify_VcsCommitCFType(obj as VcsCommitCFType, builder, registry)
            "UnfurlDetailsCommitsInCodeReview" -> jsonify_UnfurlDetailsCommitsInCodeReview(obj as UnfurlDetailsCommitsInCodeReview, builder, registry)
            else                                -> throw IllegalArgumentException("type $name is not registered")
        }
    }
}
