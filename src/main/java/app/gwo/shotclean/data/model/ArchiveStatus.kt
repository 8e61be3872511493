package app.gwo.shotclean.data.model

/** Where a screenshot is in its life; stored by [name]. */
enum class ArchiveStatus {
    ACTIVE,
    PENDING_ARCHIVE,
    ARCHIVING,
    ARCHIVED,
    RESTORED,
    DELETED,
    EXPIRED,
}
