/*
 * Holds one shared MavenPackageType instance as a top-level value of this package.
 */
package circlet.packages.maven

val packageType: MavenPackageType = MavenPackageType()
