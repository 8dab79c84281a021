/*
 * Holds the optional settings for an application: identity, OAuth flow switches with their
 * redirect URIs, initial rights, signing-key options, marketplace compatibility bounds and
 * external issue tracker details. Every property is nullable and defaults to null, so a caller
 * sets only the values it needs.
 */
package circlet.client.api

import circlet.client.api.apps.Applications
import circlet.client.api.apps.MarketplaceApps

import platform.common.ApiFlagAnnotation

/**
 * Several properties carry ApiFlagAnnotation naming a flag class; on minSpaceVersion and
 * maxSpaceVersion it has no property: use-site target, so Kotlin applies it to the constructor
 * parameter rather than the property. Redirect URIs are each held as one String.
 */
public class AppPreset (
        public val name: String? = null,
        @property:ApiFlagAnnotation(cls = Applications.Flags.ApplicationDescription::class) public val description: String? = null,
        @property:ApiFlagAnnotation(cls = Applications.Flags.ApplicationEmail::class) public val email: String? = null,
        public val defaultExternalPicture: String? = null,
        public val state: String? = null,

        public val endpoint: String? = null,
        public val clientCredentialsFlowEnabled: Boolean? = null,

        public val implicitFlowEnabled: Boolean? = null,
        public val implicitFlowRedirectURIs: String? = null,

        public val codeFlowEnabled: Boolean? = null,
        public val codeFlowRedirectURIs: String? = null,
        public val pkceRequired: Boolean? = null,
        @property:ApiFlagAnnotation(cls = Applications.Flags.AuthCodeWithoutSecret::class)  public val publicClientsAllowed: Boolean? = null,

        public val initialRights: Set<DTO_Right>? = null,

        public val hasSigningKey: Boolean? = null,
        public val hasPublicKeySignature: Boolean? = null,
        public val pair: Boolean? = null,

        public val marketplaceAppId: String? = null,
        @ApiFlagAnnotation(cls = MarketplaceApps.Flags.AppCompatibilityStatus::class) public val minSpaceVersion: String? = null,
        @ApiFlagAnnotation(cls = MarketplaceApps.Flags.AppCompatibilityStatus::class) public val maxSpaceVersion: String? = null,

        @property:ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues::class) public val trackerName: String? = null,
        @property:ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues::class) public val trackerUrl: String? = null,
        @property:ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues::class) public val canCreateIssues: Boolean? = null
)
