/*
 * Maps each clone depth to extra git clone arguments; Full passes none because it keeps the empty
 * default list.
 */
package circlet.rd.api

enum class RdGitCloneDepth(val args: List<String> = emptyList()) {
    Full,
    LastYear(listOf("--shallow-since='1 year'")),
    LastMonth(listOf("--shallow-since='1 month'")),
    LastWeek(listOf("--shallow-since='1 week'")),
    NoHistory(listOf("--depth=1"))
}
