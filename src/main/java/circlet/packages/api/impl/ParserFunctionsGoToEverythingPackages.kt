/*
 * Converts three package data types to and from JSON. Each parse function reads named fields from
 * a JSON object and passes them to the type's constructor, and each jsonify function writes the
 * same keys into a builder. A repository reference is parsed through
 * parse_Ref_ProjectPackageRepository, which needs the call context, so the parse functions
 * suspend. When writing, the reference is stored as its selector(). A required key that is missing
 * causes a NullPointerException, while the optional unfurl fields become null.
 */
package circlet.packages.api.impl

import circlet.packages.api.goto_.GoToEverythingProjectPackageData
import circlet.packages.api.goto_.GoToEverythingProjectPackageRepositoryData
import circlet.packages.api.unfurl.UnfurlDetailsPackageDetails
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

public suspend fun JsonElement.parse_GoToEverythingProjectPackageData(context: CallContext): GoToEverythingProjectPackageData {
    val repoRef = this.asObject().get("repoRef")
        // The !! makes repoRef mandatory, so an object without it fails before any other field is
        // read.
        val repoRef_Converted = repoRef!!.parse_Ref_ProjectPackageRepository(context)
        val packageName = this.asObject().get("packageName")
        val packageName_Converted = (packageName!!.asValue().stringValue())
        val subScore = this.asObject().get("subScore")
        // subScore is read as a long, and the JSON value must hold a number that fits one.
        val subScore_Converted = (subScore!!.asValue().longValue())

        return GoToEverythingProjectPackageData(repoRef_Converted,packageName_Converted,subScore_Converted)
}

public fun GoToEverythingProjectPackageData.jsonify_GoToEverythingProjectPackageData(__builder: JsonBuilderContext,__registry: ExtendableSerializationRegistry): Unit {
    __builder.put("packageName",this.packageName)
    // Only the reference's selector is written under repoRef, not the referenced repository.
    val repoRef_Selector = this.repoRef.selector()
    __builder.put("repoRef",repoRef_Selector)
    __builder.put("subScore",this.subScore)
}
public suspend fun JsonElement.parse_GoToEverythingProjectPackageRepositoryData(context: CallContext): GoToEverythingProjectPackageRepositoryData  {
        val repoRef = this.asObject().get("repoRef")
        val repoRef_Converted = repoRef!!.parse_Ref_ProjectPackageRepository(context)
        val starred = this.asObject().get("starred")
        // starred must be present and boolean, and a missing key fails just like repoRef.
        val starred_Converted = (starred!!.asValue().boolValue())

        return GoToEverythingProjectPackageRepositoryData(repoRef_Converted,starred_Converted)
}

public fun GoToEverythingProjectPackageRepositoryData.jsonify_GoToEverythingProjectPackageRepositoryData(__builder: JsonBuilderContext,__registry: ExtendableSerializationRegistry): Unit {

        val repoRef_Selector = this.repoRef.selector()
        __builder.put("repoRef",repoRef_Selector)
        __builder.put("starred",this.starred)
}

public suspend fun JsonElement.parse_UnfurlDetailsPackageDetails(context: CallContext): UnfurlDetailsPackageDetails {
        val repoRef = this.asObject().get("repoRef")
        val repoRef_Converted = repoRef!!.parse_Ref_ProjectPackageRepository(context)
        val packageName = this.asObject().get("packageName")
        // A missing packageName key gives null instead of failing, unlike the required fields
        // above.
        val packageName_Converted = if (packageName != null) (packageName.asValue()?.stringValue()) else null
        val version = this.asObject().get("version")
        val version_Converted = if (version != null) (version.asValue()?.stringValue()) else null

        return UnfurlDetailsPackageDetails(repoRef_Converted,packageName_Converted,version_Converted)
}

public fun UnfurlDetailsPackageDetails.jsonify_UnfurlDetailsPackageDetails(__builder: JsonBuilderContext,__registry: ExtendableSerializationRegistry): Unit {

    // optional fields are written only when present
    this.packageName?.let {
        __builder.put("packageName",it)
    }


        // repoRef is always written, whereas the nullable fields on either side of it are left out
        // when null.
        val repoRef_Selector = this.repoRef.selector()
        __builder.put("repoRef",repoRef_Selector)
        // Leaving version out when it is null matches the parser, which reads a missing version as
        // null.
        this.version?.let {
        __builder.put("version",it)
    }

}
