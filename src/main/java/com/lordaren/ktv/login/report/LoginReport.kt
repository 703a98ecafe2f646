/*
 * Declares reporting hooks for login start, QR code stages and login results, where endType
 * defaults to zero.
 */
package com.lordaren.ktv.login.report

interface LoginReport {
    fun reportBeginLogin()
    fun reportBeginLoginAuto()
    fun reportGetQrCode(endType: Int = 0, errorMsg: String? = null)
    fun reportFinishQrCode(endType: Int = 0, errorMsg: String? = null, scanSource: Int = -1)
    fun reportLoginAutoResult(endType: Int = 0, errorMsg: String? = null)
    fun reportLoginResult(endType: Int = 0, errorMsg: String? = null)
}
