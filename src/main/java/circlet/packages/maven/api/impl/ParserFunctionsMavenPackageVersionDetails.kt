/*
 * Converts a JSON element into a MavenPackageVersionDetails by reading each named key and passing
 * nested values such as type, principals, origin, metadata, dependencies, platforms, parent and
 * files to sibling parse_ functions with the same CallContext.
 */
package circlet.packages.maven.api.impl

import circlet.packages.maven.MavenPackageVersionDetails
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

// Reads a version-details JSON object into a MavenPackageVersionDetails, one field at a time.
public suspend fun JsonElement.parse_MavenPackageVersionDetails(context: CallContext): MavenPackageVersionDetails {
    // Arguments are positional, so their order must match the MavenPackageVersionDetails
    // constructor. Keys read with !! are required: if "created", "licenses" or "files" is absent,
    // the !! throws a NullPointerException. Keys read with ?. are optional, so an object without
    // "accessed" yields a null accessed value. asObject() is called again for each field instead
    // of being stored once.
    return MavenPackageVersionDetails(this.asObject().get("type")!!.parse_PackageType(context), this.asObject().get("repository")!!.asValue().stringValue(), this.asObject().get("name")!!.asValue().stringValue(), this.asObject().get("version")!!.asValue().stringValue(), this.asObject().get("tags")?.parse_ListNullable_String(context), this.asObject().get("created")!!.asValue().longValue(), this.asObject().get("accessed")?.asValue()?.longValue(), this.asObject().get("downloads")!!.asValue().longValue(), this.asObject().get("pinned")!!.asValue().boolValue(), this.asObject().get("comment")?.asValue()?.stringValue(), this.asObject().get("diskSize")!!.asValue().longValue(), this.asObject().get("author")?.parse_CPrincipal(context), this.asObject().get("authors")?.parse_ListNullable_CPrincipal(context), this.asObject().get("origin")?.parse_PackageOriginNullable(context), this.asObject().get("metadata")?.parse_MapNullable_String_String(context), this.asObject().get("packaging")?.asValue()?.stringValue(), this.asObject().get("packageName")?.asValue()?.stringValue(), this.asObject().get("description")?.asValue()?.stringValue(), this.asObject().get("url")?.asValue()?.stringValue(), this.asObject().get("licenses")!!.parse_List_String(context), this.asObject().get("scmUrl")?.asValue()?.stringValue(), this.asObject().get("dependencies")!!.parse_List_MavenPackageDependency(context), this.asObject().get("kotlinPlatforms")?.parse_ListNullable_KotlinPlatform(context), this.asObject().get("parent")?.parse_MavenPackageParent(context), this.asObject().get("pathPrefix")?.asValue()?.stringValue(), this.asObject().get("files")!!.parse_List_MavenPackageFile(context))
}
