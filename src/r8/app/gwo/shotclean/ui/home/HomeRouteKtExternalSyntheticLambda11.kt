package app.gwo.shotclean.ui.home

import androidx.compose.runtime.Updater

// Creates a state holding the inverse of the captured flag.
class HomeRouteKtExternalSyntheticLambda11 : Function0<Any?> {
    @JvmField var `f$0`: Boolean = false

    override fun invoke(): Any? {
        // A false flag starts the new state as true.
        return Updater.`mutableStateOf$default`(!`f$0`)
    }
}
