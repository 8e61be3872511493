package app.gwo.shotclean.data.repository

/** Smart recognition of a screenshot's content (QR code, text, bill, contact). */
class DetectionRepository
