/*
 * Registry of popups kept both in insertion order and by popupId, with at most one popup per id;
 * the list serves ordered iteration and the map serves lookups.
 */
package com.lordaren.ktv.popup

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PopupGroupList {

    private val popupItems = CopyOnWriteArrayList<IPopupView>()

    private val popupKeyMap = ConcurrentHashMap<String, IPopupView>()

    fun getPopupList(): List<IPopupView> {
        return popupItems
    }

    /**
     * A popup whose id is already present is ignored, even if it is a different instance.
     */
    fun add(popup: IPopupView) {
        val item = popupKeyMap[popup.getPopupInfo().popupId]
        if (item != null) {
            return
        }
        popupItems.add(popup)
        popupKeyMap[popup.getPopupInfo().popupId] = popup
    }

    fun clear() {
        synchronized(popupKeyMap) {
            popupItems.clear()
            popupKeyMap.clear()
        }
    }

    fun get(popupId: String?): IPopupView? {
        if (popupId == null) return null
        return popupKeyMap[popupId]
    }

    fun remove(popup: IPopupView): IPopupView? {
        popupItems.remove(popup)
        // The map entry is dropped only if it still points at this same instance.
        return if (popupKeyMap.remove(popup.getPopupInfo().popupId, popup)) popup else null
    }

    fun remove(popupId: String?): IPopupView? {
        if (popupId == null) return null
        val popup = popupKeyMap.remove(popupId)
        popupItems.remove(popup)
        return popup
    }
}
