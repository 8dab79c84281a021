/*
 * A named issue group that carries its parent groups, nested recursively.
 */
package circlet.code.api

data class CodeIssueGroup(val name: String, val parents: List<CodeIssueGroup>)
