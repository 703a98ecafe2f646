/*
 * Hook that can veto or replace child scenes on bind and observe unbinds.
 */
package com.lordaren.ktv.scene

interface GlobalSceneListener {

    fun onBindSubScene(container: GroupScene, subScene: Scene): Scene?

    fun onUnbindSubScene(group: GroupScene, subScene: Scene)
}
