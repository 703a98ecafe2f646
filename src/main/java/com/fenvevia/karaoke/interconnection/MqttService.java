/*
 * Runs an Android service that keeps an MQTT connection from the vehicle to a broker and turns
 * phone requests into karaoke player actions. Each start command calls initMqtt, which picks the
 * broker address, builds the client and options once, and calls connect. On success
 * connectCallback subscribes to the two phone topics; on failure it schedules another connect, and
 * connectionLost does the same. Each incoming message passes through mqttCallback to
 * processOperation, which either changes player state and stops, or fills in a response and
 * publishes the same bean back on the car topic through sendMessage and publishCarMessage. The
 * client, the topic names and the set of phone uids are static, so the static helpers such as
 * reportStatus and sendResponse send nothing until a service instance has connected.
 */
package com.fenvevia.karaoke.interconnection;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.fenvevia.karaoke.beans.EventString;
import com.fenvevia.karaoke.beans.MqttMessageBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.AccountManager;
import zenvivik.compat.ActivityLifecycleMonitor;
import zenvivik.compat.ApiMethods;
import zenvivik.compat.IdAuthenticationManager;
import zenvivik.compat.ConnectOptions;
import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.ExecutorHolder;
import zenvivik.compat.HashtableClientPersistence;
import zenvivik.compat.InterconnectionUtils;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.MvPlaybackController;
import zenvivik.compat.SongActions;
import zenvivik.compat.UiStyleHelper;

/**
 * Started with startService and never bound, since onBind throws for every caller.
 */
public class MqttService extends Service {
    /**
     * Shared by every static helper and assigned only in initMqtt. onDestroy disconnects it but
     * leaves the field set, so isClientConnected then reports false rather than finding null.
     */
    public static MqttAndroidClient client;
    /**
     * Both V topics are subscribed after each successful connect and carry phone presence and
     * requests into the vehicle.
     */
    public static String topicPhoneOnline;
    public static String topicPhoneOperate;
    //手机订阅车机发布的消息
    public static String topicCarOperate;
    /**
     * Millisecond stamp of the latest connect attempt; both retry paths measure their delay from
     * it.
     */
    public long lastConnectTime;
    /**
     * Uids of phones that have sent at least one message. A non-empty set is what lets
     * publishCarMessage and reportStatus send anything, and this class only ever adds to it.
     */
    public static Set<String> connectedUids = new HashSet<>();
    public ConnectOptions connectOptions;
    public String serverUri;
    public String password = "YOUR_MQTT_PASSWORD";
    /**
     * Attempts since the last successful connect or received message. connect increments it, and
     * once it reaches 30 the connect failure delay for gaps over 30 s is cut to 30 s.
     */
    public int reconnectCount = 0;


    public MqttService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
// TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        try {
            if (null != client && client.isConnected()) {
                // Disconnects only a live connection; a later instance of the service builds its
                // own client.
                client.disconnect();
            }
        } catch (MqttException e) {
            // A failed disconnect is only logged, so super.onDestroy still runs.
            logException("client disconnect", e);
        }
        super.onDestroy();
    }

    /**
     * Every start command reruns initMqtt, and the restart policy is left to the Service default.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //客户端连接服务器
        initMqtt();
        return super.onStartCommand(intent, flags, startId);
    }

    public final void initMqtt() {
        Logger3.info("MqttService", "initMqtt");

        selectServerUri();

        // The client is built once per service instance; later start commands to the same
        // instance only recompute serverUri, which is then left unused.
        if (connectOptions == null) {
            String clientId = InterconnectionUtils.vehicleClientId;
            String userName = InterconnectionUtils.vid;
            // Topic names are fixed from the vehicle id at the first init: the vehicle subscribes
            // to the two V topics and publishes its replies on the W topic.
            topicPhoneOnline = "V/13/NOTIFY/" + InterconnectionUtils.vid + "/clients";
            topicPhoneOperate = "V/13/NOTIFY/" + InterconnectionUtils.vid + "/options";
            topicCarOperate = "W/13/NOTIFY/" + InterconnectionUtils.vid + "/options";

//      初始化一个Android的客户端实现
            client = new MqttAndroidClient(getApplicationContext(), serverUri, clientId, new HashtableClientPersistence());
//      初始化客户端连接接口
            connectOptions = new ConnectOptions();
//     设置是否清空session,这里如果设置为false表示服务器会保留客户端的连接记录，
//     这里设置为true表示每次连接到服务器都以新的身份连接
            connectOptions.setCleanSession(false);
            // Keep-alive of 20 s and a connect timeout of 60 s. The 60 s bound matches the gap
            // limit that connectionLost checks before it caps its delay.
            connectOptions.setKeepAliveInterval(20);
            connectOptions.setConnectionTimeout(60);
//     设置用户名和密码
            connectOptions.setUserName(userName);
            String PASSWORD = password;
            connectOptions.setPassword(PASSWORD.toCharArray());
            // The callback is installed before the first connect so that no message or
            // connection-loss event is missed. A failure here is only logged and connect still
            // runs.
            try {
//设置回调用
                client.setCallback(mqttCallback);
            } catch (Exception e) {
                logException("setCallBack", e);
            }
            // First attempt. Later attempts come only from the scheduled retries below, not from
            // further initMqtt calls.
            connect();
        }
    }

    /**
     * The test environment overrides every UI style. Otherwise the UI style picks the production
     * host: styles two and zero share the default host set above, and any style not listed gets
     * the fourth host.
     */
    public final void selectServerUri() {
        //生产环境
        serverUri = "wss://broker.carmaker-one.example:8883/mqtt";

        if (IdAuthenticationManager.isTestEnv()) {
            serverUri = "wss://test-broker.carmaker-one.example:8883/mqtt";
        } else {
            if (UiStyleHelper.isUiStyleOne()) {
                serverUri = "wss://broker.carmaker-two.example:8883/mqtt";
            } else if (UiStyleHelper.isUiStyleThree()) {
                serverUri = "wss://broker.carmaker-three.example:8883/mqtt";
            } else if (UiStyleHelper.isUiStyleTwo() || UiStyleHelper.isUiStyleZero()) {
                serverUri = "wss://broker.carmaker-one.example:8883/mqtt";
            } else {
                serverUri = "wss://broker.carmaker-four.example:8883/mqtt";
            }

        }
        // A broker named by the mqtt.server.uri system property (such as a local one for runs and
        // tests) takes the place of the hosts above.
        serverUri = System.getProperty("mqtt.server.uri", serverUri);
    }

    /**
     * 连接结果回调
     */
    public IMqttActionListener connectCallback = new IMqttActionListener() {
        // The delay in seconds comes from the gap since connect stamped lastConnectTime. A failure
        // reported synchronously by connect, with no network or in the background, has a gap of 0
        // and retries after 1 s, so those states are polled once a second. An async failure after
        // 8 s retries after 9 s. A gap over 30 s is reused as the delay while reconnectCount is
        // under 30, so a 60 s timeout waits 60 s, and is set to 30 s after that.
        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            logError("connect", exception);
            long diff = (System.currentTimeMillis() - lastConnectTime) / 1000;
            if (diff <= 30) {
                diff = diff + 1;
            } else if (reconnectCount < 30) {
                //do nothing
            } else {
                diff = 30;
            }
            // Retries run on the shared scheduled executor rather than the main thread, and each
            // failure schedules one connect call.
            ExecutorHolder.getInstance().getScheduledExecutor().schedule(new Runnable() {
                @Override
                public void run() {
                    connect();
                }
            }, diff, TimeUnit.SECONDS);
        }

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            Logger3.info("MqttService", "connect onSuccess ");
            reconnectCount = 0;
            try {
                Logger3.debug("MqttService", "topicPhoneOnline: " + getTopicPhoneOnline());
                Logger3.debug("MqttService", "topicPhoneOperate: " + getTopicPhoneOperate());
                //订阅服务端topic
                client.subscribe(getTopicPhoneOnline(), 1, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Logger3.info("MqttService", "subscribe topicPhoneOnline onSuccess ");

                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        logError("subscribe topicPhoneOnline", exception);

                    }
                });

                client.subscribe(getTopicPhoneOperate(), 1, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Logger3.info("MqttService", "subscribe topicPhoneOnline onSuccess ");
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        logError("subscribe topicPhoneOperate", exception);
                    }
                });
            } catch (MqttException e) {
                // subscribe can throw synchronously. If the first call throws, the second
                // subscription is skipped.
                logError("subscribe", e);
            }

        }

    };

    public MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void messageArrived(String topicName, MqttMessage message) {
            Logger3.info("MqttService", "messageArrived:" + new String(message.getPayload()));
            reconnectCount = 0;
            try {
                if (TextUtils.isEmpty(new String(message.getPayload()))) {
                    return;
                }
                String packageName = new String(message.getPayload());
                Gson gson = new Gson();
                JsonElement messageElem = JsonParser.parseString(packageName);
                MqttMessageBean mqttMessageBean = gson.fromJson(messageElem, new TypeToken<MqttMessageBean>() {
                }.getType());
                Logger3.info("MqttService", "mqttMessageBean: " + mqttMessageBean);
                String uid = (mqttMessageBean.getUid());
                if (!getConnectedUids().contains(uid)) {
                    getConnectedUids().add(uid);
                    EventBus.getDefault().post(new EventString("QrCodeScannedEvent", uid));
                    CrossDeviceUtil.notifyMqttDeviceId(uid);
                }
                processOperation(mqttMessageBean);
            } catch (Exception e) {
                logError("messageArrived", e);
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            logError("connectionLost", cause);
            // Same delay rule as the connect failure path. A 12 s gap since the last attempt
            // retries after 13 s, and a 45 s gap retries after 45 s until 30 attempts have passed,
            // then after 30 s. A gap longer than the 60 s connection timeout retries after 30 s.
            long diff = (System.currentTimeMillis() - lastConnectTime) / 1000;
            if (diff <= 30) {
                diff = diff + 1;
            } else if (reconnectCount < 30 && diff <= 60) {
                //do nothing
            } else {
                diff = 30;
            }
            // The scheduled connect joins the same retry loop, because its own failures are
            // handled by connectCallback.onFailure.
            ExecutorHolder.getInstance().getScheduledExecutor().schedule(new Runnable() {
                @Override
                public void run() {
                    connect();
                }
            }, diff, TimeUnit.SECONDS);
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken deliveryToken) {
            Logger3.debug("MqttService", "deliveryComplete");
        }
    };


    /**
     * Parses the bean's message as a single KgSongInfo and passes it to SongActions.clickPlayView.
     * When called from processOperation this runs later on the main looper, outside that method's
     * try block.
     */
    public static void playSong(MqttMessageBean mqttMessageBean) {
        SongActions.clickPlayView(GsonUtils.fromJson(mqttMessageBean.getMessage(), KgSongInfo.class));
    }

    /**
     * Serves as the retry target of startMqttServiceSafely. The two methods call each other until
     * the app is in the foreground.
     */
    public static void restartMqttService(Context context) {
        MqttService.startMqttServiceSafely(context);
    }

    /**
     * Requires initMqtt to have created client and connectOptions first. The time stamp and count
     * come first so the failure callback sees the correct gap and count, even when connect calls
     * it synchronously. Only a foreground app attempts a real connect; in the background the
     * failure is reported with a ForegroundServiceStartNotAllowedException, which feeds the 1 s
     * retry poll.
     */
    public final void connect() {
        lastConnectTime = System.currentTimeMillis();
        reconnectCount++;
        try {
            Logger3.debug("MqttService", "client id = " + client.getClientId());
            Logger3.debug("MqttService", "username = " + connectOptions.getUserName());
            if (ActivityLifecycleMonitor.getInstance().isForeground()) {
                Logger3.debug("MqttService", "doClientConnection");
                // If the client is already connected nothing is sent; with no network the failure
                // callback is driven directly so the retry loop keeps polling.
                if (!client.isConnected() && NetworkUtils.isConnected()) {
                    client.connect(connectOptions, null, connectCallback);
                } else if (!client.isConnected()) {
                    connectCallback.onFailure(null, new Exception("network is not connected"));
                }
            } else {
                connectCallback.onFailure(null, new ForegroundServiceStartNotAllowedException("app is not foreground"));
            }

        } catch (MqttException e) {
            // A synchronous MqttException is only logged, and no retry is scheduled from this
            // path.
            logException("doClientConnection", e);
        }
    }

    /**
     * Serialises the whole bean and checks its byte length against 120 KB, which is 122,880 bytes.
     * A 130,000-byte message logs 126KB, because integer division drops the remainder, and is
     * serialised again with response set to message too big. The other fields are sent unchanged.
     */
    public static void sendMessage(MqttMessageBean mqttMessageBean) {
        Gson gson = new Gson();
        String message = gson.toJson(mqttMessageBean);
        if (message.getBytes().length > 1024 * 120) {
            Logger3.debug("MqttService", "message size is " + message.getBytes().length / 1024 + "KB, out of range!!!");
            mqttMessageBean.setResponse("message too big");
            message = gson.toJson(mqttMessageBean);
        }
        publishCarMessage(message);
    }

    /**
     * Drops the message without logging unless the client exists, is connected and at least one
     * phone uid is known. It publishes with QoS 1 and retained false, so a phone that subscribes
     * later does not get earlier messages.
     */
    public static void publishCarMessage(String msg) {
        if (client == null || !client.isConnected() || connectedUids.isEmpty()) {
            return;
        }
        try {
            Logger3.debug("MqttService", "topicCarOperate: " + topicCarOperate + ", msg: " + msg);
            client.publish(topicCarOperate, msg.getBytes(), 1, false);
        } catch (MqttException e) {
            logException("publish", e);
            e.printStackTrace();
        }
    }

    /**
     * In the background the service is not started. Instead restartMqttService is retried every
     * 500 ms with no limit until the app is in the foreground, and each scheduled task holds the
     * Context until then.
     */
    public static void startMqttServiceSafely(Context context) {
        if (ActivityLifecycleMonitor.getInstance().isForeground()) {
            Logger3.debug("MqttService", "startMqttService success");
            context.startService(new Intent(context, MqttService.class));
        } else {
            ExecutorHolder.getInstance().getScheduledExecutor().schedule(() -> {
                restartMqttService(context);
            }, 500, TimeUnit.MILLISECONDS);
        }

    }

    /**
     * Stopping the service runs onDestroy, which disconnects a live client.
     */
    public static void stopMqttService(Context context) {
        context.stopService(new Intent(context, MqttService.class));
    }

    public static String getTopicPhoneOnline() {
        return topicPhoneOnline;
    }

    public static String getTopicPhoneOperate() {
        return topicPhoneOperate;
    }

    /**
     * Forwards to logException, so both produce the same debug line.
     */
    public static void logError(String op, Throwable exception) {

        logException(op, exception);
    }

    /**
     * Builds a new reply with the vehicle id as uid and the current time as request timestamp.
     * This method returns early only for a missing or disconnected client; publishCarMessage still
     * drops the reply when no phone uid is known.
     */
    public static void sendResponse(Option option, String response) {
        if (client == null || !client.isConnected()) {
            return;
        }
        MqttMessageBean mqttMessageBean1 = new MqttMessageBean();
        mqttMessageBean1.setUid(InterconnectionUtils.vid);
        mqttMessageBean1.setSource("vehicle");
        mqttMessageBean1.setRequestTimestamp(System.currentTimeMillis());
        mqttMessageBean1.setOption(option);
        mqttMessageBean1.setResponse(response);
        sendMessage(mqttMessageBean1);
    }


    public static MqttAndroidClient getClient() {
        return client;
    }

    /**
     * Compares the option against each constant in turn. SET branches act on the player and return
     * without publishing. GET branches, the heartbeat and any option with no branch fall through
     * to sendMessage, which returns the same bean with response filled where a branch matched.
     * Branches that pass the bean to ApiMethods return straight away. A null option or a message
     * that fails to parse throws here, is logged, and no reply is sent.
     */
    public final void processOperation(MqttMessageBean mqttMessageBean) {
        try {
            // The source is overwritten before any branch, so every reply sent from here is marked
            // as coming from the vehicle.
            mqttMessageBean.setSource("vehicle");
            // GET branches only set the response and do not return, so the later checks still run
            // before the final sendMessage.
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_PLAY_STATUS)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getPlayStatus().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_PLAY_STATUS)) {
                // A null message, or any text other than true in any letter case, parses as false.
                // The result code arrives later in onPlayStatusChanged.
                MvPlaybackController.getInstance().playOrPause(Boolean.parseBoolean(mqttMessageBean.getMessage()), this::onPlayStatusChanged);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_PLAY_NEXT)) {
                MvPlaybackController.getInstance().playNext(this::onPlayNextChanged);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_PLAY_LIST)) {
                // The message must be a JSON array of KgSongInfo, which replaces the whole play
                // list.
                List<KgSongInfo> list = GsonUtils.fromJson(mqttMessageBean.getMessage(), new TypeToken<List<KgSongInfo>>() {
                }.getType());
                MvPlayConsole.getInstance().setPlayList(list);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_PLAY_LIST)) {
                mqttMessageBean.setResponse(GsonUtils.toJson(MvPlayConsole.getInstance().getPlayList().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_PLAY_SONG)) {
                mqttMessageBean.setResponse(GsonUtils.toJson(MvPlayConsole.getInstance().getSongInfo().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_PLAY_SONG)) {
                // At a score level of -1, finishAndPLaySong is posted first and the play is
                // delayed by 200 ms. At any other level the play is still posted to the main
                // looper, with no delay. The level is read once for the check and again for the
                // delay.
                if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
                    EventBus.getDefault().post("finishAndPLaySong");
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    MqttService.playSong(mqttMessageBean);
                }, MvPlayConsole.getInstance().getScoreLevel().getValue() == -1 ? 200 : 0);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_INSERT_PLAY_SONG)) {
                // Inserts the parsed song and plays it at once, unlike the ADD_SONG and TOP_PLAY
                // branches.
                MvPlayConsole.getInstance().addAndPlay(GsonUtils.fromJson(mqttMessageBean.getMessage(), KgSongInfo.class));
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_CLICK_ITEM_SONG)) {
                SongActions.clickCardView(GsonUtils.fromJson(mqttMessageBean.getMessage(), KgSongInfo.class));
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_REPLAY)) {
                MvPlayConsole.getInstance().setReplayRequested(true);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_SCORE_SWITCH)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getScoreSwitch().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_SCORE_SWITCH)) {
                MvPlayConsole.getInstance().setScoreSwitch(Boolean.parseBoolean(mqttMessageBean.getMessage()));
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_ORIGIN_SWITCH)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getOriginSwitch().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_ORIGIN_SWITCH)) {
                MvPlayConsole.getInstance().setOriginSwitch(Boolean.parseBoolean(mqttMessageBean.getMessage()));
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_CURRENT_LYRIC)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getLyricText().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_AUDIO_ACC_VOLUME)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getAccVolume().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_AUDIO_ACC_VOLUME)) {
                // Float.parseFloat throws on a null or non-numeric message, and the outer catch
                // logs it.
                MvPlayConsole.getInstance().setAccVolume(Float.parseFloat(mqttMessageBean.getMessage()));
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_TONE_PITCH_SHIFT)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getPitchShift().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_TONE_PITCH_SHIFT)) {
                // The message must be a decimal integer, or Integer.parseInt throws into the outer
                // catch; the quality and mode setters below follow the same rule.
                MvPlayConsole.getInstance().setPitchShift(Integer.parseInt(mqttMessageBean.getMessage()));
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_VIDEO_QUALITY)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getVideoQuality().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_VIDEO_QUALITY)) {
                MvPlayConsole.getInstance().setVideoQuality(Integer.parseInt(mqttMessageBean.getMessage()));
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_AUDIO_QUALITY)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getAudioQuality().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_AUDIO_QUALITY)) {
                MvPlayConsole.getInstance().setAudioQuality(Integer.parseInt(mqttMessageBean.getMessage()));
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_PLAY_MODE)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getMvMode().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_PLAY_MODE)) {
                MvPlayConsole.getInstance().setMvMode(Integer.parseInt(mqttMessageBean.getMessage()));
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_TOP_PLAY)) {
                // TOP_PLAY uses clickAddView, while ADD_SONG and CLICK_ITEM_SONG both use
                // clickCardView.
                SongActions.clickAddView(GsonUtils.fromJson(mqttMessageBean.getMessage(), KgSongInfo.class));
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_DELETE_SONG)) {
                // Removes the parsed song from the play list value current at this moment.
                SongActions.removeFromQueue(MvPlayConsole.getInstance().getPlayList().getValue(), GsonUtils.fromJson(mqttMessageBean.getMessage(), KgSongInfo.class));
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_ADD_SONG)) {
                SongActions.clickCardView(GsonUtils.fromJson(mqttMessageBean.getMessage(), KgSongInfo.class));
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_RANDOM_SONG_LIST)) {
                SongActions.shuffleQueue();
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SEARCH)) {
                // The bean is passed on as it is, and nothing is published from this method for
                // these ApiMethods options.
                ApiMethods.searchSongsByKey(mqttMessageBean);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_MULTIPLAYLIST)) {
                ApiMethods.fetchMultiPlaylist(mqttMessageBean);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_HOT_SINGER)) {
                ApiMethods.fetchRecommendSongs(mqttMessageBean);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_HOT_WORDS)) {
                ApiMethods.fetchHotWords(mqttMessageBean);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SEARCH_HINT)) {
                ApiMethods.fetchSearchHint(mqttMessageBean);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_USER_INFO)) {
                ApiMethods.fetchUserInfo(mqttMessageBean);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_VIP_INFO)) {
                ApiMethods.fetchVipInfo(mqttMessageBean);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_SINGER_LIST)) {
                ApiMethods.fetchSingerList(mqttMessageBean);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_SONGS_BY_SINGER)) {
                ApiMethods.fetchSongsBySinger(mqttMessageBean);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_FREE_COUNT)) {
                // false is passed as the second argument, and no reply is sent from here.
                ApiMethods.queryFreePlayCount(mqttMessageBean, false);
                return;
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_HEARTBEAT)) {
                // The heartbeat reply is response 200, echoed through the fall-through to
                // sendMessage.
                mqttMessageBean.setResponse("200");
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_GET_PLAYER_MODE)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getScoreLevel().getValue()));
            }
            // The reply reuses the incoming bean, so its uid, timestamp and message go back
            // unchanged next to the response.
            sendMessage(mqttMessageBean);
        } catch (Exception e) {
            logError("doMqttOperation", e);
        }
    }

    /**
     * Result code 2 from playNext opens the login screen with the application context; other codes
     * are ignored.
     */
    private void onPlayNextChanged(int code) {
        if (code == 2) {
            AccountManager.getInstance().openLoginActivity(getApplicationContext());
        }
    }

    /**
     * Same rule as onPlayNextChanged, applied to the result of playOrPause.
     */
    private void onPlayStatusChanged(int code) {
        if (code == 2) {
            AccountManager.getInstance().openLoginActivity(getApplicationContext());
        }
    }

    /**
     * Pushes current player state to phones without a request, under the SET option names. It
     * returns early with no client, no connection or no known phone. Each matching option fills
     * the response from MvPlayConsole; an option without a branch is still sent, with no response
     * set.
     */
    public static void reportStatus(Option option) {
        if (client == null || !client.isConnected() || connectedUids.isEmpty()) {
            return;
        }
        try {
            MqttMessageBean mqttMessageBean = new MqttMessageBean();
            mqttMessageBean.setSource("vehicle");
            mqttMessageBean.setUid(InterconnectionUtils.vid);
            mqttMessageBean.setOption(option);
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_PLAY_STATUS)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getPlayStatus().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_PLAY_LIST)) {
                mqttMessageBean.setResponse(GsonUtils.toJson(MvPlayConsole.getInstance().getPlayList().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_PLAY_SONG)) {
                String response;
                // When the full song info is not loaded yet but a playing song id exists, the
                // reply is a SongInfoObject that carries only that id as mid.
                if (MvPlayConsole.getInstance().getSongInfo().getValue() == null && !TextUtils.isEmpty(MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
                    SongInfoObject.Builder builder = new SongInfoObject.Builder();
                    builder.setMid(MvPlayConsole.getInstance().getPlayingSongId().getValue());
                    SongInfoObject songInfoObject = builder.build();
                    response = GsonUtils.toJson(songInfoObject);
                } else {
                    response = GsonUtils.toJson(MvPlayConsole.getInstance().getSongInfo().getValue());
                }
                mqttMessageBean.setResponse(response);
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_SCORE_SWITCH)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getScoreSwitch().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_ORIGIN_SWITCH)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getOriginSwitch().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_AUDIO_ACC_VOLUME)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getAccVolume().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_TONE_PITCH_SHIFT)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getPitchShift().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_VIDEO_QUALITY)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getVideoQuality().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_AUDIO_QUALITY)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getAudioQuality().getValue()));
            }
            // Lyric updates are reported under OPTION_SET_CURRENT_LYRIC, while phones request
            // lyrics under OPTION_GET_CURRENT_LYRIC.
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_CURRENT_LYRIC)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getLyricText().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_PLAY_MODE)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getMvMode().getValue()));
            }
            if (mqttMessageBean.getOption().equals(Option.OPTION_SET_PLAYER_MODE)) {
                mqttMessageBean.setResponse(String.valueOf(MvPlayConsole.getInstance().getScoreLevel().getValue()));
            }
            sendMessage(mqttMessageBean);
        } catch (Exception e) {
            // Only the exception message is logged, at debug level, and nothing is retried.
            Logger3.debug("MqttService", e.getMessage());
        }
    }

    /**
     * Always writes one debug line: the op with the message, the op followed by exception when the
     * message is null, or a note that the Throwable itself was null.
     */
    public static void logException(String op, Throwable e) {
        String outStr = "";
        if (e != null) {
            String message = e.getMessage();
            if (message != null) {
                outStr = op + " exception: " + message;
            } else {
                outStr = op + " exception.";
            }
        } else {
            outStr = op + " exception. Throwable object is null";
        }

        Logger3.debug("MqttService", outStr);
    }

    /**
     * Returns the live static set as a raw type, so callers that change it change the publishing
     * gate too.
     */
    public static Set getConnectedUids() {
        return connectedUids;
    }

    /**
     * Returns false both before the first initMqtt and after onDestroy has disconnected the
     * client.
     */
    public static boolean isClientConnected() {
        return client != null && client.isConnected();
    }
}
