/*
 * Pairs a change type with optional before and after file versions.
 */
package circlet.client.api

data class GitFileChange(val changeType: GitCommitChangeType, val old: GitFile?, val new: GitFile?)
