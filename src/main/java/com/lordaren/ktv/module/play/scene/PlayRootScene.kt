/*
 * Builds the play screen as a tree of scenes. On view setup it creates five child group scenes,
 * each inside its own container found in this scene's view. It records each child in a class-keyed
 * map and binds it as a sub-scene under its class name. It also exposes the lifecycle owner passed
 * in, hands out the shared base-info view model by class, and lets callers look up a child scene
 * by its class.
 */
package com.lordaren.ktv.module.play.scene

import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.module.play.viewmodel.PlayBaseInfoVM
import com.lordaren.ktv.scene.GroupScene
import java.util.HashMap

class PlayRootScene(
    private val baseInfoVM: PlayBaseInfoVM,
    private val lifecycleOwner: LifecycleOwner,
    containerView: ViewGroup,
): GroupScene(lifecycleOwner, containerView) {

    /**
     * Holds one child per scene class, filled only by initScenes. A second put under the same
     * class would replace the earlier entry.
     */
    private val mGroupScenes = HashMap<Class<*>, GroupScene>()

    override fun isRootScene() = true

    /**
     * Children read owner, so they observe against the lifecycle owner passed to this root.
     */
    override val owner get() = lifecycleOwner

    /**
     * Compares classes exactly. Only PlayBaseInfoVM itself returns the view model; any other
     * class, including an interface it implements, yields null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getViewModel(clazz: Class<T>): T? {
        if (clazz == PlayBaseInfoVM::class.java) {
            return baseInfoVM as T
        }
        return null
    }

    override fun initView() {
        initScenes()
    }

    /**
     * 初始化子Scenes
     */
    private fun initScenes() {
        // Children are created and bound in a fixed order: background, MV area, play area,
        // interactive, then popups. Each sub-scene is keyed by its fully qualified class name, and
        // the lambda returns the instance already built here.
        PlayBgScene(viewOf(R.id.play_background_container)).apply {
            mGroupScenes[PlayBgScene::class.java] = this
            this@PlayRootScene.bindSubScene(PlayBgScene::class.java.name) {
                this
            }
        }

        PlayMvAreaScene(baseInfoVM, viewOf(R.id.play_mv_area_container)).apply {
            mGroupScenes[PlayMvAreaScene::class.java] = this
            this@PlayRootScene.bindSubScene(PlayMvAreaScene::class.java.name) {
                this
            }
        }

        PlayAreaScene(baseInfoVM, viewOf(R.id.play_area_container)).apply {
            mGroupScenes[PlayAreaScene::class.java] = this
            this@PlayRootScene.bindSubScene(PlayAreaScene::class.java.name) {
                this
            }
        }

        PlayInteractiveScene(viewOf(R.id.play_interactive_container)).apply {
            mGroupScenes[PlayInteractiveScene::class.java] = this
            this@PlayRootScene.bindSubScene(PlayInteractiveScene::class.java.name) {
                this
            }
        }

        PlayPopupScene(baseInfoVM, viewOf(R.id.play_popup_container)).apply {
            mGroupScenes[PlayPopupScene::class.java] = this
            this@PlayRootScene.bindSubScene(PlayPopupScene::class.java.name) {
                this
            }
        }
    }

    /**
     * Throws a NullPointerException if the container is missing or the id is not found in it, so
     * every container id must exist in the layout.
     */
    private fun viewOf(@IdRes resId: Int): ViewGroup = mContainerView?.findViewById<ViewGroup>(resId)!!

    /**
     * Returns null for any class not registered in initScenes. The result is typed as GroupScene,
     * so callers must cast it to the concrete type.
     */
    fun <T: GroupScene> groupScene(clazz: Class<T>): GroupScene? {
        return mGroupScenes[clazz]
    }

    override fun initListener() {
    }
}
