package app.gwo.shotclean.ui.home

import app.gwo.shotclean.data.model.ScreenshotAsset

// Default content type for list items: no specific type.
private class HomeRouteContentType(
    private val items: List<ScreenshotAsset>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the item throws for an out-of-range index. Every item then gets null.
        items[index]
        return null
    }
}
