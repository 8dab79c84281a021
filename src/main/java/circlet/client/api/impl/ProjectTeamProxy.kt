/*
 * Turns calls on the ProjectTeam interface into remote calls under the ProjectTeam service name,
 * using one remote method per interface method with the same name. Each method builds a fresh
 * Jackson object tree inside the decorator's decorateApiCall. Identifiers, paging info, roles and
 * options become nested objects: putContext reserves the key, a jsonify_ function fills a new node
 * using the service registry, and nodeSetter attaches it. Lists are written straight into the
 * putContext result, and plain strings use put. Methods that return data give makeCallNotNull a
 * result class that delegates to a parse_ function. The Unit methods call makeCall with only the
 * request.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiService
import circlet.client.api.ParticipantOnProject
import circlet.client.api.ParticipantTeamOnProject
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ProjectRoleIn
import circlet.client.api.ProjectTeam
import circlet.client.api.ProjectTeamMemberRecord
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team
import circlet.client.api.td.TeamIdentifier
import circlet.platform.api.CallContext
import circlet.platform.api.KOption
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Each call builds a new proxy over this service, with the shared ProjectTeamApiDecorators.
 */
fun ApiService.projectTeam(): ProjectTeam = ProjectTeamProxy(this, ProjectTeamApiDecorators)

/**
 * Sends each method under the "ProjectTeam" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class ProjectTeamProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : ProjectTeam {

    // Only batchInfo and project are always sent. role and query are each left out when null, so
    // the server sees no role or query key at all rather than a null value.
    override suspend fun getAllParticipants(batchInfo: BatchInfo, project: ProjectIdentifier, role: ProjectRoleIn?, query: String?): Batch<ParticipantOnProject> {
        return __decorator.decorateApiCall {
            // This is Jackson's node factory with exact BigDecimal handling turned off. Every
            // method call creates its own factory and root node, so concurrent calls never share a
            // tree.
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            // The node from objectNode() is a separate tree until it is handed to nodeSetter. The
            // filled paging info therefore reaches the request only through this call, and only
            // after jsonify_BatchInfo has written into it.
            __node_batchInfo.nodeSetter(__n_batchInfo)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // A role is a structured value, so it is nested like the identifiers, but only inside
            // this check. When role is null, the role key is never reserved.
            if (role != null) {
                val __node_role = __obj.putContext("role")
                val __n_role = __node_role.factory.objectNode()
                val __obj_role = JsonBuilderContext(__n_role, __node_role.factory, __node_role.mapper)
                jsonify_ProjectRoleIn(role, __obj_role, __service.registry)
                __node_role.nodeSetter(__n_role)
            }
            // Only null is filtered here, so an empty query string is still put under query.
            query?.let{__obj.put("query", it)}
            // The remote method name is a plain string, so the compiler cannot catch a mismatch
            // with the server. The result class parses the reply as a Batch of
            // ParticipantOnProject.
            __service.makeCallNotNull("ProjectTeam", "getAllParticipants", JsonObjectWrapper(__node), true, null, ProjectTeamProxyGetAllParticipantsResultClosure1x1())
        }
    }

    // Builds the same request as getAllParticipants. The only differences are the remote method
    // name and that the reply is parsed as a Batch of ParticipantTeamOnProject. Keep the two
    // methods in step when changing either one.
    override suspend fun getAllParticipantTeams(batchInfo: BatchInfo, project: ProjectIdentifier, role: ProjectRoleIn?, query: String?): Batch<ParticipantTeamOnProject> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // As in getAllParticipants, a null role means the role key is left out entirely.
            if (role != null) {
                val __node_role = __obj.putContext("role")
                val __n_role = __node_role.factory.objectNode()
                val __obj_role = JsonBuilderContext(__n_role, __node_role.factory, __node_role.mapper)
                jsonify_ProjectRoleIn(role, __obj_role, __service.registry)
                __node_role.nodeSetter(__n_role)
            }
            query?.let{__obj.put("query", it)}
            __service.makeCallNotNull("ProjectTeam", "getAllParticipantTeams", JsonObjectWrapper(__node), true, null, ProjectTeamProxyGetAllParticipantTeamsResultClosure1x1())
        }
    }

    // Sends the project and the whole profiles list, and gets back a plain List rather than a
    // Batch, so no paging info is involved. An empty list is still passed to
    // jsonify_List_ProfileIdentifier rather than skipped.
    override suspend fun getParticipantsByProfileIds(project: ProjectIdentifier, profiles: List<ProfileIdentifier>): List<ParticipantOnProject> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // Unlike the single identifiers, the list serializer receives the putContext result
            // directly, with no separate object node and no nodeSetter step. Filling the value
            // under profiles is left entirely to jsonify_List_ProfileIdentifier.
            jsonify_List_ProfileIdentifier(profiles, __obj.putContext("profiles"), __service.registry)
            __service.makeCallNotNull("ProjectTeam", "getParticipantsByProfileIds", JsonObjectWrapper(__node), true, null, ProjectTeamProxyGetParticipantsByProfileIdsResultClosure1x1())
        }
    }

    // Team version of getParticipantsByProfileIds. It sends the same project object, a teams list
    // instead of profiles, and gets back a List of ParticipantTeamOnProject.
    override suspend fun getParticipantsByTeamIds(project: ProjectIdentifier, teams: List<TeamIdentifier>): List<ParticipantTeamOnProject> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // As with profiles, the list context goes straight to its serializer, and an empty
            // list is not skipped.
            jsonify_List_TeamIdentifier(teams, __obj.putContext("teams"), __service.registry)
            __service.makeCallNotNull("ProjectTeam", "getParticipantsByTeamIds", JsonObjectWrapper(__node), true, null, ProjectTeamProxyGetParticipantsByTeamIdsResultClosure1x1())
        }
    }

    // Both identifiers are required and sent as nested objects. No result class is supplied, so no
    // reply content is parsed and the method returns Unit.
    override suspend fun removeParticipant(project: ProjectIdentifier, profile: ProfileIdentifier): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_profile = __obj.putContext("profile")
            val __n_profile = __node_profile.factory.objectNode()
            val __obj_profile = JsonBuilderContext(__n_profile, __node_profile.factory, __node_profile.mapper)
            jsonify_ProfileIdentifier(profile, __obj_profile, __service.registry)
            __node_profile.nodeSetter(__n_profile)
            // Only the service name, method name, body and flag are passed, with no result
            // argument, unlike the methods that return data.
            __service.makeCall("ProjectTeam", "removeParticipant", JsonObjectWrapper(__node), true)
        }
    }

    // Same request shape as removeParticipant, except that a TeamIdentifier goes under team
    // instead of a profile under profile.
    override suspend fun removeTeamParticipant(project: ProjectIdentifier, team: TeamIdentifier): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_team = __obj.putContext("team")
            val __n_team = __node_team.factory.objectNode()
            val __obj_team = JsonBuilderContext(__n_team, __node_team.factory, __node_team.mapper)
            jsonify_TeamIdentifier(team, __obj_team, __service.registry)
            __node_team.nodeSetter(__n_team)
            __service.makeCall("ProjectTeam", "removeTeamParticipant", JsonObjectWrapper(__node), true)
        }
    }

    // Sends the whole change in one call: project and profile as nested objects, then the roles to
    // add and the roles to remove as two lists. Both lists are always written, even when empty.
    // Nothing here checks for a role that appears in both lists.
    override suspend fun updateParticipant(project: ProjectIdentifier, profile: ProfileIdentifier, addRoles: List<ProjectRoleIn>, removeRoles: List<ProjectRoleIn>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_profile = __obj.putContext("profile")
            val __n_profile = __node_profile.factory.objectNode()
            val __obj_profile = JsonBuilderContext(__n_profile, __node_profile.factory, __node_profile.mapper)
            jsonify_ProfileIdentifier(profile, __obj_profile, __service.registry)
            __node_profile.nodeSetter(__n_profile)
            // Each list gets its own putContext. The strings addRoles and removeRoles are the
            // names the server sees, so renaming the Kotlin parameters leaves the request
            // unchanged, but editing these strings changes it.
            jsonify_List_ProjectRoleIn(addRoles, __obj.putContext("addRoles"), __service.registry)
            jsonify_List_ProjectRoleIn(removeRoles, __obj.putContext("removeRoles"), __service.registry)
            __service.makeCall("ProjectTeam", "updateParticipant", JsonObjectWrapper(__node), true)
        }
    }

    // Team version of updateParticipant. The request is identical except that team replaces
    // profile.
    override suspend fun updateTeamParticipant(project: ProjectIdentifier, team: TeamIdentifier, addRoles: List<ProjectRoleIn>, removeRoles: List<ProjectRoleIn>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_team = __obj.putContext("team")
            val __n_team = __node_team.factory.objectNode()
            val __obj_team = JsonBuilderContext(__n_team, __node_team.factory, __node_team.mapper)
            jsonify_TeamIdentifier(team, __obj_team, __service.registry)
            __node_team.nodeSetter(__n_team)
            // The same two role lists as in updateParticipant, both always sent regardless of
            // size.
            jsonify_List_ProjectRoleIn(addRoles, __obj.putContext("addRoles"), __service.registry)
            jsonify_List_ProjectRoleIn(removeRoles, __obj.putContext("removeRoles"), __service.registry)
            __service.makeCall("ProjectTeam", "updateTeamParticipant", JsonObjectWrapper(__node), true)
        }
    }

    // Here the team is a plain String under teamId rather than a nested TeamIdentifier, so it goes
    // in with put and no jsonify_ step.
    override suspend fun addMemberTeam(project: ProjectIdentifier, teamId: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("teamId", teamId)
            __service.makeCall("ProjectTeam", "addMemberTeam", JsonObjectWrapper(__node), true)
        }
    }

    // role is the only optional value. It is a String sent with put when not null, and otherwise
    // omitted. The reply is parsed into a Ref<ProjectTeamMemberRecord> by the addMember result
    // class.
    override suspend fun addMember(project: ProjectIdentifier, profile: ProfileIdentifier, role: String?): Ref<ProjectTeamMemberRecord> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_profile = __obj.putContext("profile")
            val __n_profile = __node_profile.factory.objectNode()
            val __obj_profile = JsonBuilderContext(__n_profile, __node_profile.factory, __node_profile.mapper)
            jsonify_ProfileIdentifier(profile, __obj_profile, __service.registry)
            __node_profile.nodeSetter(__n_profile)
            role?.let{__obj.put("role", it)}
            __service.makeCallNotNull("ProjectTeam", "addMember", JsonObjectWrapper(__node), true, null, ProjectTeamProxyAddMemberResultClosure1x1())
        }
    }

    // role is a KOption rather than a nullable String, so no null check applies. The role key is
    // reserved and filled on every call, whatever the option holds.
    override suspend fun updateMember(project: ProjectIdentifier, profile: ProfileIdentifier, role: KOption<String>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_profile = __obj.putContext("profile")
            val __n_profile = __node_profile.factory.objectNode()
            val __obj_profile = JsonBuilderContext(__n_profile, __node_profile.factory, __node_profile.mapper)
            jsonify_ProfileIdentifier(profile, __obj_profile, __service.registry)
            __node_profile.nodeSetter(__n_profile)
            val __node_role = __obj.putContext("role")
            val __n_role = __node_role.factory.objectNode()
            val __obj_role = JsonBuilderContext(__n_role, __node_role.factory, __node_role.mapper)
            // What ends up under role depends on the KOption's content and is decided entirely by
            // jsonify_KOption_String.
            jsonify_KOption_String(role, __obj_role, __service.registry)
            __node_role.nodeSetter(__n_role)
            __service.makeCall("ProjectTeam", "updateMember", JsonObjectWrapper(__node), true)
        }
    }

    // Builds the same body as removeParticipant and removeMemberProfile, with project and profile
    // as nested objects. The three requests differ only in the remote method name string.
    override suspend fun removeMember(project: ProjectIdentifier, profile: ProfileIdentifier): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_profile = __obj.putContext("profile")
            val __n_profile = __node_profile.factory.objectNode()
            val __obj_profile = JsonBuilderContext(__n_profile, __node_profile.factory, __node_profile.mapper)
            jsonify_ProfileIdentifier(profile, __obj_profile, __service.registry)
            __node_profile.nodeSetter(__n_profile)
            __service.makeCall("ProjectTeam", "removeMember", JsonObjectWrapper(__node), true)
        }
    }

    // The request layout is identical to removeMember; only the remote method name differs.
    override suspend fun removeMemberProfile(project: ProjectIdentifier, profile: ProfileIdentifier): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_profile = __obj.putContext("profile")
            val __n_profile = __node_profile.factory.objectNode()
            val __obj_profile = JsonBuilderContext(__n_profile, __node_profile.factory, __node_profile.mapper)
            jsonify_ProfileIdentifier(profile, __obj_profile, __service.registry)
            __node_profile.nodeSetter(__n_profile)
            __service.makeCall("ProjectTeam", "removeMemberProfile", JsonObjectWrapper(__node), true)
        }
    }

    // team is a plain String put as is, not a nested TeamIdentifier object. Compare
    // removeTeamParticipant, which nests its team.
    override suspend fun attachTeam(project: ProjectIdentifier, team: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("team", team)
            __service.makeCall("ProjectTeam", "attachTeam", JsonObjectWrapper(__node), true)
        }
    }

    // The project is the only argument, so the body holds just that one nested object.
    override suspend fun detachTeam(project: ProjectIdentifier): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __service.makeCall("ProjectTeam", "detachTeam", JsonObjectWrapper(__node), true)
        }
    }

    // name is always sent, and parentTeamId only when it is not null. The reply is parsed into a
    // Ref<TD_Team>.
    override suspend fun extractTeam(project: ProjectIdentifier, name: String, parentTeamId: String?): Ref<TD_Team> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("name", name)
            parentTeamId?.let{__obj.put("parentTeamId", it)}
            __service.makeCallNotNull("ProjectTeam", "extractTeam", JsonObjectWrapper(__node), true, null, ProjectTeamProxyExtractTeamResultClosure1x1())
        }
    }

    // Writes project before batchInfo, the reverse of getAllParticipants. JSON object key order
    // carries no meaning, but the key names must match. query is omitted when null.
    override suspend fun findMembers(project: ProjectIdentifier, batchInfo: BatchInfo, query: String?): Batch<Ref<TD_MemberProfile>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            query?.let{__obj.put("query", it)}
            __service.makeCallNotNull("ProjectTeam", "findMembers", JsonObjectWrapper(__node), true, null, ProjectTeamProxyFindMembersResultClosure1x1())
        }
    }
}

/**
 * Each result class below implements the suspend function type that makeCallNotNull takes, and
 * holds no state. A new instance is created on every call, and each one only forwards the reply
 * JSON and call context to its parse_ function.
 */
internal class ProjectTeamProxyGetAllParticipantsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<ParticipantOnProject> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<ParticipantOnProject> {
        return parse_Batch_ParticipantOnProject(json, context)
    }
}

/**
 * Delegates to parse_Batch_ParticipantTeamOnProject, the paged counterpart of the list parser used
 * for getParticipantsByTeamIds.
 */
internal class ProjectTeamProxyGetAllParticipantTeamsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<ParticipantTeamOnProject> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<ParticipantTeamOnProject> {
        return parse_Batch_ParticipantTeamOnProject(json, context)
    }
}

/**
 * Reply is a plain List, so the list parser is used here rather than a Batch parser.
 */
internal class ProjectTeamProxyGetParticipantsByProfileIdsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<ParticipantOnProject> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<ParticipantOnProject> {
        return parse_List_ParticipantOnProject(json, context)
    }
}

/**
 * Delegates to parse_List_ParticipantTeamOnProject to read the unpaged team reply.
 */
internal class ProjectTeamProxyGetParticipantsByTeamIdsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<ParticipantTeamOnProject> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<ParticipantTeamOnProject> {
        return parse_List_ParticipantTeamOnProject(json, context)
    }
}

/**
 * Parses the addMember reply into a Ref<ProjectTeamMemberRecord>; it is the only result class here
 * for that type.
 */
internal class ProjectTeamProxyAddMemberResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<ProjectTeamMemberRecord> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<ProjectTeamMemberRecord> {
        return parse_Ref_ProjectTeamMemberRecord(json, context)
    }
}

/**
 * Reads the extractTeam reply through parse_Ref_TD_Team.
 */
internal class ProjectTeamProxyExtractTeamResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<TD_Team> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<TD_Team> {
        return parse_Ref_TD_Team(json, context)
    }
}

/**
 * Uses the same parser, parse_Batch_Ref_TD_MemberProfile, as the Profiles profiles calls, so a
 * format change there affects findMembers as well.
 */
internal class ProjectTeamProxyFindMembersResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<TD_MemberProfile>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<TD_MemberProfile>> {
        return parse_Batch_Ref_TD_MemberProfile(json, context)
    }
}
