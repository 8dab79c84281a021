package circlet.platform.api

/** Time spent on a database query while serving a call. */
class DBQueryStat(val query: String, val count: Int, val timeSpent: Int)

/** Time spent on a call to an external system while serving a call. */
class ExternalAPICallStat(val target: String, val count: Int, val timeSpent: Int)
