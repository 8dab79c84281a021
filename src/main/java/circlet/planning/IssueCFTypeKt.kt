/*
 * Formats issue keys and "key | title" labels, resolving references through their resolvers where
 * available.
 */
@file:JvmName("IssueCFTypeKt")

package circlet.planning

import circlet.platform.api.Ref
import circlet.platform.api.resolveRef

fun Issue.issueKey(): String {
    val ref = projectRef
    val resolver = ref.resolver
    val projectKey = resolver?.let { resolveRef(it, ref)?.key }
    // Without a resolver or a resolved project, the issue's own id is returned.
    return projectKey?.toIssueId(number) ?: id
}

fun Ref<Issue>.issueKeyAndSummary(): String = resolver?.let { resolveRef(it, this)?.issueKeyAndSummary() } ?: id

fun Issue.issueKeyAndSummary(): String = issueKey() + " | " + this.title
