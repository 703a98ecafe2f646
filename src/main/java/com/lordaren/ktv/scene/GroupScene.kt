/*
 * A scene that hosts child scenes through its own SceneManger, which attaches to a LifecycleOwner
 * at construction or, if none was given, when this scene gets a parent, using the parent's owner.
 * bindSubScene builds a child from a factory, parents it here, finds the nearest
 * GlobalSceneListener up the parent chain, lets that listener drop or swap the child, then adds
 * and force-shows it. unbindSubScene removes the child, notifies the same listener and clears it,
 * so the next bind looks it up again.
 */
package com.lordaren.ktv.scene

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

abstract class GroupScene : Scene {

    /**--------------------SceneListener----------------------*/
    var globalSceneListener: GlobalSceneListener? = null

    var rootGlobalSceneListener: GlobalSceneListener? = null

    override val TAG = "GroupScene-${javaClass.simpleName}"

    override fun tag(): String {
        return TAG
    }

    private val sceneManager: SceneManger = SceneManger(this)

    constructor(containerView: ViewGroup) : this(null, containerView)

    constructor(lifecycleOwner: LifecycleOwner?, containerView: ViewGroup) : super(containerView) {
        if (lifecycleOwner != null) {
            sceneManager.attach(lifecycleOwner, containerView)
        }
    }


    open fun isRootScene(): Boolean = false


    override fun onStart() {
    }

    fun onPostStart() {}

    override fun onStop() {
    }

    fun onPostStop() {}

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * 子页面dismiss之后
     */
    fun onPostDismiss() {}

    override fun setParentScene(parentScene: GroupScene) {
        super.setParentScene(parentScene)
        if (!sceneManager.isAttached()) {
            sceneManager.attach(parentScene.owner, mContainerView)
        }
    }


    fun <T : Scene> bindSubScene(key: String, moduleFactory: (() -> T)?) {
        if (moduleFactory == null) {
            return
        }
        // A key that is already shown makes the call a no-op, so repeated binds with the same key
        // do not stack duplicates.
        if (sceneManager.isShown(key)) {
            return
        }
        var scene: Scene = moduleFactory.invoke()

        scene.setParentScene(this)

        // 先取出 rootSceneListener
        ensureRootSceneListener()


        rootGlobalSceneListener?.let {
            // 判断是否bind, 监听器可替换子场景
            val result = rootGlobalSceneListener?.onBindSubScene(this, scene)
            // A null answer cancels the bind; the factory-built scene already has this parent and
            // is simply not added. A replacement must have no parent yet, because setParentScene
            // throws on a second parent.
            if (result == null) {
                return
            }
            if (scene != result) {
                log("replace ${scene.getSceneId()} -> ${result.getSceneId()}")
                result.setParentScene(this)
                scene = result
            }

        }

        sceneManager.add(scene)

        sceneManager.forceShow(scene.getSceneId())
    }

    inline fun <reified T : Scene> bindSubScene(noinline moduleFactory: () -> T) {
        bindSubScene(T::class.java.name, moduleFactory)
    }

    fun unbindSubScene(scene: Scene?) {
        if (scene == null) {
            return
        }
        sceneManager.remove(scene)
        rootGlobalSceneListener?.onUnbindSubScene(this, scene)
        rootGlobalSceneListener = null
    }

    /**
     * 自身未设置 globalSceneListener 时，沿父场景向上查找根监听器
     */
    fun ensureRootSceneListener(): GlobalSceneListener? {
        // The scene's own listener wins; otherwise the lookup recurses upward. Example: A has
        // listener L, B is A's child and C is B's child; C asks B, B asks A, A returns L, and both
        // B and C cache L. A parentless scene with no listener gets null.
        if (globalSceneListener == null && getParentScene() != null) {
            val tempRootGlobalSceneListener = getParentScene()?.ensureRootSceneListener()
            if (tempRootGlobalSceneListener != null) {
                rootGlobalSceneListener = tempRootGlobalSceneListener
            }
            return tempRootGlobalSceneListener
        }
        rootGlobalSceneListener = globalSceneListener
        return rootGlobalSceneListener
    }
}
