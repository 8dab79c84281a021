/*
 * Builds the discussion and selection view model for one file shown as a diff, taking either a
 * merged file from a merge preview or a single commit change. Each public entry point turns its
 * source into a DiffContext with an old (left) and a new (right) side, plus draft persistence
 * keyed by project, repository, file and review. All paths then pass through the overloads of
 * create to the private create, which wires range normalization, anchor building, snippet sharing
 * and code suggestions into createFileDiscussionsVM. Anchors store a NEW-side line in line and an
 * OLD-side line in oldLine, and toDiffLineNumber maps an anchor back the same way.
 */
package circlet.code.review.discussions

import circlet.client.api.FileContentDiff
import circlet.client.api.GitCommitChange
import circlet.client.api.GitFile
import circlet.client.api.GitMergedFile
import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.client.api.identifier
import circlet.client.api.code.DiffLineNumber
import circlet.client.api.impl.projects
import circlet.code.CodeDiscussionParams
import circlet.code.FileContentPath
import circlet.code.FileSelectionsVM
import circlet.code.LineLocator
import circlet.code.ShareCodeSnippetParams
import circlet.code.createFileDiscussionsVM
import circlet.code.normalizeFilePath
import circlet.code.api.CodeDiscussionAnchor
import circlet.code.api.CodeReviewState
import circlet.code.api.DiffContext
import circlet.code.api.DiffSide
import circlet.code.api.MergeRequestRecord
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.metrics.CodeReviewEvents
import circlet.code.review.MergePreviewWithFiles
import circlet.code.review.ReviewVM
import circlet.common.permissions.CreateIssues
import circlet.m2.ChannelsVm
import circlet.permissions.PermissionsVm
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve

import libraries.basics.getFileName
import libraries.coroutines.extra.async

import runtime.Ui
import runtime.persistence.Persistence
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.VMCtx
import runtime.reactive.load
import runtime.reactive.property

/**
 * Merge-preview entry point: the old side points at the target branch and the new side at the
 * source branch, and the caller must supply the discussions map.
 */
suspend fun createDiffSelectionsVM(
    ctx: VMCtx,
    client: KCircletClient,
    channels: ChannelsVm,
    permissions: PermissionsVm,
    meRef: Ref<TD_MemberProfile>,
    persistence: Persistence,
    mergePreview: MergePreviewWithFiles,
    file: GitMergedFile,
    showDiscussions: Property<Boolean>?,
    discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
    reviewVm: ReviewVM<*>?,
    diff: FileContentDiff,
    lineLocator: LineLocator<DiffLineNumber>?,
    context: CodeReviewEvents.ShareLinkActionContext,
    additionalSelections: Property<List<FileSelectionVM<DiffLineRange, DiffLineNumber>>> = property(emptyList()),
): FileSelectionsVM<DiffLineRange, DiffLineNumber> {
    val left: DiffSide = when {
        // For a renamed file, oldName is the pre-rename path, so a file moved from a.kt to b.kt
        // gives a left side of (target ref, a.kt) and a right side of (source ref, b.kt); without
        // oldName the current name is used.
        file.targetId != null -> DiffSide.NonEmpty(mergePreview.targetBranchRef, file.oldName ?: file.name)
        else -> DiffSide.Empty(mergePreview.targetBranchRef)
    }
    // A file with no sourceId has no new-side content, so the right side only carries the source
    // branch ref.
    val right: DiffSide = when {
        file.sourceId != null -> DiffSide.NonEmpty(mergePreview.sourceBranchRef, file.name)
        else -> DiffSide.Empty(mergePreview.sourceBranchRef)
    }
    val diffContext = DiffContext(left, right)
    // Draft persistence is scoped by the reviewRef id when a review is present; otherwise that key
    // part is null.
    return create(
        ctx,
        client,
        channels,
        permissions,
        meRef,
        DiffDiscussionDraftPersistence.Companion.create(
            ctx.lifetime,
            persistence,
            mergePreview.project.resolve().key,
            mergePreview.repositoryName,
            file,
            reviewVm?.reviewRef?.id
        ),
        mergePreview.project,
        mergePreview.repositoryName,
        diffContext,
        showDiscussions,
        discussions,
        reviewVm,
        diff,
        lineLocator,
        context,
        additionalSelections
    )
}

/**
 * The side's revision is the file's commit and its path is the file's path.
 */
private fun GitFile.toShortInfo() = DiffSide.NonEmpty(commit, path)


/**
 * Commit-change entry point; it forwards its arguments unchanged to the internal create, which
 * builds the diff sides.
 */
suspend fun createDiffSelectionsVM(
    ctx: VMCtx,
    client: KCircletClient,
    channels: ChannelsVm,
    permissions: PermissionsVm,
    meRef: Ref<TD_MemberProfile>,
    persistence: Persistence,
    project: Ref<PR_Project>,
    repo: String,
    change: GitCommitChange,
    showDiscussions: Property<Boolean>?,
    reviewVm: ReviewVM<*>?,
    discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>? = null,
    diff: FileContentDiff,
    lineLocator: LineLocator<DiffLineNumber>?,
    context: CodeReviewEvents.ShareLinkActionContext,
    additionalSelections: Property<List<FileSelectionVM<DiffLineRange, DiffLineNumber>>> = property(emptyList()),
): FileSelectionsVM<DiffLineRange, DiffLineNumber> {
    return create(
        ctx,
        client,
        channels,
        permissions,
        meRef,
        persistence,
        project,
        repo,
        change,
        showDiscussions,
        reviewVm,
        discussions,
        diff,
        lineLocator,
        context,
        additionalSelections
    )
}

internal suspend fun create(
    ctx: VMCtx,
    client: KCircletClient,
    channels: ChannelsVm,
    permissions: PermissionsVm,
    meRef: Ref<TD_MemberProfile>,
    persistence: Persistence,
    project: Ref<PR_Project>,
    repo: String,
    change: GitCommitChange,
    showDiscussions: Property<Boolean>?,
    reviewVm: ReviewVM<*>?,
    discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>? = null,
    diff: FileContentDiff,
    lineLocator: LineLocator<DiffLineNumber>?,
    context: CodeReviewEvents.ShareLinkActionContext,
    additionalSelections: Property<List<FileSelectionVM<DiffLineRange, DiffLineNumber>>> = property(emptyList()),
): FileSelectionsVM<DiffLineRange, DiffLineNumber> {
    // An added file has no old file, so left is null; a deleted file has no new file, so right
    // becomes an Empty side at the change's revision.
    val left: DiffSide? = change.old?.toShortInfo()
    val right: DiffSide = change.new?.toShortInfo() ?: DiffSide.Empty(change.revision)
    val diffContext = DiffContext(left, right)
    return create(
        ctx,
        client,
        channels,
        permissions,
        meRef,
        persistence,
        project,
        repo,
        diffContext,
        showDiscussions,
        change,
        reviewVm,
        discussions,
        diff,
        lineLocator,
        context,
        additionalSelections
    )
}

/**
 * Builds draft persistence from the commit change and substitutes a fresh empty observable map
 * when no discussions are given, so the core create always receives a map it can fill.
 */
internal suspend fun create(
    ctx: VMCtx,
    client: KCircletClient,
    channels: ChannelsVm,
    permissions: PermissionsVm,
    meRef: Ref<TD_MemberProfile>,
    persistence: Persistence,
    project: Ref<PR_Project>,
    repo: String,
    diffContext: DiffContext,
    showDiscussions: Property<Boolean>?,
    change: GitCommitChange,
    reviewVm: ReviewVM<*>?,
    discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>? = null,
    diff: FileContentDiff,
    lineLocator: LineLocator<DiffLineNumber>?,
    context: CodeReviewEvents.ShareLinkActionContext,
    additionalSelections: Property<List<FileSelectionVM<DiffLineRange, DiffLineNumber>>> = property(emptyList()),
): FileSelectionsVM<DiffLineRange, DiffLineNumber> {
    return create(
        ctx,
        client,
        channels,
        permissions,
        meRef,
        DiffDiscussionDraftPersistence.Companion.create(
            ctx.lifetime,
            persistence,
            project.resolve().key,
            repo,
            change,
            reviewVm?.reviewRef?.id
        ),
        project,
        repo,
        diffContext,
        showDiscussions,
        discussions ?: ObservableMutableMap.create(emptyMap()),
        reviewVm,
        diff,
        lineLocator,
        context,
        additionalSelections
    )
}

/**
 * Core builder shared by both entry points; every other overload ends here.
 */
private suspend fun create(
    ctx: VMCtx,
    client: KCircletClient,
    channels: ChannelsVm,
    permissions: PermissionsVm,
    meRef: Ref<TD_MemberProfile>,
    persistence: DiscussionDraftPersistence<DiffLineRange, DiffLineNumber>,
    project: Ref<PR_Project>,
    repo: String,
    diffContext: DiffContext,
    showDiscussions: Property<Boolean>?,
    discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
    reviewVm: ReviewVM<*>?,
    diff: FileContentDiff,
    lineLocator: LineLocator<DiffLineNumber>?,
    context: CodeReviewEvents.ShareLinkActionContext,
    additionalSelections: Property<List<FileSelectionVM<DiffLineRange, DiffLineNumber>>> = property(emptyList()),
): FileSelectionsVM<DiffLineRange, DiffLineNumber> {
    // Only NonEmpty sides carry a revision and path, so an Empty or missing side becomes null here
    // and later makes getSide fail for lines on that side.
    val left = diffContext.left as? DiffSide.NonEmpty
    val right = diffContext.right as? DiffSide.NonEmpty
    val lineRangeCalculator = DiffLineRangeCalculator(diff)
    // Resolved once and reused for paths, anchors, content loading and snippet sharing.
    val resolvedProjectKey = project.resolve().key
    // A renamed file is addressed by its new path, with the old path as an alternative
    val (filePath, oldFilePath) = when {
        // Example: left a.kt and right b.kt give filePath b.kt and oldFilePath a.kt; matching
        // paths give that path with no old path; a missing right side falls back to the left path;
        // if neither side is NonEmpty, creation fails with an error.
        left != null && right != null && left.path != right.path -> right.path to left.path
        else -> (right?.path ?: (left ?: error("Both diff sides are null")).path) to null
    }
    // Right-side content loading is wrapped in lazy, so the async request starts only when the
    // content is first read; it runs on Ui within the VM lifetime, so it is cancelled together
    // with the VM.
    val rightPathAndContent = diffContext.right.path?.let { rightPath ->
        rightPath to lazy {
            ctx.lifetime.async(
                Ui,
                block = DiffDiscussionsVMCreateClosure4x1x1(client, resolvedProjectKey, repo, diffContext, rightPath)
            )
        }
    }

    // Code suggestions are offered only for open merge requests
    val (rightPath, rightSideContent) = rightPathAndContent.takeIf {
        val reviewRef = reviewVm?.reviewRef
        // When the review is not an opened merge request, or the right side has no path, both
        // rightPath and rightSideContent are null, and no suggestion params are built below.
        reviewRef?.resolve() is MergeRequestRecord && reviewRef.resolve().state == CodeReviewState.Opened
    } ?: (null to null)

    // Snippet sharing is prepared only outside a review and only with a line locator; it suspends
    // to fetch the complete project so it can check the CreateIssues permission, and loads the
    // file content lazily.
    val shareCodeSnippetParams = if (reviewVm == null && lineLocator != null) {
        val projectComplete = client.api.projects().projectComplete(project.identifier)
        ShareCodeSnippetParams(
            projectComplete,
            getFileName(filePath),
            lazy {
                ctx.load(
                    body = DiffDiscussionsVMCreateShareCodeSnippetParamsClosure1x1(
                        client,
                        resolvedProjectKey,
                        repo,
                        filePath
                    )
                )
            },
            lineLocator,
            permissions.hasPermission(projectComplete, CreateIssues)
        )
    } else {
        null
    }
    // The old path is kept only for renames, so discussions anchored to the pre-rename path can
    // still be matched.
    val path = FileContentPath.create(resolvedProjectKey, repo, filePath)
    val oldFilePathPath = oldFilePath?.let { FileContentPath.create(resolvedProjectKey, repo, it) }

    // The lambdas passed here convert between line ranges and anchors in both directions, map
    // ranges to displayed lines, and normalize ranges picked in the editor.
    return ctx.createFileDiscussionsVM(
        client,
        channels,
        meRef,
        persistence,
        project,
        path,
        oldFilePathPath,
        showDiscussions,
        discussions,
        { range ->
            fun getSide(type: DiffLineNumber.Side): DiffSide.NonEmpty =
                when (type) {
                    // OLD lines belong to the left side and NEW lines to the right; a line on a
                    // side that was not NonEmpty throws instead of producing an anchor without a
                    // revision.
                    DiffLineNumber.Side.OLD -> left
                    DiffLineNumber.Side.NEW -> right
                    else -> null
                } ?: throw IllegalStateException("Got pointer to a line in non-existent side ($type)")

            fun getAnchor(lineNumber: DiffLineNumber): CodeDiscussionAnchor {
                return CodeDiscussionAnchor(
                    resolvedProjectKey,
                    repo,
                    getSide(lineNumber.type).revision,
                    getSide(lineNumber.type).path.normalizeFilePath(channels.workspace.apiVersionsVm),
                    line = lineNumber.number.takeIf { lineNumber.type == DiffLineNumber.Side.NEW },
                    oldLine = lineNumber.number.takeIf { lineNumber.type == DiffLineNumber.Side.OLD }
                )
            }

            // The range's start and inclusive end become separate anchors that share one diff
            // context.
            CodeDiscussionParams(
                getAnchor(range.start),
                getAnchor(range.endInclusive),
                diffContext
            )
        },
        { start, endNullable ->
            val startNumber = start.toDiffLineNumber() ?: return@createFileDiscussionsVM null
            // A missing or unconvertible end anchor falls back to the start, so one anchor yields
            // a one-line range; a start with neither line nor oldLine makes the lambda return
            // null.
            val end = if (endNullable == null) startNumber else endNullable.toDiffLineNumber() ?: startNumber
            // The normalized range is returned together with the lines it covers, as computed by
            // the same calculator.
            val range = lineRangeCalculator.normalizeRange(DiffLineRange(startNumber, end))
            range to lineRangeCalculator.rangeToLines(range)
        },
        reviewVm,
        lineRangeCalculator::rangeToLines,
        { fromLine, toLine ->
            lineRangeCalculator.normalizeRange(DiffLineRange(fromLine, toLine))
        },
        shareCodeSnippetParams,
        rightSideContent?.let { content ->
            rightPath?.let { CodeSuggestionVMParamsImpl(content, it, diffContext) }
        },
        context,
        additionalSelections
    )
}

private fun CodeDiscussionAnchor.toDiffLineNumber(): DiffLineNumber? =
    line?.let { DiffLineNumber(it, DiffLineNumber.Side.NEW) }
        ?: oldLine?.let { DiffLineNumber(it, DiffLineNumber.Side.OLD) }
