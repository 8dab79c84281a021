/*
 * Predicate over package names; allowAll is one shared instance that accepts every name.
 */
package circlet.packages.api

interface PackageNameFilter {
    fun matches(packageName: String): Boolean

    companion object {
        val allowAll = object : PackageNameFilter {
            override fun matches(packageName: String): Boolean = true
        }
    }
}
