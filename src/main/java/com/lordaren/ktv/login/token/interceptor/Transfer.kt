package com.lordaren.ktv.login.token.interceptor

/**
 * @desc 数据传递载体
 */
data class Transfer(var data: String)
