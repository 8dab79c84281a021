package circlet.common.permissions

import runtime.featureFlags.FeatureFlag

/**
 * A right of the permission catalogue. Rights are compared and granted by their unique code.
 */
interface Right {
    /**
     * Distinct from uniqueCode, which is what comparison and grants use.
     */
    val code: String
    val uniqueCode: String
    /**
     * The kinds of holders the right is open to, such as members, collaborators, guests and
     * applications.
     */
    val flags: Set<RightFlags>
    val defaultsPropagation: RightPropagation
    val featureFlag: FeatureFlag?
}

/** Rights checked across the whole organization. */
interface GlobalRight : Right

/** Rights checked in a project. */
interface ProjectRight : Right

/** Rights checked in a chat channel. */
interface ChannelRight : Right

/** Rights checked on a member profile. */
interface ProfileRight : Right

/** Profile rights that team admins, team leads and managers may hold over other members. */
interface SharableProfileRight : ProfileRight

/** Sharable profile rights that external users may hold on their own records too. */
interface SharableGuestRight : SharableProfileRight

/** Rights checked in a team. */
interface TeamRight : Right

/** Rights checked on an application. */
interface ApplicationRight : Right

/** Rights checked on a document; folder roles may hold them for the documents inside. */
interface DocumentRight : DocumentFolderRight

/** Rights checked on a document folder. */
interface DocumentFolderRight : Right

/** Rights checked on a package repository. */
interface PackageRepositoryRight : Right

/** Rights kept only for older grants; newer rights take their place. */
interface ObsoleteRight : Right
