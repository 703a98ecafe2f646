package com.tencent.news.qnrouter.component

import androidx.annotation.IntRange
import com.tencent.news.qnrouter.component.starter.IVirtualPage

/**
 * 目标（组件/页面）
 */
class Component private constructor(
    name: String, page: IVirtualPage?, fallback: Boolean,
    @param:IntRange(from = 1, to = 3) val type: Int
) {
    val name: String

    val isFallback: Boolean

    val page: IVirtualPage?

    init {
        this.name = name
        this.page = page
        this.isFallback = fallback
    }

    override fun toString(): String {
        return "component:$name type:$type"
    }

    companion object {
        /**
         * 创建一个 Component
         *
         * @param candidate          Component 的名称
         * @param page               Component 的页面配置
         * @param fallback           是否为降级的 Component
         * @param type               Component 的类型
         * @return 创建好的 Component
         */
        @JvmStatic
        fun create(
            candidate: String, page: IVirtualPage?, fallback: Boolean,
            @IntRange(from = 1, to = 3) type: Int
        ): Component {
            // The constructor is private, so this is the only way to build a Component. The 1 to 3
            // range on type is only an annotation and is not checked at run time.
            return Component(candidate, page, fallback, type)
        }
    }
}
