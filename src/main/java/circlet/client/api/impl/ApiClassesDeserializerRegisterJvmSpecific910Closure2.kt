/*
 * A stateless four-argument function that writes a value as JSON by choosing a type-specific
 * jsonify_ routine from a type name. It knows a fixed set of 52 names drawn from several packages:
 * membership content, subscription events and filters, HTTP API description types, extended
 * custom-field types, settings, unfurls, arena failure reasons and more. Every branch casts the
 * receiver to the class that the name stands for, then hands it to its jsonify_ routine along with
 * the same builder and registry. Names it does not know raise IllegalArgumentException. Because it
 * is an object with no fields, one instance can serve every caller.
 */
package circlet.client.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

// Serializes a value by the name of its registered type.
internal object ApiClassesDeserializerRegisterJvmSpecific910Closure2 : Function4<Any, JsonBuilderContext, String, ExtendableSerializationRegistry, Unit> {
    /**
     * The name alone picks the branch, so the caller must pass a non-null receiver that is an
     * instance of the class matching that name. For example, name "Fraction" with a
     * circlet.client.api.td.Fraction goes to jsonify_Fraction(receiver, builder, registry). Name
     * "Fraction" with a VersionInfo fails the cast with ClassCastException before jsonify_Fraction
     * runs. The result is Unit, and all output goes into builder. The registry is passed along
     * untouched and is never read here.
     */
    override fun invoke(
        receiver: Any,
        builder: JsonBuilderContext,
        name: String,
        registry: ExtendableSerializationRegistry
    ) {
        // Matching is exact and case-sensitive string equality on the simple name. "fraction"
        // therefore ends in the else branch with "type fraction is not registered", and
        // "ExtendedType" never matches "ExtendedTypeKey" or "ExtendedTypeScope". The four
        // ArenasFailureReason cases (Error, NotFound, FullLoadDisallowed, AccessDenied) appear
        // under their bare nested names with no outer prefix. All names are distinct, so branch
        // order does not change the outcome. A new serializable type needs its own branch here, or
        // it will throw.
        when (name) {
            "M2MemberJoinsContent" -> jsonify_M2MemberJoinsContent(
                receiver as circlet.client.api.td.M2MemberJoinsContent,
                builder,
                registry
            )
            "ExternalCollaboratorType" -> jsonify_ExternalCollaboratorType(
                receiver as circlet.client.api.td.ExternalCollaboratorType,
                builder,
                registry
            )
            "HA_Deprecation" -> jsonify_HA_Deprecation(
                receiver as circlet.platform.api.httpApi.HA_Deprecation,
                builder,
                registry
            )
            "ExtendedTypeScope" -> jsonify_ExtendedTypeScope(
                receiver as circlet.platform.api.customFields.ExtendedTypeScope,
                builder,
                registry
            )
            "VersionInfo" -> jsonify_VersionInfo(
                receiver as circlet.platform.api.settings.VersionInfo,
                builder,
                registry
            )
            "M2MembershipCreatedContent" -> jsonify_M2MembershipCreatedContent(
                receiver as circlet.client.api.td.M2MembershipCreatedContent,
                builder,
                registry
            )
            "PersonalSubscriptionTarget" -> jsonify_PersonalSubscriptionTarget(
                receiver as circlet.client.api.subscriptions.PersonalSubscriptionTarget,
                builder,
                registry
            )
            "Unfurl" -> jsonify_Unfurl(
                receiver as circlet.platform.api.Unfurl,
                builder,
                registry
            )
            "Fraction" -> jsonify_Fraction(
                receiver as circlet.client.api.td.Fraction,
                builder,
                registry
            )
            "UserConsentInfo" -> jsonify_UserConsentInfo(
                receiver as circlet.platform.api.legal.UserConsentInfo,
                builder,
                registry
            )
            "ClientInfo" -> jsonify_ClientInfo(
                receiver as circlet.platform.api.ClientInfo,
                builder,
                registry
            )
            "PersonalSubscriptionSubjectSettings" -> jsonify_PersonalSubscriptionSubjectSettings(
                receiver as circlet.client.api.subscriptions.PersonalSubscriptionSubjectSettings,
                builder,
                registry
            )
            "ApiFlagContainer" -> jsonify_ApiFlagContainer(
                receiver as circlet.platform.api.settings.ApiFlagContainer,
                builder,
                registry
            )
            "M2MemberLeavesContent" -> jsonify_M2MemberLeavesContent(
                receiver as circlet.client.api.td.M2MemberLeavesContent,
                builder,
                registry
            )
            "PersonalSubscriptionSettings" -> jsonify_PersonalSubscriptionSettings(
                receiver as circlet.client.api.subscriptions.PersonalSubscriptionSettings,
                builder,
                registry
            )
            "HA_Resource" -> jsonify_HA_Resource(
                receiver as circlet.platform.api.httpApi.HA_Resource,
                builder,
                registry
            )
            "HA_UrlParameterOption" -> jsonify_HA_UrlParameterOption(
                receiver as circlet.platform.api.httpApi.HA_UrlParameterOption,
                builder,
                registry
            )
            "ExtendedTypeKey" -> jsonify_ExtendedTypeKey(
                receiver as circlet.platform.api.customFields.ExtendedTypeKey,
                builder,
                registry
            )
            "UnfurlDetailsExternal" -> jsonify_UnfurlDetailsExternal(
                receiver as circlet.platform.api.UnfurlDetailsExternal,
                builder,
                registry
            )
            "SupportProfileDTO" -> jsonify_SupportProfileDTO(
                receiver as circlet.client.api.support.SupportProfileDTO,
                builder,
                registry
            )
            "HA_RequestSnapshot" -> jsonify_HA_RequestSnapshot(
                receiver as circlet.platform.api.httpApi.HA_RequestSnapshot,
                builder,
                registry
            )
            "HA_Description" -> jsonify_HA_Description(
                receiver as circlet.platform.api.httpApi.HA_Description,
                builder,
                registry
            )
            "M2MembershipRequestedContent" -> jsonify_M2MembershipRequestedContent(
                receiver as circlet.client.api.td.M2MembershipRequestedContent,
                builder,
                registry
            )
            "HA_UrlParameter" -> jsonify_HA_UrlParameter(
                receiver as circlet.platform.api.httpApi.HA_UrlParameter,
                builder,
                registry
            )
            "ProjectCommonSubscriptionFilterIn" -> jsonify_ProjectCommonSubscriptionFilterIn(
                receiver as circlet.client.api.subscriptions.ProjectCommonSubscriptionFilterIn,
                builder,
                registry
            )
            "Error" -> jsonify_Error(
                receiver as circlet.platform.api.services.ArenasFailureReason.Error,
                builder,
                registry
            )
            "M2MembershipTerminatedContent" -> jsonify_M2MembershipTerminatedContent(
                receiver as circlet.client.api.td.M2MembershipTerminatedContent,
                builder,
                registry
            )
            "ExtendedType" -> jsonify_ExtendedType(
                receiver as circlet.platform.api.customFields.ExtendedType,
                builder,
                registry
            )
            "TeamMembershipEvent" -> jsonify_TeamMembershipEvent(
                receiver as circlet.client.api.subscriptions.TeamMembershipEvent,
                builder,
                registry
            )
            "HA_Experimental" -> jsonify_HA_Experimental(
                receiver as circlet.platform.api.httpApi.HA_Experimental,
                builder,
                registry
            )
            "DryRunResult" -> jsonify_DryRunResult(
                receiver as circlet.client.api.td.DryRunResult,
                builder,
                registry
            )
            "CallSharedContent" -> jsonify_CallSharedContent(
                receiver as circlet.client.api.telekom.CallSharedContent,
                builder,
                registry
            )
            "HA_NestedResourcesRecord" -> jsonify_HA_NestedResourcesRecord(
                receiver as circlet.platform.api.httpApi.HA_NestedResourcesRecord,
                builder,
                registry
            )
            "FileStats" -> jsonify_FileStats(
                receiver as circlet.packages.files.FileStats,
                builder,
                registry
            )
            "ProfileOrganizationEvent" -> jsonify_ProfileOrganizationEvent(
                receiver as circlet.client.api.subscriptions.ProfileOrganizationEvent,
                builder,
                registry
            )
            "ProjectCommonSubscriptionFilter" -> jsonify_ProjectCommonSubscriptionFilter(
                receiver as circlet.client.api.subscriptions.ProjectCommonSubscriptionFilter,
                builder,
                registry
            )
            "ApiFlags" -> jsonify_ApiFlags(
                receiver as circlet.platform.api.settings.ApiFlags,
                builder,
                registry
            )
            "PersonalSubscriptionEvent" -> jsonify_PersonalSubscriptionEvent(
                receiver as circlet.client.api.subscriptions.PersonalSubscriptionEvent,
                builder,
                registry
            )
            "ProjectEvent" -> jsonify_ProjectEvent(
                receiver as circlet.client.api.subscriptions.ProjectEvent,
                builder,
                registry
            )
            "ProjectScope" -> jsonify_ProjectScope(
                receiver as circlet.client.api.subscriptions.ProjectScope,
                builder,
                registry
            )
            "HA_PathSegment" -> jsonify_HA_PathSegment(
                receiver as circlet.platform.api.httpApi.HA_PathSegment,
                builder,
                registry
            )
            "ADateObsolete" -> jsonify_ADateObsolete(
                receiver as circlet.platform.api.ADateObsolete,
                builder,
                registry
            )
            "ProfileEvent" -> jsonify_ProfileEvent(
                receiver as circlet.client.api.subscriptions.ProfileEvent,
                builder,
                registry
            )
            "HA_Enum" -> jsonify_HA_Enum(
                receiver as circlet.platform.api.httpApi.HA_Enum,
                builder,
                registry
            )
            "HA_Type" -> jsonify_HA_Type(
                receiver as circlet.platform.api.httpApi.HA_Type,
                builder,
                registry
            )
            "NotFound" -> jsonify_NotFound(
                receiver as circlet.platform.api.services.ArenasFailureReason.NotFound,
                builder,
                registry
            )
            "FullLoadDisallowed" -> jsonify_FullLoadDisallowed(
                receiver as circlet.platform.api.services.ArenasFailureReason.FullLoadDisallowed,
                builder,
                registry
            )
            "AccessDenied" -> jsonify_AccessDenied(
                receiver as circlet.platform.api.services.ArenasFailureReason.AccessDenied,
                builder,
                registry
            )
            "LightGuestType" -> jsonify_LightGuestType(
                receiver as circlet.client.api.td.LightGuestType,
                builder,
                registry
            )
            "TeamEvent" -> jsonify_TeamEvent(
                receiver as circlet.client.api.subscriptions.TeamEvent,
                builder,
                registry
            )
            "SharedContentEvent" -> jsonify_SharedContentEvent(
                receiver as circlet.client.api.telekom.SharedContentEvent,
                builder,
                registry
            )
            "HA_Dto" -> jsonify_HA_Dto(
                receiver as circlet.platform.api.httpApi.HA_Dto,
                builder,
                registry
            )
            else -> throw IllegalArgumentException("type $name is not registered")
        }
    }
}
