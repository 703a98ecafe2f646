/*
 * Runs the QR-code login step when no refresh token is available. It asks the server for a QR
 * code, announces it as a login event, then polls the code's state once a second on the given
 * looper's Handler until the scan is confirmed or finished, and then lets the chain continue. The
 * login params read in onIntercept and the latest QrCodeResponse are shared between the network
 * callbacks, the poll runnable and onCancel, which removes the runnable and clears the response so
 * no further poll is sent.
 */
package com.lordaren.ktv.login.token.interceptor

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.lordaren.ktv.ResponseException
import com.lordaren.ktv.common.chain.InterceptorChain
import com.lordaren.ktv.common.util.AppFlags
import com.lordaren.ktv.common.util.CommonUtil
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.login.api.KtvLoginService
import com.lordaren.ktv.login.api.LoginEvent
import com.lordaren.ktv.login.api.LoginException
import com.lordaren.ktv.login.api.LoginToken
import com.lordaren.ktv.login.api.QrState
import com.lordaren.ktv.login.api.create
import com.lordaren.ktv.login.report.LoginTechReport
import com.lordaren.ktv.network.TokenEngineImpl
import com.lordaren.ktv.network.api.bean.QrCodeResponse
import com.lordaren.ktv.network.api.bean.QrStateResponse
import com.lordaren.ktv.network.api.constant.TokenConst
import com.lordaren.ktv.network.core.KtvLoginParams
import com.lordaren.ktv.network.core.SDKToken
import com.lordaren.ktv.network.core.TmeCall
import com.lordaren.ktv.network.core.TmeCallback

internal class CheckRefreshTokenInterceptor(
    looper: Looper,
    val isRefreshQrCode: Boolean,
) : BaseTokenInterceptor(), Handler.Callback {

    private val TAG = "KtvLoginService"

    /**
     * Used only to post pollQrStateRunnable; its callback is this class, whose handleMessage
     * handles no message.
     */
    val handler = Handler(looper, this)
    private val delay = 1000L

    /**
     * Set on a successful QR request and read by each poll; null means there is nothing to poll.
     */
    private var qrCodeResponse: QrCodeResponse? = null

    private var loginParams: KtvLoginParams? = null

    /**
     * Creates the params lazily so the QR events always carry a non-null KtvLoginParams.
     */
    private fun getNotNullLoginParams(): KtvLoginParams {
        if (loginParams == null) loginParams = KtvLoginParams()
        return loginParams!!
    }

    /**
     * Three cases skip QR login and call chain.start() at once: a stored SDK refresh token, a
     * LoginToken extra that has a refresh token, or login type 3.
     */
    override fun onIntercept(chain: InterceptorChain) {
        //有refresh token立刻发起SDKToken
        val refreshToken = SDKToken.refreshToken.get()
        if (refreshToken.isNotEmpty()) {
            chain.start()
            return
        }
        //当前有登录数据，缓存走Check
        val lastTokenData = (chain.getExtra("key_login_token") as? LoginToken)
        if (lastTokenData != null && lastTokenData.refreshToken.isNotEmpty()) {
            chain.start()
            return
        }
        loginParams = (chain.getExtra("key_login_params") as? KtvLoginParams)
        if (loginParams?.loginType == 3) {
            chain.start()
            return
        }
        // QR login runs when it is forced or when hidden-account login is off; otherwise an active
        // login continues the chain and a passive one fails with SDK error 106.
        if (AppFlags.IS_FORCE_QRCODE_LOGIN || !AppFlags.IS_HIDDEN_ACCOUNT_LOGIN) {
            getQrCode(loginParams, true)
            LoginTechReport.reportBeginLogin()
        } else {
            if (loginParams?.activelyLogin == true) {
                //sdk token失效后，若还有上层登录态，if active login, onIntercept() then start(), else return
                chain.start()
            } else {
                val loginError = LoginException.SDKException(
                    106,
                    Exception("refresh token null")
                )
                notifyError(loginError)
            }
        }

    }

    private fun getQrCode(loginParams: KtvLoginParams?, canRetry: Boolean) {
        // The nonce is server time in seconds, e.g. 5,250 ms gives 5, and the signature is built
        // from it with either the WeSing signer or the default signer.
        val nonceTime = CommonUtil.serverTimeMs() / 1000
        val signature =
            if (KtvSdkManager.get().isWeSingMode) TokenConst.weSingSign(nonceTime) else TokenConst.sign(
                nonceTime
            )
        api.getQrCode(
            KtvSdkManager.get().appId,
            null,
            null,
            nonceTime,
            signature,
            this.loginParams?.scanType
        )
            .enqueue(object : TmeCallback<QrCodeResponse>() {
                override fun onFail(call: TmeCall<*>, throwable: Throwable?) {
                    super.onFail(call, throwable)
                    //签名校验失败时重试一次
                    if (call.code == 3003 && canRetry) {
                        KLog.warn(
                            TAG,
                            "signCheckFailed, getServerTimeDiffMs: ${CommonUtil.serverTimeMs()}, retry"
                        )
                        this@CheckRefreshTokenInterceptor.getQrCode(loginParams, false)
                    } else {
                        notifyError(LoginException.HttpException(call.code, throwable))
                        LoginTechReport.reportGetQrCode(call.code, call.msg)
                    }

                }

                override fun onSuccess(call: TmeCall<*>, r: QrCodeResponse) {
                    super.onSuccess(call, r)
                    // Returning here also skips storing the response and scheduling the first
                    // poll, so no polling starts.
                    if (KtvLoginService.isLogin()) {
                        KLog.debug(TAG, "already login, not dispatch QrCodeReady")
                        return
                    }
                    // isRefreshQrCode only picks the event type; both events carry the QR code and
                    // its expires_in.
                    KtvLoginService.get()
                        .dispatchLoginEvent(
                            if (!isRefreshQrCode) LoginEvent.QrCodeReady(
                                getNotNullLoginParams(),
                                r.getQrcode(),
                                r.expires_in
                            ) else LoginEvent.QrCodeRefreshed(
                                getNotNullLoginParams(),
                                r.getQrcode(),
                                r.expires_in
                            )
                        )

                    qrCodeResponse = r
                    // The first poll runs one second after the code is announced.
                    handler.postDelayed(pollQrStateRunnable, delay)
                    LoginTechReport.reportGetQrCode(0, null)
                }
            })
    }

    /**
     * Reads qrCodeResponse at run time, so after onCancel clears it a run that is still queued
     * does nothing.
     */
    private val pollQrStateRunnable = Runnable {
        qrCodeResponse?.let {
            pollQrState(it)
        }
    }

    private fun pollQrState(codeResponse: QrCodeResponse) {
        val nonceTime = CommonUtil.serverTimeMs() / 1000
        val signature =
            if (KtvSdkManager.get().isWeSingMode) TokenConst.weSingSign(nonceTime) else TokenConst.sign(
                nonceTime
            )
        api.getQrState(
            codeResponse.qr_code,
            codeResponse.qr_sig,
            KtvSdkManager.get().appId,
            nonceTime,
            signature
        )
            .enqueue(object : TmeCallback<QrStateResponse>() {
                override fun onFail(call: TmeCall<*>, throwable: Throwable?) {
                    super.onFail(call, throwable)
                    notifyError(LoginException.HttpException(call.code, throwable))
                    LoginTechReport.reportFinishQrCode(call.code, call.msg)
                }

                override fun onSuccess(call: TmeCall<*>, r: QrStateResponse) {
                    super.onSuccess(call, r)
                    val qrState = create(r.stat)
                    // Only a nonzero error_code together with an ILLEGAL state ends the login as
                    // an error; any other result is first dispatched as a QrCodeStateChange.
                    if (r.error_code != 0 && qrState == QrState.ILLEGAL) {
                        notifyError(LoginException.HttpException(r.error_code, ResponseException(r.error_code, -1, r.error_msg)))
                        LoginTechReport.reportFinishQrCode(r.error_code, r.error_msg,r.scan_source)
                        return
                    }
                    KtvLoginService.get().dispatchLoginEvent(
                        LoginEvent.QrCodeStateChange(
                            qrState
                        )
                    )
                    when (qrState) {
                        QrState.CONFIRM, QrState.FINISH -> {
                            // The scan result is stored under transfer_key and finishPoll is
                            // called before chain.start(), so the result is in the chain when it
                            // continues.
                            val chain = currentChain
                            chain.putExtra(transfer_key, Transfer(r.data))
                            TokenEngineImpl.get().finishPoll()
                            chain.start()
                            LoginTechReport.reportFinishQrCode(0,null,r.scan_source)
                        }
                        QrState.PREPARE, QrState.PENDING -> {
                            // PREPARE and PENDING poll again one second later unless a login has
                            // already completed; every other state stops polling without an error.
                            if (KtvLoginService.isLogin()) return
                            handler.postDelayed(pollQrStateRunnable, delay)
                        }
                        else -> {

                        }
                    }
                }

            })
    }

    /**
     * Returning false leaves any message to Handler's own handleMessage; this class only posts
     * runnables.
     */
    override fun handleMessage(msg: Message) = false

    override fun onCancel() {
        // Removes the pending poll and clears the response before the base class reports the
        // cancel as error 102.
        handler.removeCallbacks(pollQrStateRunnable)
        qrCodeResponse = null
        super.onCancel()
    }


}
