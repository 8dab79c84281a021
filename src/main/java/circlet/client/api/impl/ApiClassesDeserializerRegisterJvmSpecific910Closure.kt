/*
 * Turns a JSON element into an API object by choosing a parser from a type name. The class is
 * itself a suspending function of (JsonElement, String, CallContext), so it can be stored and
 * called wherever such a function value is expected. Each call passes the same json and context
 * straight to the one parse function whose case string equals the name, and returns that
 * function's result as Any?. The class holds no fields, so nothing is shared between calls and no
 * call order is required. A name with no case ends in an IllegalArgumentException rather than a
 * null result.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Parses a JSON element into the registered type with the given name.
 */
internal class ApiClassesDeserializerRegisterJvmSpecific910Closure : suspend (JsonElement, String, CallContext) -> Any? {
    /**
     * Matching uses exact, case-sensitive equality on the whole name: "Error" reaches parse_Error,
     * while "error" or "Error " falls to the else branch and throws with the message "type error
     * is not registered" or "type Error  is not registered". The result comes back as Any? with no
     * cast, so the caller must cast it to the type it asked for. A new type name is accepted only
     * once a branch for it is added here. Because invoke is suspend, it must be called from a
     * coroutine or another suspend function.
     */
    override suspend fun invoke(json : JsonElement, name : String, context : CallContext) : Any? =
        when (name) {
            "M2MemberJoinsContent" -> parse_M2MemberJoinsContent(json, context)
            "ExternalCollaboratorType" -> parse_ExternalCollaboratorType(json, context)
            "HA_Deprecation" -> parse_HA_Deprecation(json, context)
            "ExtendedTypeScope" -> parse_ExtendedTypeScope(json, context)
            "VersionInfo" -> parse_VersionInfo(json, context)
            "M2MembershipCreatedContent" -> parse_M2MembershipCreatedContent(json, context)
            "PersonalSubscriptionTarget" -> parse_PersonalSubscriptionTarget(json, context)
            "Unfurl" -> parse_Unfurl(json, context)
            "Fraction" -> parse_Fraction(json, context)
            "UserConsentInfo" -> parse_UserConsentInfo(json, context)
            "ClientInfo" -> parse_ClientInfo(json, context)
            "PersonalSubscriptionSubjectSettings" -> parse_PersonalSubscriptionSubjectSettings(json, context)
            "ApiFlagContainer" -> parse_ApiFlagContainer(json, context)
            "M2MemberLeavesContent" -> parse_M2MemberLeavesContent(json, context)
            "PersonalSubscriptionSettings" -> parse_PersonalSubscriptionSettings(json, context)
            "HA_Resource" -> parse_HA_Resource(json, context)
            "HA_UrlParameterOption" -> parse_HA_UrlParameterOption(json, context)
            "ExtendedTypeKey" -> parse_ExtendedTypeKey(json, context)
            "UnfurlDetailsExternal" -> parse_UnfurlDetailsExternal(json, context)
            "SupportProfileDTO" -> parse_SupportProfileDTO(json, context)
            "HA_RequestSnapshot" -> parse_HA_RequestSnapshot(json, context)
            "HA_Description" -> parse_HA_Description(json, context)
            "M2MembershipRequestedContent" -> parse_M2MembershipRequestedContent(json, context)
            "HA_UrlParameter" -> parse_HA_UrlParameter(json, context)
            "ProjectCommonSubscriptionFilterIn" -> parse_ProjectCommonSubscriptionFilterIn(json, context)
            "Error" -> parse_Error(json, context)
            "M2MembershipTerminatedContent" -> parse_M2MembershipTerminatedContent(json, context)
            "ExtendedType" -> parse_ExtendedType(json, context)
            "TeamMembershipEvent" -> parse_TeamMembershipEvent(json, context)
            "HA_Experimental" -> parse_HA_Experimental(json, context)
            "DryRunResult" -> parse_DryRunResult(json, context)
            "CallSharedContent" -> parse_CallSharedContent(json, context)
            "HA_NestedResourcesRecord" -> parse_HA_NestedResourcesRecord(json, context)
            "FileStats" -> parse_FileStats(json, context)
            "ProfileOrganizationEvent" -> parse_ProfileOrganizationEvent(json, context)
            "ProjectCommonSubscriptionFilter" -> parse_ProjectCommonSubscriptionFilter(json, context)
            "ApiFlags" -> parse_ApiFlags(json, context)
            "PersonalSubscriptionEvent" -> parse_PersonalSubscriptionEvent(json, context)
            "ProjectEvent" -> parse_ProjectEvent(json, context)
            "ProjectScope" -> parse_ProjectScope(json, context)
            "HA_PathSegment" -> parse_HA_PathSegment(json, context)
            "ADateObsolete" -> parse_ADateObsolete(json, context)
            "ProfileEvent" -> parse_ProfileEvent(json, context)
            "HA_Enum" -> parse_HA_Enum(json, context)
            "HA_Type" -> parse_HA_Type(json, context)
            "NotFound" -> parse_NotFound(json, context)
            "FullLoadDisallowed" -> parse_FullLoadDisallowed(json, context)
            "AccessDenied" -> parse_AccessDenied(json, context)
            "LightGuestType" -> parse_LightGuestType(json, context)
            "TeamEvent" -> parse_TeamEvent(json, context)
            "SharedContentEvent" -> parse_SharedContentEvent(json, context)
            "HA_Dto" -> parse_HA_Dto(json, context)
            else -> throw IllegalArgumentException("type $name is not registered")
        }
}
