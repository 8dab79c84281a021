/*
 * Constant keys for the packages and package-repositories entity kinds.
 */
package circlet.packages.goto_

public object GotoPackagesEntityKeys {
    public const val packages: String = "packages"
    public const val packageRepositories: String = "package-repositories"
}
