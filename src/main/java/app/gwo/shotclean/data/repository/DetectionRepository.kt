package app.gwo.shotclean.data.repository

import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.data.model.SmartKeepResult

/** Smart recognition of a screenshot's content (QR code, text, bill, contact). */
class DetectionRepository {
    /** This build recognises nothing: every screenshot gets the result that keeps nothing. */
    fun detect(asset: ScreenshotAsset): SmartKeepResult = SmartKeepResult()
}
