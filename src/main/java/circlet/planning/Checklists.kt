/*
 * Declares the remote API for checklists and the plan items inside them; every method is a suspend
 * function, so callers must run in a coroutine. Methods carrying a Rest or Http annotation are
 * bound to an HTTP path, while those without one get no route from this interface. Many operations
 * come in an id-only form plus a project-scoped form and a profile-scoped form that differ in
 * their path prefix and scope parameter. Partial updates take KOption parameters defaulting to
 * KOption.none(), so a caller can tell a field it leaves out from one it sets. Rights annotations
 * list the permission classes tied to the issue-related operations.
 */
package circlet.planning

import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.common.permissions.CreateIssues
import circlet.common.permissions.EditDocuments
import circlet.common.permissions.EditIssues
import circlet.platform.api.Api
import circlet.platform.api.KOption
import circlet.platform.api.Ref
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.Rest
import circlet.platform.api.annotations.Rights
import runtime.batch.Batch
import runtime.batch.BatchInfo

@HttpApi(resource = "")
interface Checklists : Api {

    /**
     * Results come back one page at a time as a Batch of refs, with the page chosen by batchInfo.
     * With the defaults UPDATED and descending = false, a caller that passes no order gets
     * ascending order by that key. The route is marked deprecated for removal and points to the
     * documents folder listing.
     */
    @Rest.Query("projects/{project}/planning/checklists")
    @Deprecated(message = "[SPACE-13768]: It is kept for backward compatibility only, should be removed in some time as a legacy checklists HTTP API. Never used on mobile")
    @HttpApiDeprecated(
        message = "Use GET on projects/{project}/documents/folders/{folder}/documents",
        since = "2022-04-08",
        forRemoval = true
    )
    @HttpApiDoc("Search existing checklists in a project")
    suspend fun projectChecklists(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        query: String? = null,
        sorting: ChecklistSorting = ChecklistSorting.UPDATED,
        descending: Boolean = false
    ): Batch<Ref<Checklist>>

    /**
     * Unlike projectChecklists, this takes no BatchInfo, query or sorting and returns a plain
     * array, so the whole starred set arrives in one response with no paging.
     */
    @Rest.Query("projects/{project}/planning/checklists/starred", displayName = "Get all starred checklists")
    @Deprecated(message = "[SPACE-13768]: It is kept for backward compatibility only, should be removed in some time as a legacy checklists HTTP API")
    @HttpApiDeprecated(
        message = "[SPACE-13768]: Not implemented yet",
        since = "2022-04-08",
        forRemoval = true
    )
    @HttpApiDoc("Get all starred checklists in a project")
    suspend fun starredProjectChecklists(project: ProjectIdentifier): Array<Ref<Checklist>>

    /**
     * Has no route annotation, takes the checklist id with no project or profile scope, and
     * returns the same tree shape as the two scoped routes below.
     */
    suspend fun fullChecklistTree(checklistId: String): Array<Ref<PlanItemChildren>>

    /**
     * The project in the path scopes the lookup, and checklistId names the checklist whose item
     * tree is returned as PlanItemChildren refs.
     */
    @Rest.Get("projects/{project}/planning/checklists/{checklistId}/full-checklist-tree")
    @HttpApiDoc("Get the content of a checklist in a project")
    suspend fun fullProjectChecklistTree(
        project: ProjectIdentifier,
        checklistId: String
    ): Array<Ref<PlanItemChildren>>

    /**
     * Profile-scoped counterpart of fullProjectChecklistTree with the same parameters and return
     * type, with the profile replacing the project in the path.
     */
    @Rest.Get("team-directory/profiles/{profile}/checklists/{checklistId}/full-checklist-tree")
    @HttpApiDoc("Get the content of a checklist associated with the profile")
    suspend fun fullPersonalChecklistTree(
        profile: ProfileIdentifier,
        checklistId: String
    ): Array<Ref<PlanItemChildren>>

    /**
     * No route is declared; it takes only a checklist id and returns the same array of
     * PlanItemChildren refs as fullChecklistTree.
     */
    suspend fun smartExpansionChecklistTree(
        checklistId: String
    ): Array<Ref<PlanItemChildren>>

    /**
     * Returns a ref to the new checklist, which a caller can turn into a typed ChecklistIdentifier
     * with the identifier extension in ChecklistsKt.
     */
    @Rest.Create("projects/{project}/planning/checklists")
    @Deprecated(message = "[SPACE-13768]: It is kept for backward compatibility only, should be removed in some time as a legacy checklists HTTP API")
    @HttpApiDeprecated(
        message = "Use POST on projects/{project}/documents",
        since = "2022-04-08",
        forRemoval = true
    )
    @HttpApiDoc("Create a new checklist in a project")
    suspend fun newProjectChecklist(
        project: ProjectIdentifier,
        name: String
    ): Ref<Checklist>

    @Rest.Create("team-directory/profiles/{profile}/checklists")
    @Deprecated(message = "[SPACE-13768]: It is kept for backward compatibility only, should be removed in some time as a legacy checklists HTTP API")
    @HttpApiDeprecated(
        message = "Use POST on team-directory/profiles/{profile}/documents",
        since = "2022-04-08",
        forRemoval = true
    )
    @HttpApiDoc("Create a new checklist associated with the profile")
    suspend fun newPersonalChecklist(
        profile: ProfileIdentifier,
        name: String
    ): Ref<Checklist>

    /**
     * tabIndentedLines is one string holding several lines, with tab count giving each line's
     * indent level; per the doc text, a line that is an issue URL becomes that issue instead of a
     * plain item.
     */
    @Http.Post("projects/{project}/planning/checklists/import", displayName = "Import checklist")
    @Deprecated(message = "[SPACE-13768]: It is kept for backward compatibility only, should be removed in some time as a legacy checklists HTTP API")
    @HttpApiDeprecated(
        message = "Use POST on projects/{project}/documents",
        since = "2022-04-08",
        forRemoval = true
    )
    @HttpApiDoc(
        """Create a new checklist in a project using tab indented lines as checkable items.
The items with the same indent level will be placed one under the other.
An issue URL will be converted into the corresponding issue."""
    )
    suspend fun importProjectChecklist(
        project: ProjectIdentifier,
        name: String,
        tabIndentedLines: String
    ): Ref<Checklist>

    @Http.Post("team-directory/profiles/{profile}/checklists/import", displayName = "Import checklist")
    @Deprecated(message = "[SPACE-13768]: It is kept for backward compatibility only, should be removed in some time as a legacy checklists HTTP API")
    @HttpApiDeprecated(
        message = "Use POST on team-directory/profiles/{profile}/documents",
        since = "2022-04-08",
        forRemoval = true
    )
    @HttpApiDoc(
        """Create a new checklist associated with the profile using tab indented lines as checkable items.
The items with the same indent level will be placed one under the other.
An issue URL will be converted into the corresponding issue."""
    )
    suspend fun importPersonalChecklist(
        profile: ProfileIdentifier,
        name: String,
        tabIndentedLines: String
    ): Ref<Checklist>

    /**
     * Route-free core of the two scoped line imports below: targetParentId names the parent to
     * insert under, and afterItemId is nullable, so no anchor item need be given.
     */
    suspend fun importChecklistLines(
        checklistId: String,
        targetParentId: String,
        afterItemId: String?,
        tabIndentedLines: String
    )

    /**
     * Unlike the checklist creation and import routes, this one and its profile twin carry no
     * deprecation, so they stay the HTTP way to add lines to an existing checklist.
     */
    @Http.Post("projects/{project}/planning/checklists/{checklistId}/import", displayName = "Import checklist lines")
    @HttpApiDoc(
        """Tab indented lines are converted into checkable items following the same rules as in Import Checklist.
The result is placed inside of the specified project checklist."""
    )
    suspend fun importProjectChecklistLines(
        project: ProjectIdentifier,
        checklistId: String,
        targetParentId: String,
        afterItemId: String?,
        tabIndentedLines: String
    )

    @Http.Post("team-directory/profiles/{profile}/checklists/{checklistId}/import", displayName = "Import checklist lines")
    @HttpApiDoc(
        """Tab indented lines are converted into checkable items following the same rules as in Import Checklist.
The result is placed inside of the specified personal checklist."""
    )
    /**
     * Same parameters as importProjectChecklistLines, with profile in place of project.
     */
    suspend fun importPersonalChecklistLines(
        profile: ProfileIdentifier,
        checklistId: String,
        targetParentId: String,
        afterItemId: String?,
        tabIndentedLines: String
    )

    /**
     * Each KOption left as none() is not passed, so a call setting only name leaves description,
     * owner, tag and topics as they are.
     */
    suspend fun editChecklist(
        checklistId: String,
        name: KOption<String> = KOption.none(),
        description: KOption<String> = KOption.none(),
        owner: KOption<String> = KOption.none(),
        tag: KOption<String> = KOption.none(),
        topics: KOption<List<String>> = KOption.none()
    )

    /**
     * The project-scoped edit accepts the same five optional fields as editChecklist.
     */
    @Rest.Update("projects/{project}/planning/checklists/{checklistId}")
    @Deprecated(message = "[SPACE-13768]: It is kept for backward compatibility only, should be removed in some time as a legacy checklists HTTP API")
    @HttpApiDeprecated(
        message = "Use PATCH on projects/{project}/documents/{documentId}",
        since = "2022-04-08",
        forRemoval = true
    )
    @HttpApiDoc("Update an existing checklist in a project")
    suspend fun editProjectChecklist(
        project: ProjectIdentifier,
        checklistId: String,
        name: KOption<String> = KOption.none(),
        description: KOption<String> = KOption.none(),
        owner: KOption<String> = KOption.none(),
        tag: KOption<String> = KOption.none(),
        topics: KOption<List<String>> = KOption.none()
    )

    /**
     * The profile-scoped edit accepts only name and description, so owner, tag and topics cannot
     * be set through this route.
     */
    @Rest.Update("team-directory/profiles/{profile}/checklists/{checklistId}")
    @Deprecated(message = "[SPACE-13768]: It is kept for backward compatibility only, should be removed in some time as a legacy checklists HTTP API")
    @HttpApiDeprecated(
        message = "Use PATCH on team-directory/profiles/{profile}/documents/{documentId}",
        since = "2022-04-08",
        forRemoval = true
    )
    @HttpApiDoc("Update an existing checklist associated with the profile")
    suspend fun editPersonalChecklist(
        profile: ProfileIdentifier,
        checklistId: String,
        name: KOption<String> = KOption.none(),
        description: KOption<String> = KOption.none()
    )

    /**
     * Deprecated in Kotlin only, with no HttpApiDeprecated and no route; the message points
     * callers to Documents/archiveDocument.
     */
    @Deprecated(message = "In favour of Documents/archiveDocument")
    suspend fun deleteChecklist(checklistId: String)

    /**
     * Project and profile deletes take the checklist id as a path segment and return nothing.
     */
    @Rest.Delete("projects/{project}/planning/checklists/{checklistId}")
    @Deprecated(message = "[SPACE-13768]: It is kept for backward compatibility only, should be removed in some time as a legacy checklists HTTP API")
    @HttpApiDeprecated(
        message = "Use DELETE on projects/{project}/documents/{documentId}",
        since = "2022-04-08",
        forRemoval = true
    )
    @HttpApiDoc("Delete an existing checklist in a project")
    suspend fun deleteProjectChecklist(project: ProjectIdentifier, checklistId: String)

    @Rest.Delete("team-directory/profiles/{profile}/checklists/{checklistId}")
    @Deprecated(message = "[SPACE-13768]: It is kept for backward compatibility only, should be removed in some time as a legacy checklists HTTP API")
    @HttpApiDeprecated(
        message = "Use DELETE on profiles/{profile}/documents/{documentId}",
        since = "2022-04-08",
        forRemoval = true
    )
    @HttpApiDoc("Delete an existing checklist associated with the profile")
    suspend fun deletePersonalChecklist(profile: ProfileIdentifier, checklistId: String)

    /**
     * The plan item routes take typed ChecklistIdentifier and PlanItemIdentifier values rather
     * than raw strings; the identifier extensions in ChecklistsKt build the Id variants from
     * entities and refs.
     */
    @Rest.Get("checklists/{checklist}/items/{planItem}", displayName = "Get plan item")
    @HttpApiDoc("Get plan item by its identifier in a checklist")
    suspend fun getPlanItem(checklist: ChecklistIdentifier, planItem: PlanItemIdentifier): Ref<PlanItem>

    /**
     * parentItem is nullable: null places the new item at the end of the top level, and a value
     * places it as that item's last child.
     */
    @Rest.Create("checklists/{checklist}/items", displayName = "Create plan item")
    @HttpApiDoc("""Create plan item as the last element of the top level in a checklist if parent plan item is null, or as the last child if parent plan item is provided.""")
    suspend fun createPlanItem(checklist: ChecklistIdentifier, parentItem: PlanItemIdentifier?, itemText: String): Ref<PlanItem>

    /**
     * itemText and itemDone are both optional, so ticking an item can send only itemDone = true
     * and leave the text untouched.
     */
    @Rest.Update("checklists/{checklist}/items/{planItem}", displayName = "Update plan item")
    @HttpApiDoc("Update plan item in a checklist")
    suspend fun updatePlanItem(
        checklist: ChecklistIdentifier,
        planItem: PlanItemIdentifier,
        itemText: KOption<String> = KOption.none(),
        itemDone: KOption<Boolean> = KOption.none()
    ): Ref<PlanItem>

    /**
     * targetParent is required here, unlike the nullable parent of createPlanItem, and afterItem
     * defaults to null.
     */
    @Http.Post("checklists/{checklist}/items/{planItem}/move", displayName = "Move plan item")
    @HttpApiDoc("Move plan item in a checklist")
    suspend fun movePlanItem(
        checklist: ChecklistIdentifier,
        planItem: PlanItemIdentifier,
        targetParent: PlanItemIdentifier,
        afterItem: PlanItemIdentifier? = null
    ): Ref<PlanItem>

    /**
     * Returns nothing, and per its doc text the item's children are removed along with it.
     */
    @Rest.Delete("checklists/{checklist}/items/{planItem}", displayName = "Delete plan item")
    @HttpApiDoc("Delete plan item and its children from a checklist")
    suspend fun deletePlanItem(checklist: ChecklistIdentifier, planItem: PlanItemIdentifier)

    /**
     * Takes a list of PlanModification values in one call and has no route of its own.
     */
    suspend fun applyModifications(modifications: List<PlanModification>)

    /**
     * Declared with a project and a raw item id string and no route; it returns a ref to the
     * resulting Issue.
     */
    @Rights(CreateIssues::class, EditDocuments::class)
    suspend fun convertItemIntoIssue(project: ProjectIdentifier, itemId: String): Ref<Issue>

    /**
     * Add and remove share one path and differ only in HTTP verb, Create versus Delete; both list
     * EditIssues and EditDocuments as rights.
     */
    @Rest.Create(path = "projects/{project}/planning/issues/{issueId}/checklists/{checklistId}", displayName = "Add issue checklist")
    @HttpApiDoc("Add the checklist to an existing issue in a project")
    @Rights(EditIssues::class, EditDocuments::class)
    suspend fun addIssueChecklist(project: ProjectIdentifier, issueId: String, checklistId: String)

    @Rest.Delete(path = "projects/{project}/planning/issues/{issueId}/checklists/{checklistId}", displayName = "Remove issue checklist")
    @HttpApiDoc("Remove the checklist from an existing issue in a project")
    @Rights(EditIssues::class, EditDocuments::class)
    suspend fun removeIssueChecklist(project: ProjectIdentifier, issueId: String, checklistId: String)

    /**
     * Takes a whole list of checklist ids for one issue and declares no route.
     */
    @Rights(EditIssues::class, EditDocuments::class)
    suspend fun updateIssueChecklists(project: ProjectIdentifier, issueId: String, checklists: List<String>)

    /**
     * Takes a list of issue ids and a list of checklist ids in one call and lists the same rights
     * as the single-issue variant.
     */
    @Rights(EditIssues::class, EditDocuments::class)
    suspend fun bulkUpdateIssuesChecklists(project: ProjectIdentifier, issues: List<String>, checklists: List<String>)
}
