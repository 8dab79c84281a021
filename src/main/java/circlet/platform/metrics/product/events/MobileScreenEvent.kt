/*
 * Enumerates the mobile screens as plain constants with no fields or methods, so each one carries
 * only its name and its ordinal.
 */
package circlet.platform.metrics.product.events

/**
 * Ordinals follow declaration order, so inserting or reordering constants changes the ordinal of
 * every constant after that point, while name strings and valueOf lookups stay the same.
 */
enum class MobileScreenEvent {
    Splashscreen, Chats, Channel, Goto, NewChatStep1, NewChatStep2, NewChatStep3, ChatInfo,
    ChatParticipants, PinnedMessages, SharedMedia, FileViewer, VideoViewer, ImageViewer,
    UserProfile, UserProfileDetails, UserProfileCalendar, UserProfileAbout,
    Absence, AbsenceHistory, TodoList, EditTodo, IssueList, IssueDraftsList, NewIssue,
    ExistingIssue, IssueSubItems, LegacyDashboard, ProjectDashboard, Checklist, TextDocument, PersonalCalendar,
    MeetingDetails, MyProfile, NotificationSettings, Settings, SendFeedback, FeedbackComposer,
    /**
     * Unknown is one ordinary constant among the others, and nothing in this enum gives it any
     * special behaviour.
     */
    Changelog, WebView, Unknown, ProjectDocumentsFolders, ProjectDocumentsList, PersonalDocumentsFolders,
    AllMentions, Board, BoardList, SprintList, IssueFilterList, IssueFilterValue, ProjectSelection,
    RepositoryList, RepositoryFileList, RepositoryCommitList, RepositoryBranchList, RepositoryFileViewer,
    CodeBlock, ReactionPicker, ReactorList, NewPoll, EditPoll, PollAddOption, PollResults,
    ProjectDashboardSettings, EditChatInfo, ChatInviteMembers, ChatNotificationSettings,
    BlogPost, AddNewOrg, CodeReviewDetails, CodeReviewDiff, CodeReviewFiles, CodeReviewCommits,
    CodeReviewReviewers, CodeDiffSettings, CodeReviewsList, Team, MergeOptions, UnreadMessages,
    PostponedMessageList, PostponedMessageEdit, ProjectInfo, LocationsInfo

}
