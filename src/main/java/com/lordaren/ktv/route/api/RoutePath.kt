/*
 * Central table of route paths, argument key names and a few fixed argument values for the ktv
 * routing API, plus two mutable hooks: the container activity class and the route interceptor.
 * Because they live in a top-level object, both hooks are shared by everything in the process.
 */
package com.lordaren.ktv.route.api

import androidx.annotation.RestrictTo

object RoutePath {
    /**
     * 供子模块设置容器activity使用
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    var routeContainerActivity: Class<*>? = null

    /**
     * All route paths share the /ktv/ prefix, and each constant is a distinct route string.
     */
    const val PATH_ALL_SINGER = "/ktv/all_singer"
    const val PATH_SINGER_SONG = "/ktv/singer_song"
    const val PATH_WEB = "/ktv/web"
    const val PATH_LOGIN = "/ktv/login"
    const val PATH_VIP = "/ktv/vip"
    const val PATH_PIC = "/ktv/pic"
    const val PATH_SONG_LIST = "/ktv/songlist"
    const val PATH_SEARCH = "/ktv/search"
    const val PATH_SINGER_LIST = "/ktv/singer_list"
    const val PATH_THEME_LIST = "/ktv/theme_list"
    const val PATH_KTV_PLAY = "/ktv/play"

    const val PATH_HISTORY = "/ktv/history"             // 历史记录
    const val PATH_FAVORITE = "/ktv/favorite"           // 收藏
    const val PATH_WAIT_SONG_LIST = "/ktv/wait_song_list"           // 点歌列表, 待唱列表
    const val PATH_SETTING = "/ktv/setting"             // 设置页面
    const val PATH_FUNDAMENTAL_SETTING = "/ktv/fundamental_setting"             // 基础设置页面
    const val PATH_API_TEST = "/ktv/api_test"           // api测试页面

    const val PATH_KGTAB = "/ktv/kgtab"             // 懂歌 tab


    // about id 所有 id 全统一
    const val KEY_SONG_ID = "song_id" // 歌曲id
    const val KEY_MID = "mid" // 歌手ID（软件）
    const val KEY_ID = "id" // 歌手ID（软件），主要主题用
    const val KEY_SUB_ID = "sub_id" // 设备端歌手ID（硬件），主要歌手用

    const val KEY_SONG_NAME = "song_name"   // 歌曲名称
    const val KEY_SONG_IMAGE = "song_image"     // 歌曲封面图片地址
    const val KEY_SINGER_NAME = "singer_name"   // 歌手名称
    const val KEY_SING_NOW = "sing_now"   // 是否现在播放这首歌

    const val KEY_NAME = "name" // 主题、主题的名称
    const val KEY_URL = "url" // Web URL

    const val KEY_SONG_TYPE = "song_type"   // 歌曲类型
    const val KEY_TYPE = "type"   // 歌手列表使用
    const val KEY_WAIT_ID = "wait_id" // 等待点歌后返回的id

    const val KEY_LOGIN_QR_CODE = "qr_code" // 登录二维码
    const val KEY_NEED_VIP = "need_vip" // 是否需要 VIP
    const val KEY_SEARCH_TYPE = "search_type" // 搜索来源
    /**
     * Value paired with KEY_SEARCH_TYPE; it is the same string as VALUE_FINISH, so the two are
     * told apart only by the key they sit under.
     */
    const val VALUE_SEARCH_KG = "1" // 搜索来源(懂歌)
    const val KEY_PLAY_FROM = "play_from" // 播放来源
    const val KEY_PLAY_LOADER = "play_loader" // 播放加载方式
    /**
     * Value paired with KEY_PLAY_LOADER.
     */
    const val VALUE_PLAY_LOADER_STREAM = "stream" // 流
    const val KEY_FINISH_WHEN_VIP = "finish_when_vip" //发现VIP时，自动关闭页面
    const val KEY_DISABLE_PLAY_NEXT = "disable_play_next" //进入播放页时，禁用播放下一首

    const val FRAGMENT_TAG = "fragment_tag" // fragment 标签

    // ktv singer列表进入的页面设置的键值对
    const val VALUE_SINGER_DETAIL = "singer_detail" // 展示歌手类型的主题
    const val VALUE_THEME_DETAIL = "theme_detail" // 展示主题的歌单
    const val VALUE_RANK_DETAIL = "rank_detail" // 展示排行榜的详情
    const val VALUE_FINISH = "1" // 执行了操作后, finish 当前页面

    /**
     * 执行路由行为/API时候的拦截器, 用户自己写业务处理
     */
    var routeInterceptor: SdkRouteInterceptor? = null
}
