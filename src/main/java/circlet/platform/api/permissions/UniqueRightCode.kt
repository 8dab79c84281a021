package circlet.platform.api.permissions

/** The code that identifies a right, e.g. "Project.Issues.View". */
data class UniqueRightCode(val code: String)
