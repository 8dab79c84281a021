/*
 * Describes one file change in a commit: its change type, old and new file, revision, optional
 * diff size and optional path.
 */
package circlet.client.api

import platform.common.ApiFlagAnnotation

/**
 * The detached and constituentCommits fields sit behind the extended-info API flag and default to
 * null.
 */
data class GitCommitChange
    (val changeType: GitCommitChangeType,
     val old: GitFile?,
     val new: GitFile?,
     val revision: String,
     val diffSize: GitDiffSize?,
     val path: String? = null,

     @ApiFlagAnnotation(cls = CodeViewService.Flags.GitCommitChangeExtendedInfo::class)
     val detached: Boolean? = null,

     @ApiFlagAnnotation(cls = CodeViewService.Flags.GitCommitChangeExtendedInfo::class)
     val constituentCommits: List<String>? = null)
