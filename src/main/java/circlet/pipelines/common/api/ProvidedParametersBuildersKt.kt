/*
 * Fills a provided-parameters builder with code review fields and git checkout refs and commits,
 * for a job's default repository and any additional checkout repositories. Each repository's
 * resolved revision source picks the value written. It is either a reference string to a trigger
 * or manual-trigger parameter, or the literal ref and commit. The default repository is written
 * under the default keys. When extra repositories exist, it is also written under its own name,
 * and each extra one goes under a key from resolveRepositoryKey. A separate manual-trigger path
 * writes literal values only for manually entered or cloned revisions, and both entry points do
 * nothing when cloning is off.
 */
package circlet.pipelines.common.api

fun ProvidedParameters.Builder.populateMergeRequestInfoIfAny(triggerData: ParametersSnapshotTriggerData) {
    // Returns without writing anything when the trigger carries no code review.
    val cr = triggerData.parametersCodeReview ?: return
    parameters[RunParameterKey.CodeReview.Id] = cr.id
    parameters[RunParameterKey.CodeReview.Number] = cr.numberInProject.toString()
    parameters[RunParameterKey.CodeReview.Source.Ref] = cr.sourceBranch.ref.fullRef
    parameters[RunParameterKey.CodeReview.Source.Commit] = cr.sourceBranch.commit
    parameters[RunParameterKey.CodeReview.Target.Ref] = cr.targetBranch.ref.fullRef
    parameters[RunParameterKey.CodeReview.Target.Commit] = cr.targetBranch.commit
}

fun ProvidedParameters.Builder.populateGitCheckout(
    context: ParametersSnapshotContext,
    cloneRepository: Boolean,
    additionalCheckoutRepos: List<ParametersSnapshotAdditionalCheckoutRepo>,
    jobId: String,
    triggerData: ParametersSnapshotTriggerData
) {
    // With cloning off, no checkout parameters and no repository list are written.
    if (!cloneRepository) return

    val defaultCheckoutData = context.defaultRepo

    // A null key routes to the default checkout ref and commit setters.
    populateGitCheckout(null, jobId, defaultCheckoutData.revision, triggerData)

    if (additionalCheckoutRepos.isNotEmpty()) {
        // The default repository is written a second time under its own name only when other
        // repositories are checked out too.
        populateGitCheckout(defaultCheckoutData.name, jobId, defaultCheckoutData.revision, triggerData)
        for (repo in additionalCheckoutRepos) {
            val checkoutData = resolveCheckoutData(repo, context)
            // An extra repository with no matching checkout data gets no ref or commit, but its
            // name still goes into the repository list below.
            checkoutData?.let {
                val repositoryKey = resolveRepositoryKey(repo, defaultCheckoutData, additionalCheckoutRepos)
                populateGitCheckout(repositoryKey, jobId, it.revision, triggerData)
            }
        }
    }

    // Collects the names of the extra repositories plus the default one, then removes duplicates
    // and sorts them; extras ["b","a","b"] with default "a" give ["a","b"].
    gitCheckoutRepositories((additionalCheckoutRepos.map { it.name }
        .plus(context.defaultRepo.name)).distinct().sorted())
}

private fun resolveCheckoutData(
    repo: ParametersSnapshotAdditionalCheckoutRepo,
    context: ParametersSnapshotContext
): ParametersSnapshotRepoData? {
    // Prefers an entry whose cloneDir equals the repo's cloneDir, or its name when that is null,
    // and falls back to an entry with no cloneDir. For example, repo "lib" without cloneDir
    // matches ("lib","lib") first, else ("lib", null).
    return context.checkoutData.firstOrNull { it.name == repo.name && it.cloneDir == (repo.cloneDir ?: repo.name) }
        ?: context.checkoutData.firstOrNull { it.name == repo.name && it.cloneDir == null }
}

private fun ProvidedParameters.Builder.populateGitCheckout(
    repositoryKey: String?,
    jobId: String,
    revision: ResolvedRevision,
    triggerData: ParametersSnapshotTriggerData
) {
    when (revision.source) {
        ResolvedRevision.Source.GIT_PUSH -> {
            // For a git push, the values are references to the push trigger's parameters rather
            // than literal strings.
            populateGitCheckoutRef(repositoryKey, RunParameterKey.Trigger.GitPush.Ref.asReferenceString())
            populateGitCheckoutCommit(repositoryKey, RunParameterKey.Trigger.GitPush.Commit.asReferenceString())
        }
        ResolvedRevision.Source.MERGE_REQUEST_SOURCE,
        ResolvedRevision.Source.MERGE_REQUEST_TARGET -> populateGitCheckoutFromMR(
            repositoryKey,
            jobId,
            revision,
            triggerData
        )
        ResolvedRevision.Source.MANUAL_INPUT,
        ResolvedRevision.Source.CLONED -> {
            // For manual input and cloned revisions, the values reference the manual-trigger
            // parameter named for this repository key.
            populateGitCheckoutRef(repositoryKey, ProvidedParameters.manualTriggerGitCheckoutRefParam(repositoryKey).asReferenceString())
            populateGitCheckoutCommit(repositoryKey, ProvidedParameters.manualTriggerGitCheckoutCommitParam(repositoryKey).asReferenceString())
        }
        ResolvedRevision.Source.SAFE_MERGE,
        ResolvedRevision.Source.HEAD_SNAPSHOT -> {
            // For safe merge and head snapshot, the resolved ref and commit are written literally.
            populateGitCheckoutRef(repositoryKey, revision.ref.fullRef)
            populateGitCheckoutCommit(repositoryKey, revision.commit)
        }
    }
}

private fun ProvidedParameters.Builder.populateGitCheckoutRef(repository: String?, value: String) {
    if (repository == null) {
        defaultGitCheckoutRef(value)
    } else {
        gitCheckoutRef(repository, value)
    }
}

private fun ProvidedParameters.Builder.populateGitCheckoutCommit(repository: String?, value: String) {
    if (repository == null) {
        defaultGitCheckoutCommit(value)
    } else {
        gitCheckoutCommit(repository, value)
    }
}

private fun ProvidedParameters.Builder.populateGitCheckoutFromMR(
    repositoryKey: String?,
    jobId: String,
    revision: ResolvedRevision,
    triggerData: ParametersSnapshotTriggerData
) {
    // Throws unless the trigger is a code review opened or closed event; the action then selects
    // which trigger parameters are referenced.
    val mrAction = triggerData.resolveCodeReviewAction(jobId, revision.source)
    if (revision.source == ResolvedRevision.Source.MERGE_REQUEST_SOURCE) {
        populateGitCheckoutRef(repositoryKey, RunParameterKey.Trigger.CodeReview.Source.Ref(mrAction).asReferenceString())
        populateGitCheckoutCommit(repositoryKey, RunParameterKey.Trigger.CodeReview.Source.Commit(mrAction).asReferenceString())
    } else {
        populateGitCheckoutRef(repositoryKey, RunParameterKey.Trigger.CodeReview.Target.Ref(mrAction).asReferenceString())
        populateGitCheckoutCommit(repositoryKey, RunParameterKey.Trigger.CodeReview.Target.Commit(mrAction).asReferenceString())
    }
}

private fun ParametersSnapshotTriggerData.resolveCodeReviewAction(jobId: String, source: ResolvedRevision.Source) =
    when (this) {
        is ParametersSnapshotTriggerData.CodeReviewOpened -> ProvidedParameters.CodeReviewAction.OPENED
        is ParametersSnapshotTriggerData.CodeReviewClosed -> ProvidedParameters.CodeReviewAction.CLOSED
        else -> error("Job $jobId wasn't triggered by merge request event, but contains resolved revision with a $source source")
    }

private fun resolveRepositoryKey(
    repo: ParametersSnapshotAdditionalCheckoutRepo,
    defaultCheckoutData: ParametersSnapshotRepoData,
    externalReposToCheckout: List<ParametersSnapshotAdditionalCheckoutRepo>
): String {
    val cloneDir = repo.cloneDir
    // A cloneDir that is missing or equal to the name keeps the plain name; otherwise the name is
    // only suffixed when it clashes.
    return if (cloneDir == null || cloneDir == repo.name) {
        repo.name
    } else {
        // A clash means the name equals the default repository's name, or the name appears more
        // than once among the extra repositories.
        if (repo.name == defaultCheckoutData.name
            || externalReposToCheckout.count { it.name == repo.name } > 1
        ) {
            // Example: name "lib" with cloneDir "/libs/x/" becomes "lib-libs-x" after trimming
            // slashes and dashify.
            dashify(repo.name, cloneDir.trim('/'))
        } else {
            repo.name
        }
    }
}

/**
 * Follows the same default-then-extras order as populateGitCheckout, but writes no repository
 * list.
 */
fun ProvidedParameters.ManualTriggerBuilder.manualTriggerGitCheckout(
    context: ParametersSnapshotContext,
    cloneRepository: Boolean,
    additionalCheckoutRepos: List<ParametersSnapshotAdditionalCheckoutRepo>
) {
    if (!cloneRepository) return

    val defaultCheckoutData = context.defaultRepo

    populateManualTriggerGitCheckout(null, defaultCheckoutData.revision)

    if (additionalCheckoutRepos.isNotEmpty()) {
        populateManualTriggerGitCheckout(defaultCheckoutData.name, defaultCheckoutData.revision)
        for (repo in additionalCheckoutRepos) {
            val checkoutData = resolveCheckoutData(repo, context)
            checkoutData?.let {
                val repositoryKey = resolveRepositoryKey(repo, defaultCheckoutData, additionalCheckoutRepos)
                populateManualTriggerGitCheckout(repositoryKey, it.revision)
            }
        }
    }
}

private fun ProvidedParameters.ManualTriggerBuilder.populateManualTriggerGitCheckout(
    repositoryKey: String?,
    revision: ResolvedRevision
) {
    // Any other source writes nothing for this key.
    if (revision.source in setOf(ResolvedRevision.Source.MANUAL_INPUT, ResolvedRevision.Source.CLONED)) {
        gitCheckoutRef(repositoryKey, revision.ref.fullRef)
        gitCheckoutCommit(repositoryKey, revision.commit)
    }
}

// Joins the parts with '-', replacing every run of non-word characters inside a part with '-'
private fun dashify(vararg args: String) =
    args.joinToString(separator = "-") { """\W+""".toRegex().replace(it, "-") }
