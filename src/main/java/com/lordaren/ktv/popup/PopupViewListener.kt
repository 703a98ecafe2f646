/*
 * Callbacks for a popup's show, dismiss, visible and hidden events, received and relayed by
 * PopupManager.
 */
package com.lordaren.ktv.popup

interface PopupViewListener {
    /**
     * popup弹框消失的回调
     */
    fun onPopupDismiss(popup: IPopupView)

    fun onPopupShow(popup: IPopupView)

    /**
     * popup弹框可见的回调
     */
    fun onPopupStart(popup: IPopupView)

    /**
     * popup弹框不可见的回调
     */
    fun onPopupStop(popup: IPopupView)
}
