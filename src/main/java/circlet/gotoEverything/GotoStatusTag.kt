/*
 * Status tags that mark a goto result as an archived channel or an external user.
 */
package circlet.gotoEverything

enum class GotoStatusTag {
    ArchivedChannel,
    ExternalUser;
}
