/*
 * Implements every PopupViewListener callback as a no-op, for places needing a listener but no
 * reaction.
 */
package com.lordaren.ktv.popup

class PopupViewListenerAdapter : PopupViewListener {
    override fun onPopupDismiss(popup: IPopupView) {
    }

    override fun onPopupShow(popup: IPopupView) {
    }

    override fun onPopupStart(popup: IPopupView) {
    }

    override fun onPopupStop(popup: IPopupView) {
    }
}
