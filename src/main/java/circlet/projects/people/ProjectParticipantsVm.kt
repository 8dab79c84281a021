/*
 * Backs a project's participant screen. It loads the project's custom roles and the granted rights
 * of its guest and external-collaborator roles. From these it builds a reactive, paged list of
 * existing profile and team participants, filtered by search text and role tag, with pending
 * invitations left out. Role edits go straight to the project team API and bump updateFilters. New
 * invitations collect in unsavedInvitedParticipants until saveParticipants sends them and bumps
 * both counters. Each derived value recomputes whenever a property it reads through live changes,
 * so bumping a counter forces a reload.
 */
package circlet.projects.people

import circlet.client.api.PR_Project
import circlet.client.api.PR_ProjectComplete
import circlet.client.api.ProfileOrder
import circlet.client.api.ProfileOrgRelation
import circlet.client.api.ProjectAdminRoleApi
import circlet.client.api.ProjectCustomRoleApi
import circlet.client.api.ProjectExternalRoleApi
import circlet.client.api.ProjectMemberRoleApi
import circlet.client.api.ProjectPermissionContextIdentifier
import circlet.client.api.ProjectRoleApi
import circlet.client.api.RightDTO
import circlet.client.api.RoleDTO
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team
import circlet.client.api.identifier
import circlet.client.api.impl.permissionEditor
import circlet.client.api.impl.profiles
import circlet.client.api.impl.projectTeam
import circlet.client.api.impl.teams
import circlet.common.permissions.AdminProject
import circlet.common.permissions.PermissionRoleType
import circlet.common.permissions.RightStatus
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.vm.async
import circlet.workspaces.Workspace

import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.batch.map
import runtime.matchers.PatternMatcher
import runtime.matchers.patternMatcher
import runtime.reactive.BatchIterable
import runtime.reactive.MutableProperty
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.awaitLoaded
import runtime.reactive.batchIterable
import runtime.reactive.derived
import runtime.reactive.filter
import runtime.reactive.ifLoaded
import runtime.reactive.mutableProperty
import runtime.reactive.plus
import runtime.x.XSearchFieldVMImpl

/**
 * projectComplete is resolved again on every read of project, and the permission check in canEdit
 * runs against it.
 */
class ProjectParticipantsVm(vmContext: VMCtx, val workspace: Workspace, override val projectComplete: PR_ProjectComplete) : VMBase(vmContext),
    ProjectParticipantsVmFilters {

    /**
     * A null value means no tag filter. The value is read live by allParticipantsIterable and, as
     * a plain snapshot, when picking default tags for new invitations.
     */
    override val participantTagFilter: MutableProperty<ProjectParticipantTag?> = mutableProperty(null)

    val searchFieldVm = XSearchFieldVMImpl(lifetime, text = mutableProperty(""))

    /**
     * Invitations added locally but not yet sent. Every change assigns a new list instead of
     * mutating it, so that readers of live see the update.
     */
    val unsavedInvitedParticipants = mutableProperty(emptyList<InvitedProjectParticipant>())
    val saving = mutableProperty(false)
    /**
     * Only incremented, so that derived values reading them with live recompute; the number itself
     * carries no meaning.
     */
    val updateFilters = mutableProperty(0)
    val updateServerParticipantsList = mutableProperty(0)

    val canEdit = derived {
        workspace.permissions.hasPermission(projectComplete, AdminProject)
    }

    /**
     * Only roles of type CUSTOM in the project's permission scope. tagByRole looks up custom role
     * ids here and throws if one is missing.
     */
    val customRoles = load {
        val permissionEditor = permissionEditor(client.api)
        val projectPermissionScope = ProjectPermissionContextIdentifier(project.identifier)
        permissionEditor.getRoles(projectPermissionScope).filter { it.type == PermissionRoleType.CUSTOM }.toList()
    }

    /**
     * Granted rights of the guest and external-collaborator roles. Unsaved external profiles are
     * compared against these, and addUnsavedParticipant requires them to be loaded.
     */
    val externalRolePermissions = load {
        val permissionEditor = permissionEditor(client.api)
        val projectScopeIdentifier = ProjectPermissionContextIdentifier(project.identifier)
        val roles = permissionEditor.getRoles(projectScopeIdentifier)
        val projectExternalUserPermissionRoles = ProjectExternalUserPermissionRoles(roles)

        // If the project has no guest role, the list is empty, so none of an external user's
        // rights count as coming from that role.
        val permissionsForGuestRole = projectExternalUserPermissionRoles.guestRole?.roleId?.let { roleId ->
            permissionEditor(client.api)
                .getRolePermissions(roleId)
                .filter { it.status == RightStatus.GRANTED }
        } ?: emptyList()


        val permissionsForExternalCollaboratorRole = projectExternalUserPermissionRoles.externalCollaboratorRole?.roleId?.let { roleId ->
            permissionEditor(client.api)
                .getRolePermissions(roleId)
                .filter { it.status == RightStatus.GRANTED }
        } ?: emptyList()

        ProjectExternalRolePermissions(permissionsForGuestRole, permissionsForExternalCollaboratorRole)
    }

    val client: KCircletClient
        get() = workspace.client

    override val project: PR_Project
        get() = projectComplete.project.resolve()

    /**
     * Reading updateFilters.live makes any counter bump rebuild the filters. Three built-in
     * filters and one per custom role (in sorted order) are started concurrently with async, then
     * combined by the final load.
     */
    override val allRoleFilters = derivedLoading {
        updateFilters.live

        val allCustomRoles = customRoles.lastLoaded.liveLoaded
            .sortedWith(ProjectParticipantsVmAllRoleFiltersInvokeInlinedSortedByClosure1x1<RoleDTO>())

        val builtInFilters = listOf(

            async(block = ProjectParticipantsVmAllRoleFiltersBuiltInFiltersClosure1x1(this@ProjectParticipantsVm)),
            async(block = ProjectParticipantsVmAllRoleFiltersBuiltInFiltersClosure1x2(this@ProjectParticipantsVm)),
            async(block = ProjectParticipantsVmAllRoleFiltersBuiltInFiltersClosure1x3(this@ProjectParticipantsVm))
        )

        val customRolesFilters = allCustomRoles.map { role ->
            async(block = ProjectParticipantsVmAllRoleFiltersCustomFiltersClosure1x1x1(this@ProjectParticipantsVm, role))
        }

        load(body = ProjectParticipantsVmAllRoleFiltersClosure1x1(builtInFilters, customRolesFilters))
    }


    /**
     * Keeps the tag of each filter in the same order as allRoleFilters.
     */
    override val allRoleFilterTags = derivedLoading { allRoleFilters.lastLoaded.liveLoaded.map { it.tag } }

    /**
     * Rebuilt when the reload counter, the debounced search text, the tag filter, or the loaded
     * roles and permissions change. Profile participants come first, then teams, joined with plus.
     */
    private val allParticipantsIterable = derivedLoading {
        updateServerParticipantsList.live

        val allCustomRoles = customRoles.lastLoaded.liveLoaded
        val matcher = patternMatcher(searchFieldVm.debounced.live)
        val tagFilter = participantTagFilter.live
        val externalPermissions = externalRolePermissions.lastLoaded.liveLoaded

        batchIterable(
            block = ProjectParticipantsVmAllParticipantsIterableClosure1x1(this@ProjectParticipantsVm, matcher, tagFilter, allCustomRoles)
        ) + batchIterable(
            block = ProjectParticipantsVmAllParticipantsIterableClosure1x2(
                this@ProjectParticipantsVm,
                matcher,
                tagFilter,
                allCustomRoles,
                externalPermissions
            )
        )
    }



    /**
     * Re-filters whenever the pending invitations change, so the closure sees the current list
     * without a server reload.
     */
    private val membersListIteratorWithUpdates = derivedLoading {
        val allParticipantsIterable = allParticipantsIterable.lastLoaded.liveLoaded
        val profilesToInvite = unsavedInvitedParticipants.live

        val membersListFiltered = allParticipantsIterable.filter(
            ProjectParticipantsVmMembersListIteratorWithUpdatesMembersListFilteredClosure1x1(profilesToInvite)
        )
        membersListFiltered
    }

    /**
     * Re-created each time the filtered source changes; this is the value saveParticipants waits
     * on before clearing invitations.
     */
    val participantsPagedList = derivedLoading {
        val dataSource = membersListIteratorWithUpdates.lastLoaded.liveLoaded

        load(body = ProjectParticipantsVmParticipantsPagedListClosure1x1(this@derivedLoading, this@ProjectParticipantsVm, dataSource))
    }

    /**
     * The finally block recounts filters even when the server call throws; the exception itself is
     * not caught here.
     */
    fun addParticipantRole(profile: TD_MemberProfile, tag: ProjectParticipantTag) = launch {
        try {
            val projectTeam = projectTeam(client.api)
            // The tag goes in the added-roles list and nothing is removed. removeParticipantRole
            // swaps the two lists.
            projectTeam.updateParticipant(project.identifier, profile.identifier, listOf(tag.toRoleIn()), emptyList())
        } finally {
            updateFilters.value += 1
        }
    }

    fun removeParticipantRole(profile: TD_MemberProfile, tag: ProjectParticipantTag) = launch {
        try {
            val projectTeam = projectTeam(client.api)
            projectTeam.updateParticipant(project.identifier, profile.identifier, emptyList(), listOf(tag.toRoleIn()))
        } finally {
            updateFilters.value += 1
        }
    }

    /**
     * Same as the profile variants, but addressed by team identifier through
     * updateTeamParticipant.
     */
    fun addTeamParticipantRole(team: TD_Team, tag: ProjectParticipantTag) = launch {
        try {
            val projectTeam = projectTeam(client.api)
            projectTeam.updateTeamParticipant(project.identifier, team.identifier, listOf(tag.toRoleIn()), emptyList())
        } finally {
            updateFilters.value += 1
        }
    }

    fun removeTeamParticipantRole(team: TD_Team, tag: ProjectParticipantTag) = launch {
        try {
            val projectTeam = projectTeam(client.api)
            projectTeam.updateTeamParticipant(project.identifier, team.identifier, emptyList(), listOf(tag.toRoleIn()))
        } finally {
            updateFilters.value += 1
        }
    }

    /**
     * Chooses the initial roles for an invited profile. For example, filter Administrator with
     * item tags [Member] gives [Administrator, Member]. No tags with filter External gives
     * [Member]. An external profile with no tags gives [External].
     */
    fun addUnsavedParticipant(item: NewParticipant.Profile) {
        fun defaultTag(): ProjectParticipantTag =
            if (item.profile.external == true) {
                ProjectParticipantTag.External
            } else {
                participantTagFilter.value.takeIf { it != ProjectParticipantTag.External } ?: ProjectParticipantTag.Member
            }

        // Returns null for external profiles, so their existing tags are kept unchanged even when
        // a filter is set.
        fun defaultTagFromFilter(): ProjectParticipantTag? =
            if (item.profile.external == true) {
                null
            } else {
                participantTagFilter.value.takeIf { it != ProjectParticipantTag.External }
            }

        val defaultRoles = if (item.tags.any()) {
            val defaultTag = defaultTagFromFilter()
            if (defaultTag != null && !item.tags.contains(defaultTag)) {
                listOf(defaultTag) + item.tags
            } else {
                item.tags
            }
        } else {
            listOf(defaultTag())
        }

        val externalUserRights =
            if (item.profile.external == true) {
                // Throws if the role rights have not finished loading, so the screen must wait for
                // externalRolePermissions before adding external profiles.
                val permissions = externalRolePermissions.lastLoaded.value.ifLoaded { it }
                    ?: error("externalRolePermissions not loaded")

                // The same externalLight test is used inside projectExternalUserRights. The own
                // list therefore equals the role's own set, giving an empty grantedUnique, while
                // grantedByRole holds every role right.
                val ownGrantedPermissions =
                    if (item.profile.externalLight == true) {
                        permissions.permissionsForGuestRole
                    } else {
                        permissions.permissionsForExternalCollaboratorRole
                    }

                projectExternalUserRights(item.profile, permissions, ownGrantedPermissions)
            } else {
                null
            }

        // Profile invitations carry no team; duplicates are not checked here.
        unsavedInvitedParticipants.value =
                unsavedInvitedParticipants.value + InvitedProjectParticipant(item.profile, null, defaultRoles, externalUserRights)
    }

    /**
     * Mirrors addUnsavedParticipant without the external case, so a team never defaults to
     * External. With filter External and no tags it gets [Member].
     */
    fun addParticipantTeam(team: NewParticipant.Team) {
        fun defaultTag(): ProjectParticipantTag =
            participantTagFilter.value.takeIf { it != ProjectParticipantTag.External } ?: ProjectParticipantTag.Member

        fun defaultTagFromFilter(): ProjectParticipantTag? =
            participantTagFilter.value.takeIf { it != ProjectParticipantTag.External }

        val defaultRoles = if (team.tags.any()) {
            val defaultTag = defaultTagFromFilter()
            if (defaultTag != null && !team.tags.contains(defaultTag)) {
                listOf(defaultTag) + team.tags
            } else {
                team.tags
            }
        } else {
            listOf(defaultTag())
        }


        unsavedInvitedParticipants.value =
                unsavedInvitedParticipants.value + InvitedProjectParticipant(null, team.team, defaultRoles, null)
    }

    /**
     * Maps an API role to a display tag. It throws for an unknown role type, for a custom role id
     * absent from allCustomRoles, and for an external role when no profile is given.
     */
    private fun tagByRole(apiRole: ProjectRoleApi, allCustomRoles: List<RoleDTO>, profile: TD_MemberProfile? = null): ProjectParticipantTag {
        return when (apiRole) {
            is ProjectAdminRoleApi -> ProjectParticipantTag.Administrator
            is ProjectCustomRoleApi -> {
                val roleDTO = allCustomRoles.firstOrNull { role -> role.roleId == apiRole.role }!!
                return ProjectParticipantTag.CustomRole(roleDTO.roleId, roleDTO.name)
            }
            is ProjectExternalRoleApi -> {
                // only profiles can hold the external role
                if (profile == null) error("External")
                ProjectParticipantTag.External
            }
            is ProjectMemberRoleApi -> ProjectParticipantTag.Member
            else -> error("Unknown api role")
        }
    }

    /**
     * Fetches one page of profile participants. The server applies the tag filter and search text.
     * The work per participant runs concurrently through async and is awaited in list order, so
     * the page keeps the server's order.
     */
    internal suspend fun getAllParticipantsBatch(
        batch: BatchInfo,
        matcher: PatternMatcher,
        tagFilter: ProjectParticipantTag?,
        allCustomRoles: List<RoleDTO>,
        externalPermissions: ProjectExternalRolePermissions
    ): Batch<ExistingProjectParticipant> {
        val projectTeam = projectTeam(client.api)
        val roles = projectTeam.getAllParticipants(batch, project.identifier, tagFilter?.toRoleIn(), matcher.text)
            .map { participantProfile ->
                val profile = participantProfile.profile.resolve()
                // Tags are computed before the async block starts, so an unknown role throws here
                // for the whole batch.
                val tags = participantProfile.roles.map { roleApi -> tagByRole(roleApi, allCustomRoles, profile) }
                async(
                    block = ProjectParticipantsVmGetAllParticipantsBatchClosure2x1(
                        profile,
                        this@ProjectParticipantsVm,
                        externalPermissions,
                        tags
                    )
                )
            }
        return roles.map { it.await() }
    }

    /**
     * Teams need no per-item async work. Passing a null profile means a team holding an external
     * role makes tagByRole throw.
     */
    internal suspend fun getAllParticipantTeamsBatch(
        batch: BatchInfo,
        matcher: PatternMatcher,
        tagFilter: ProjectParticipantTag?,
        allCustomRoles: List<RoleDTO>,
        ): Batch<ExistingProjectParticipant> {
        val projectTeam = projectTeam(client.api)
        val responses = projectTeam.getAllParticipantTeams(batch, project.identifier, tagFilter?.toRoleIn(), matcher.text)
            .map { participantTeam ->
                val team = participantTeam.team
                val tags = participantTeam.roles.map { roleApi -> tagByRole(roleApi, allCustomRoles, null) }
                ExistingProjectParticipant(
                    null,
                    team.resolve(),
                    tags,
                    null
                )
            }
        return responses
    }

    /**
     * Existing participants are removed on the server in a launched job. Pending invitations are
     * only dropped locally, matched by key.
     */
    fun removeParticipant(participant: ProjectParticipantVm) {
        when (participant) {
            is ExistingProjectParticipant -> launch(block = ProjectParticipantsVmRemoveParticipantClosure(participant, this))
            is InvitedProjectParticipant -> unsavedInvitedParticipants.value =
                unsavedInvitedParticipants.value.filterNot { it.key == participant.key }
        }
    }

    fun addUnsavedParticipant(item: NewParticipant) {
        when (item) {
            is NewParticipant.Profile -> addUnsavedParticipant(item)
            is NewParticipant.Team -> addParticipantTeam(item)
        }
    }

    /**
     * Candidates for invitation: profiles and teams matching filter, each tagged with the roles it
     * already holds in this project, minus pending invitations. The result lists the combined
     * items passing the first closure, then those passing the second.
     */
    fun newParticipants(filter: String, cRoles: List<RoleDTO>): BatchIterable<NewParticipant> {

        val profiles = batchIterable { batch ->
            val profiles = profiles(client.api)
            val profilesPage = profiles
                .profiles(
                    batch = batch,
                    search = filter,
                    order = ProfileOrder.FULL_NAME,
                    relationYou = ProfileOrgRelation.ANY
                )
                .map { it.resolve() }

            val projectTeam = projectTeam(client.api)

            // The lookup that follows uses !!, so the server must return an entry for every
            // profile id on the page, or the batch throws.
            val participantsByProfileId = projectTeam
                .getParticipantsByProfileIds(project.identifier, profilesPage.data.map { it.identifier })
                .associateBy { it.profile.id }

            profilesPage.map { profile ->
                val participant = participantsByProfileId[profile.id]!!
                NewParticipant.Profile(profile, participant.roles.map { tagByRole(it, cRoles, profile) })
            }
        }.filter {
            // Reads the pending list as it is when each page is iterated, not live, so later
            // invitations do not refilter pages already produced.
            unsavedInvitedParticipants.value.all { invitedParticipant -> invitedParticipant.profile?.id != it.profile.id }
        }

        val teams = batchIterable { batch ->
            val teams = teams(client.api)
            val teamsPage = teams.query(batch = batch, search = filter).map { it.resolve() }


            val projectTeam = projectTeam(client.api)

            val participantsByTeamIds = projectTeam
                .getParticipantsByTeamIds(project.identifier, teamsPage.data.map { it.identifier })
                .associateBy { it.team.id }

            teamsPage.map { team ->
                val participant = participantsByTeamIds[team.id]!!
                NewParticipant.Team(team, participant.roles.map { tagByRole(it, cRoles, null) })
            }
        }.filter { unsavedInvitedParticipants.value.all { invitedParticipant -> invitedParticipant.team?.id != it.team.id } }


        val allProfiles = profiles + teams

        return allProfiles.filter(ProjectParticipantsVmNewParticipantsClosure) +
            allProfiles.filter(ProjectParticipantsVmNewParticipantsClosure2)
    }

    fun clearParticipants() {
        unsavedInvitedParticipants.value = emptyList()
    }

    /**
     * Uses every permission of the profile's guest role, whatever its status. Only grantedUnique
     * filters by GRANTED later.
     */
    @Suppress("unused")
    internal suspend fun projectExternalUserRights(profile: TD_MemberProfile, externalPermissions: ProjectExternalRolePermissions): ProjectExternalUserRights {
        val permissionEditor = permissionEditor(client.api)
        val guestRole = permissionEditor.getGuestRole(project.identifier, profile.identifier)
        val ownGrantedPermissions = permissionEditor(client.api)
            .getRolePermissions(guestRole.roleId)

        return projectExternalUserRights(profile, externalPermissions, ownGrantedPermissions)
    }

    /**
     * Sends each invitation in turn; profiles and teams use separate calls. The finally block runs
     * even on failure, so any invitations still pending are cleared as well.
     */
    fun saveParticipants() = launch {
        saving.value = true
        try {
            unsavedInvitedParticipants.value.forEach { unsavedParticipant ->
                val roleTags = unsavedParticipant.sortedTags.value.map { it.toRoleIn() }

                unsavedParticipant.profile?.let { profile ->
                    val projectTeam = projectTeam(client.api)
                    projectTeam.updateParticipant(project.identifier, profile.identifier, roleTags, emptyList())
                }
                unsavedParticipant.team?.let { team ->
                    val projectTeam = projectTeam(client.api)
                    projectTeam.updateTeamParticipant(project.identifier, team.identifier, roleTags, emptyList())
                }
            }
        } finally {
            updateFilters.value += 1
            updateServerParticipantsList.value += 1
            // Waits for the refreshed list before dropping pending entries. The saved participants
            // then leave the pending list only after the reloaded server list is in.
            participantsPagedList.awaitLoaded()
            unsavedInvitedParticipants.value = emptyList()
            saving.value = false
        }
    }

    /**
     * Splits own permissions by rightCode against the role set. For example, with role set {A, B}
     * and own [A granted, C granted, D denied], grantedUnique is [C] and grantedByRole is [A].
     * Items in grantedByRole keep any status.
     */
    private fun projectExternalUserRights(
        profile: TD_MemberProfile,
        externalPermissions: ProjectExternalRolePermissions,
        ownGrantedPermissions: List<RightDTO>
    ): ProjectExternalUserRights {
        val commonPermissions = if (profile.externalLight == true) {
            externalPermissions.permissionsForGuestRole
        } else {
            externalPermissions.permissionsForExternalCollaboratorRole
        }

        // granted rights that the role does not already give
        val grantedUnique = ownGrantedPermissions.filter { own ->
            own.status == RightStatus.GRANTED && !commonPermissions.any { it.rightCode == own.rightCode }
        }
        val grantedByRole = ownGrantedPermissions.filter { own ->
            commonPermissions.any { it.rightCode == own.rightCode }
        }

        val externalRights = ProjectExternalUserRights(grantedUnique, grantedByRole)
        return externalRights
    }

    /**
     * Delegates to a launched job; nothing here updates participant state directly.
     */
    fun reloadRights(projectParticipant: ExistingProjectParticipant) {
        launch(block = ProjectParticipantsVmReloadRightsClosure(projectParticipant, this))
    }
}
