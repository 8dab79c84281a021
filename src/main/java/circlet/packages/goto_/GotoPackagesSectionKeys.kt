/*
 * Holds the single constant key for the packages section.
 */
package circlet.packages.goto_

public object GotoPackagesSectionKeys {
    public const val packages: String = "packages"
}
