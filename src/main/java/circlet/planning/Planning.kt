package circlet.planning

import kotlin.text.RegexOption.IGNORE_CASE

/**
 * @return null, if the text is not an issue URL on one of the given hosts, or a Pair (ProjectKey, IssueNumber) parsed from it.
 */
fun tryParseIssueUrlToProjectKeyAndIssueNumber(
    hostUrls: Set<String>,
    projectPathPart: String,
    issuesPathPart: String,
    text: String
): Pair<String, Int>? {
    val hostUrlsRe = hostUrls.joinToString("|") { Regex.escape(it.trimEnd('/')) }
    val re = """^($hostUrlsRe)/$projectPathPart/([\w-]+)/$issuesPathPart/(\d+)""".toRegex(IGNORE_CASE)
    val matches = re.find(text.trim()) ?: return null
    val projectKey = matches.groups[2]?.value?.uppercase()
    // A number past Int range gives null.
    val issueNumber = matches.groups[3]?.value?.toIntOrNull()
    return if (projectKey != null && issueNumber != null) {
        projectKey to issueNumber
    } else {
        null
    }
}
