/*
 * One shared instance, so every caller reuses the same deletion results.
 */
package circlet.projects

public val globalDeletedProjectsCache: DeletedProjectsCache = DeletedProjectsCache()
