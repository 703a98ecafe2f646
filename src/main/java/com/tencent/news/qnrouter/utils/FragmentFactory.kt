package com.tencent.news.qnrouter.utils

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Builds a route's fragment from its class name, or finds one already shown under a tag.
 */
object FragmentFactory {
    /**
     * Throws Fragment.InstantiationException when the class is missing or cannot be built.
     */
    @JvmStatic
    fun create(context: Context, className: String, args: Bundle?): Fragment? {
        val fragment = androidx.fragment.app.FragmentFactory().instantiate(context.classLoader, className)
        if (args != null) {
            args.classLoader = fragment.javaClass.classLoader
            fragment.arguments = args
        }
        return fragment
    }

    @JvmStatic
    fun find(manager: FragmentManager?, tag: String?): Fragment? {
        return manager?.findFragmentByTag(tag)
    }
}
