/*
 * Wraps a live-room SDK so that one instance logs into a room, publishes one local stream and
 * plays remote streams into caller-supplied views. Rendered remote frames and recorded audio are
 * forwarded into the mixing base class. Calls made before login succeeds are queued in
 * pendingActions, and a login is started on asyncThread; when LoginCompletionCallback sees
 * success, it replays the queue in order. streamMap holds the view, size and playing flag for each
 * stream ID and is shared by the public methods, the SDK callbacks and the replayed actions.
 * operationSemaphore keeps the queueing entry points and the login callback from interleaving.
 * initSDK must succeed first, because loginRoom, startPublish, stopPublish and logoutRoom do
 * nothing until customSoLoaded is set.
 */
package com.v6.core.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.bean.V6ExternalVideoFrame;
import com.v6.core.sdk.constants.V6FrameType;
import com.v6.core.sdk.listener.V6MVideoSoundLevelCallback;
import com.v6.core.sdk.listener.V6ManyVideoCallback;
import com.zego.zegoavkit2.ZegoExternalVideoCapture;
import com.zego.zegoavkit2.entities.VideoFrame;
import com.zego.zegoavkit2.enums.VideoPixelFormat;
import com.zego.zegoavkit2.mixstream.ZegoStreamMixer;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoavkit2.videorender.IZegoVideoRenderCallback;
import com.zego.zegoavkit2.videorender.VideoRenderType;
import com.zego.zegoavkit2.videorender.ZegoExternalVideoRender;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoPlayStats;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Semaphore;

/**
 * Serves as the mixer implementation (AbstractMixStreamer) and also receives sound-level updates
 * and mix-manager log lines itself, so both reach the same printLog path.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ZegoManyManager extends AbstractMixStreamer implements IZegoSoundLevelCallback,
		MixStreamManager.LogCallback {
	
	public static final byte[] signKey = new byte[32];
	/**
	 * Appended to the soPath given to initSDK; the SDK context offers the joined path only when
	 * that file exists.
	 */
	public static final String SO_NAME = "libzegoliveroom.so";
	/**
	 * Passed together with signKey to liveRoom.initSDK in initZegoLiveRoom.
	 */
	public static final long APP_ID = 0L;
	public static final String LOG_TAG = "ZEGO";

	public Application application;
	/**
	 * Set only inside the asynchronous onInitSDK callback, not when initSDK returns, and cleared
	 * in unInitSDK; enableMic, setSoundLevelEnable and a second initSDK call all check it.
	 */
	public volatile boolean sdkInitialized;
	public V6MVideoSoundLevelCallback soundLevelCallback;
	public ZegoSoundLevelMonitor soundLevelMonitor;
	
	/**
	 * When null, printLog falls back to the Android log and every event forwarded to the app is
	 * dropped.
	 */
	public V6ManyVideoCallback callback = null;
	/**
	 * Registered as the external capture factory in initSDK; pushExternalVideoFrame feeds it the
	 * frames to publish.
	 */
	public final ExternalFrameQueue externalFrameQueue = new ExternalFrameQueue();
	public String prefix = "";

	/**
	 * loggingIn is true from an accepted loginRoom API call until onLoginCompletion, and loggedIn
	 * is true only after an error code of 0; both are volatile because the SDK callback thread and
	 * asyncThread read them.
	 */
	public volatile boolean loggingIn = false;
	public volatile boolean loggedIn = false;
	public String roomId;
	public String uid;
	/**
	 * Replaced by each startPublish call; replayed publish actions and stopPublish read whatever
	 * value it holds at that time, not the value from when they were queued.
	 */
	public VideoConfig publishConfig = new VideoConfig();
	/**
	 * Keyed by stream ID; a play entry carries the view in payload, and its hidden flag becomes
	 * true once playing has been started, which setPlayVolume reads as "is playing"; the publish
	 * entry carries the encode size.
	 */
	public final HashMap<String, ImageParam> streamMap = new HashMap<>();
	/**
	 * add appends at the tail and pop takes from the head, so actions replay in the order they
	 * were queued; the deque itself is not synchronized, and each add and the drain happen while
	 * operationSemaphore is held.
	 */
	public final Deque<PendingAction> pendingActions = new ArrayDeque<>();
	public final StreamReporter eventReporter = StreamReporter.getInstance();

	public String encodeType = "h264";
	public final Object waitLock = new Object();
	/**
	 * A single permit shared by the synchronized entry points and the login callback, which runs
	 * on an SDK thread outside the instance lock; it is not reentrant, so a holder that acquires
	 * it again blocks.
	 */
	public final Semaphore operationSemaphore = new Semaphore(1);
	/**
	 * Set once setSDKContext returns a non-negative code; until then login, logout, publish and
	 * stop-publish return early, and unInitSDK skips SDK teardown.
	 */
	public volatile boolean customSoLoaded = false;

	/**
	 * Captured once at construction and printed in logs so that the lines of different instances
	 * can be told apart.
	 */
	public final String instanceName = toString();
	public final ZegoLiveRoom liveRoom = new ZegoLiveRoom();
	public final ZegoStreamMixer streamMixer = new ZegoStreamMixer();
		
	/**
	 * Runs logins, retries, replayed actions and callbacks to the app off the caller's thread;
	 * mixAsyncThread only carries mix-listener changes here.
	 */
	public final HandlerThreadWorker asyncThread = new HandlerThreadWorker("ZegoManyManagerAsynsThread");
	public final HandlerThreadWorker mixAsyncThread = new HandlerThreadWorker("ZegoMix_AsynsThread");

	/**
	 * Parses a JSON play config, registers the view, and either plays now or queues the play and
	 * starts a login. It returns true when the play was started or queued. It returns false for an
	 * incomplete config, in which case onStreamPlayed(uid, -101) is reported asynchronously, and
	 * also for any exception.
	 */
	public synchronized boolean startPlay(String config, Object view) {
    	try {
    		printLog(String.format("startPlay threadName:%s, addr:%s, config:%s",
    				Thread.currentThread().getName(), instanceName, config));
    		operationSemaphore.acquire();

    		final VideoConfig videoConfig = VideoConfig.fromJson(config);
    		if(!videoConfig.isComplete()) {
    			printLog("startPlay play config valid");
    			asyncThread.post(new Runnable() {
					@Override
					public void run() {
						printLog("onStreamPlayed -101 callback [start]");
						// Falls back to "0" when the config has no target user, so the error
						// callback always receives a non-empty uid.
						String uid = !TextUtils.isEmpty(videoConfig.targetUID) ? videoConfig.targetUID : "0";
						if (callback != null) {
							callback.onStreamPlayed(uid, -101);
						}
						printLog("onStreamPlayed -101 callback [end]");
					}
				});
    			return false;
    		}
    		
    		final ImageParam imageParam = new ImageParam();
    		imageParam.payload = view;
    		imageParam.key = videoConfig.streamID;
    		// Registered before the login check so the replayed TYPE_PLAY action can find the
    		// view; a second call with the same stream ID replaces the earlier view.
    		streamMap.put(imageParam.key, imageParam);

    		printLog("startPlay:" + videoConfig.streamID);
    		// Every call made while not logged in posts a login, and loginRoom then drops the
    		// extra ones while loggingIn is set.
    		if (!loggedIn) {
    			printLog("startPlay not login " + videoConfig.streamID);
    			pendingActions.add(new PendingAction(PendingAction.TYPE_PLAY, videoConfig.streamID));
    			asyncThread.post(new Runnable() {
					@Override
					public void run() {
						printLog("asyns login room by play [start].");
						loginRoom(videoConfig, false);
						printLog("asyns login room by play [end].");
					}
				});
    		} else {
    			printLog("startPlay start:" + videoConfig.streamID);
    			startPlayInternal(videoConfig.streamID, view);
    			imageParam.hidden = true;
    		}
    		printLog("startPlay end");
			return true;
    	} catch (Exception e) {
    		return false;
    	} finally {
			operationSemaphore.release();
		}
	}

	public String getRoomId() {
		return roomId;
	}

	/**
	 * Starts the stream in the view and turns on external rendering for that stream ID, so its
	 * frames reach onVideoRenderCallback and then the mixer; an empty ID is ignored, and each
	 * start is reported to eventReporter with the stream's JSON.
	 */
	public final void startPlayInternal(String streamID, Object view) {
		printLog("startPlayInternal + " + streamID);
		if (TextUtils.isEmpty(streamID)) {
			return;
		}
		liveRoom.startPlayingStream(streamID, view);
		ZegoExternalVideoRender.enableVideoRender(true, streamID);
		liveRoom.setViewMode(1, streamID);
		eventReporter.report(2005, roomId, eventReporter.buildStreamJson(streamID));
	}

	/**
	 * Runs on asyncThread after a non-zero play state, waits one second, and restarts the stream
	 * only if it is still in streamMap. stopPlay removes the entry, so a stopped stream is not
	 * retried. A restart that fails again produces another non-zero state, so retries continue
	 * once a second while the failures last.
	 */
	public final synchronized void tryPlayStream(String streamID) {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {}

		printLog("tryPlayStream step1 " + streamID);

		LeveledLog.logInfoFormatted(LOG_TAG, "try play stream: %s", streamID);
		if (!streamMap.containsKey(streamID)) {
			printLog("tryPlayStream stpe4 " + streamID);
			return;
		}
		
		ImageParam imageParam = streamMap.get(streamID);
		if (imageParam != null) {
			printLog("tryPlayStream stpe2 " + streamID);
			startPlayInternal(streamID, imageParam.payload);
		} else {
			printLog("tryPlayStream step3 " + streamID);
		}
	}
	
    /**
     * Does the same as startPlay but builds the config from arguments instead of JSON. targetUID
     * drops the first character of channelName, so "v42" becomes "42". An interrupted acquire is
     * printed and returns false.
     */
    public synchronized boolean startPlayStream(String channelID, String srcUID, String channelName, Object view) {
    	try {
    		operationSemaphore.acquire();

			LeveledLog.logInfoFormatted(LOG_TAG, "start play: %s, %s, %s", channelID, srcUID, channelName);
    		final VideoConfig videoConfig = new VideoConfig();
    		videoConfig.channelID = channelID;
    		videoConfig.uid = srcUID;
    		videoConfig.streamID = channelName;
    		videoConfig.targetUID = channelName.substring(1);
			ImageParam imageParam = new ImageParam();
    		imageParam.payload = view;
    		imageParam.key = videoConfig.streamID;
    		streamMap.put(imageParam.key, imageParam);

    		if (!loggedIn) {
				pendingActions.add(new PendingAction(PendingAction.TYPE_PLAY, videoConfig.streamID));
				asyncThread.post(new Runnable() {
					@Override
					public void run() {
						loginRoom(videoConfig,false);
					}
				});

    		} else {
				startPlayInternal(videoConfig.streamID, view);
				imageParam.hidden = true;
    		}
			return true;
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			operationSemaphore.release();
		}
    	return false;
    }

	/**
	 * Registers this instance as the monitor's callback, so levels arrive in
	 * onCaptureSoundLevelUpdate and onSoundLevelUpdate and are passed on to the given callback.
	 */
	public void startSoundLevel(V6MVideoSoundLevelCallback callback) {
		soundLevelMonitor = ZegoSoundLevelMonitor.getInstance();
		soundLevelCallback = callback;
		soundLevelMonitor.setCallback(this);
		soundLevelMonitor.start();
	}

	/**
	 * Runs the action on asyncThread after 1000 ms; the relogin after a failed login and the
	 * setPlayVolume retries both use it.
	 */
	public final void addDelayedAction(final Runnable action) {
		printLog("delayAddAction");
		asyncThread.postDelayed(new Runnable() {
			@Override
			public void run() {
				action.run();
			}
		}, 1000);
	}
	
	/**
	 * Static, so every instance shares it and the most recent initSDK call decides what getContext
	 * returns; the weak reference lets getContext return null once the Application is gone.
	 */
	public static WeakReference<Application> appContextRef;
	/**
	 * Installs an SDK context, registers external capture, requests hardware codecs, attaches the
	 * callbacks and then initializes the live room. Any Throwable from native loading is logged
	 * and gives false. A call made after onInitSDK has already fired returns false without doing
	 * anything.
	 */
	public synchronized boolean initSDK(Application application, String soPath) {
		try {
			printLog(String.format("ininSDK:%s,threadName:%s",
					instanceName, Thread.currentThread().getName()));

			if (sdkInitialized) {
				printLog("zego sdk again init.");
				return false;
			}

			StreamReporter.logTag = LOG_TAG;
			this.application = application;
			appContextRef = new WeakReference<Application>(application);
			/**
			 * 若有自定义的SO文件路径，通过该接口设置
			 * 若不使用自定义SO路径，传入"" 即可
			 */
			ZegoLiveRoom.SDKContext sdkContext = new ZegoLiveRoom.SDKContext() {
				@Override
				public String getSoFullPath() {
					if (!TextUtils.isEmpty(soPath)) {
						String path = soPath + File.separator + SO_NAME;
						if (FileUtils.exists(path)) {
							printLog(String.format("custom load path:%s",path));
							return path;
						}
					}
					return null;
				}
				@Override
				public Application getAppContext() {
					return ZegoManyManager.this.application;
				}

				@Override
				public String getLogPath() {
					return null;
				}
			};

			ZegoLiveRoom.SDKContext context = sdkContext;
			final int errorCode = ZegoLiveRoom.setSDKContext(context);
			// Only a non-negative code counts as success; a negative one is logged and initSDK
			// returns false with customSoLoaded still false.
			if(errorCode >= 0) {
				customSoLoaded = true;
				ZegoExternalVideoCapture.setVideoCaptureFactory(externalFrameQueue, 0);
				// 打开硬编硬解
				ZegoLiveRoom.requireHardwareEncoder(true);
				ZegoLiveRoom.requireHardwareDecoder(true);
				
				setupCallbacks();
				printLog(String.format("zego rtc sdk version: %s, version2:%s", ZegoLiveRoom.version(), ZegoLiveRoom.version2()));
				return initZegoLiveRoom(liveRoom);
			}
			printLog(String.format(Locale.US, "zego rtc setSDKContext faild.%d", errorCode));
		} catch (Throwable throwable) {
			printLog(String.format("zego rtc init Throwable.%s", throwable.getMessage()));
		}
		return false;
	}

	/**
	 * Sets the SDK user, stores roomId and uid, and starts the reporter daemon on every call,
	 * including calls the loggingIn guard then drops, so the latest config's room and user are
	 * what a retry uses. The result arrives in LoginCompletionCallback. If the API call itself
	 * returns false, loggingIn stays false and nothing here schedules a retry.
	 */
	public final void loginRoom(final VideoConfig videoConfig, boolean isRetry) {
        if(!customSoLoaded) {
            printLog("loginRoom not load custom so.");
            return;
        }
		printLog(String.format("loginRoom threadName:%s, config:%s",
				Thread.currentThread().getName(), videoConfig));

		// Both reporter calls use the Application stored by initSDK, so login before initSDK is
		// prevented by the customSoLoaded check above.
		eventReporter.init(application, videoConfig.uid);
		eventReporter.initAppInfo(application);
		String uidStr = videoConfig.uid;
        // 登录房间前先setUser
        ZegoLiveRoom.setUser(uidStr, uidStr);

		roomId = videoConfig.channelID;
        eventReporter.startDaemonThread(videoConfig.channelID);
        uid = videoConfig.uid;

		if (loggingIn && !isRetry) {
			printLog("wait zego logging...");
			return;
		}

		boolean ret = liveRoom.loginRoom(videoConfig.channelID, 2,
				new LoginCompletionCallback());
		if (ret) {
			printLog(String.format("loginRoom successed:%s",videoConfig.uid));
			loggingIn = true;
		} else {
			printLog("loginRoom faild");
		}
		printLog(String.format("call LoginRoom api: [%s,%b]", videoConfig.channelID, ret));
	}
	
	
	@Override
    public void log(String msg) {
		printLog(msg);
    }

	/**
	 * Runs on an SDK thread, holding operationSemaphore while it updates the login flags and
	 * drains pendingActions, so no entry point can add to the queue halfway through.
	 */
	public class LoginCompletionCallback implements IZegoLoginCompletionCallback {

		@Override
		public void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamInfos) {
			try {
				operationSemaphore.acquire();

				loggingIn = false;
				printLog("onLoginCompletion + " + errorCode);
				if (errorCode == 0) {
					loggedIn = true;
				} else {
					loggedIn = false;
				}

				// A failed login re-logs in after a delay with the last room and user and isRetry
				// set to true, so the loggingIn guard in loginRoom does not drop the retry. Queued
				// actions stay queued until a login succeeds.
				if (!loggedIn) {
					printLog("try relogin");
					// Only channelID and uid are filled because these are the only fields
					// loginRoom reads.
					final VideoConfig retryConfig = new VideoConfig();
					retryConfig.channelID = roomId;
					retryConfig.uid = uid;
					addDelayedAction(new Runnable() {
						@Override
						public void run() {
							printLog("try relogin asyns [start].");
							loginRoom(retryConfig, true);
							printLog("try relogin asyns [end].");
						}
					});
					return;
				}
				
				asyncThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callback != null) {
                            callback.onLoginComplete(roomId, streamInfos);
                        }
                    }
                });

				eventReporter.report(2001, roomId, "{}");

				printLog("login succeed");
				// Each action is posted rather than run inline, so the SDK work happens on
				// asyncThread after this callback has released the semaphore.
				while (!pendingActions.isEmpty()) {
					final PendingAction pending = pendingActions.pop();
					if (pending != null) {
						asyncThread.post(new Runnable() {
							@Override
							public void run() {
								// A replayed publish uses the current publishConfig, so several
								// queued publishes all publish the most recent config.
								if (pending.actionId == PendingAction.TYPE_PUBLISH) {
									printLog("login successed publish:" + pending.value);
									startPublishInternal(publishConfig);
								} else if (pending.actionId == PendingAction.TYPE_PLAY) {
									final String streamId = pending.value;
									// Skipped when stopPlay removed the stream between queueing
									// and replay.
									if (TextUtils.isEmpty(streamId) || !streamMap.containsKey(streamId)) {
										printLog("login successed play faild:" + pending.value);
										return;
									}
									ImageParam imageParam = streamMap.get(streamId);
									if (imageParam != null) {
										printLog("login successed play:" + streamId);
										Object view = imageParam.payload;
										startPlayInternal(streamId, view);
										imageParam.hidden = true;
									}
								} else if (pending.actionId == PendingAction.TYPE_SOUND_LEVEL) {
									// If sdkInitialized is still false at this point,
									// setSoundLevelEnable queues the action again instead of
									// applying it.
									setSoundLevelEnable(pending.enabled, pending.soundLevelCallback);
								}
							}
						});
					}
				}

				runWithWaitList();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}finally {
				operationSemaphore.release();
			}
		}
	}

	/**
	 * initSDK reports only whether the request was accepted; sdkInitialized is set later by
	 * onInitSDK whatever error code it receives. The latency mode and the audio-record callback
	 * are configured only when the request is accepted.
	 */
	public final boolean initZegoLiveRoom(ZegoLiveRoom liveRoom) {
		printLog("initZegoLiveRoom");

		boolean ret = liveRoom.initSDK(APP_ID, signKey, new IZegoInitSDKCompletionCallback() {
			@Override
			public void onInitSDK(int errorcode) {
                printLog("zego init done:" + errorcode + ",thread:" + Thread.currentThread().getName());
                sdkInitialized = true;
            }
        });
		
		if (!ret) {
			printLog("init zegoLiveRoom failed");
			return false;
		}

		liveRoom.setLatencyMode(4);
		
		printLog("init zegoLiveRoom done");

		setupAudioRecordCallback();
		return true;
	}


	/**
	 * Detaches the publisher, player, room and mix callbacks so that no further SDK events reach
	 * this instance during unInitSDK.
	 */
	public final void clearCallbacks() {
		printLog("clearCallbacks [start]");
		liveRoom.setZegoLivePublisherCallback(null);
		liveRoom.setZegoLivePlayerCallback(null);
		liveRoom.setZegoRoomCallback(null);
		streamMixer.setMixStreamExCallback(null);
		printLog("clearCallbacks [end]");
	}

	/**
	 * Converts bitrate from kbps to bps, so 800 becomes 800000. A frame rate of zero or below
	 * becomes 15. The resolution is set only when both width and height are positive, otherwise
	 * the preset size of the config is kept. The applied config is returned so the caller can read
	 * the encode size.
	 */
	public final ZegoAvConfig setupAvConfig(VideoConfig videoConfig) {
		printLog("setupZegoAVConfig:" + videoConfig.toString());
		ZegoAvConfig config = new ZegoAvConfig(2);
		config.setVideoBitrate(videoConfig.bitrate * 1000);
		if (videoConfig.fps > 0) {
			config.setVideoFPS(videoConfig.fps);
		} else {
			config.setVideoFPS(15);
		}

		if (videoConfig.width > 0 && videoConfig.height > 0) {
			config.setVideoEncodeResolution(videoConfig.width,videoConfig.height);
		}

		printLog("start with fps: " + videoConfig.fps);
		printLog("start with bitrate: " + videoConfig.bitrate);
		printLog("start with width: " + videoConfig.width + ",height:" + videoConfig.height);
		liveRoom.setAVConfig(config);
		return config;
	}
	

	/**
	 * Called from RoomCallback on the SDK thread, so the app receives stream add and remove
	 * updates on that thread, not on asyncThread.
	 */
	public final void notifyStreamChange(int updateType, ZegoStreamInfo[] streamInfos, String roomID) {
		if (callback != null) {
			callback.onStreamChange(roomID, updateType, streamInfos);
		}
	}

	public HashMap<String, ImageParam> getStreamMap() {
		return streamMap;
	}

	/**
	 * Requests 48 kHz stereo recorded audio and hands every buffer to pushMixAudioFrame, which is
	 * how local audio reaches the mixer.
	 */
	public final void setupAudioRecordCallback(){
		printLog("setupAudioRecordCallback [start]");
		//混音功能需要设置ZegoAudioRecordCallback,拿到录制源的数据
		ZegoAudioRecordConfig audioRecordConfig = new ZegoAudioRecordConfig();
		audioRecordConfig.mask = 4;
		audioRecordConfig.channels = 2;
		audioRecordConfig.sampleRate = 48000;
		liveRoom.enableSelectedAudioRecord(audioRecordConfig);

		liveRoom.setZegoAudioRecordCallback(new IZegoAudioRecordCallback2() {
			@Override
			public void onAudioRecordCallback(byte[] data, int dataLen, int channels, int sampleRate, int bytesPerSample) {
				pushMixAudioFrame(data,dataLen,channels,sampleRate);
			}
		});

		printLog("setupAudioRecordCallback [end]");
	}

	/**
	 * Besides the publisher, player and room callbacks, it also installs the video render callback
	 * that carries remote frames to the mixer.
	 */
	public final void setupCallbacks() {
		printLog("setupCallbacks [start].");
		liveRoom.setZegoLivePublisherCallback(new PublisherCallback());

		liveRoom.setZegoLivePlayerCallback(new PlayerCallback());

		liveRoom.setZegoRoomCallback(new RoomCallback());
		setupVideoRecordCallback();
		printLog("setupCallbacks [end].");
	}

	@Override
	public void enableExternalMix(boolean enableMix) {
		mEnableExternalMix = enableMix;
		printLog(String.format("enableExternalMix:%b",enableMix));
	}

	/**
	 * Only state updates are forwarded: the app receives the raw state code but not the stream ID,
	 * and the remaining callbacks are empty.
	 */
	public class PublisherCallback implements IZegoLivePublisherCallback {

		@Override
		public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> info) {
			printLog(String.format(Locale.US, "onPublishStateUpdate, stateCode: %d, stream Id: %s", stateCode, streamID));

			if (callback != null) {
				printLog("onPublishStateUpdate callback:" + streamID + " " + stateCode);
				callback.onStreamPublished(stateCode);
			}
		}

		@Override
		public void onJoinLiveRequest(int seq, String fromUserId,
									  String fromUserName, String roomId) {

		}

		@Override
		public void onPublishQualityUpdate(String streamID,
										   ZegoPublishStreamQuality quality) {
		}

		@Override
		public void onCaptureVideoFirstFrame() {

		}

		@Override
		public void onCaptureVideoSizeChangedTo(int captureWidth,
				int captureHeight) {

		}

		@Override
		public void onCaptureAudioFirstFrame() {

		}

	}

	public class PlayerCallback implements IZegoLivePlayerCallback2 {

		@Override
		public void onPlayStateUpdate(int stateCode, String streamID) {
			printLog(String.format(Locale.US, "onPlayStateUpdate, stateCode: %d, stream Id: %s", stateCode, streamID));
			
			// A state of 0 with a callback set strips a leading "v" to get the uid ("v42" gives
			// "42", "abc" stays "abc") and registers the stream with the reporter.
			if (stateCode == 0 && callback != null) {
				String uid = streamID.startsWith("v") ? streamID.substring(1) : streamID;
				printLog("onPlayStateUpdate step2 " + streamID + " " + stateCode);
				eventReporter.addPlayStream(streamID);
				callback.onStreamPlayed(uid, stateCode);
            } else {
            	printLog("onPlayStateUpdate step3 " + streamID + " " + stateCode);
			}

            // Any non-zero state schedules tryPlayStream on asyncThread, which creates the retry
            // loop described there.
            if(stateCode != 0) {
            	printLog("onPlayStateUpdate step4 " + streamID + " " + stateCode);
                asyncThread.post(new Runnable() {
                    @Override
                    public void run() {
						printLog("asyns tryPlayStream [start].");
                        tryPlayStream(streamID);
						printLog("asyns tryPlayStream [end].");
                    }
                });
            }		
        }

		@Override
		public void onPlayQualityUpdate(String streamID,
				ZegoPlayStreamQuality quality) {

		}

		@Override
		public void onPlayVideoSuperResolutionUpdate(String streamID, int enableSuocess, int outputResolution) {
			
		}


		@Override
		public void onRecvRemoteAudioFirstFrame(String streamID) {

		}

		@Override
		public void onRecvRemoteVideoFirstFrame(String streamID) {
			printLog("onRecvRemoteVideoFirstFrame:" + streamID);
			if (callback != null) {
				String uid = streamID.startsWith("v") ? streamID.substring(1) : streamID;
				printLog("onRecvRemoteVideoFirstFrame callback:" + uid);
				callback.onRecvFirstVideo(uid);
			}
		}

		@Override
		public void onRenderRemoteVideoFirstFrame(String streamID) {

		}

		@Override
		public void onVideoSizeChangedTo(String streamID, int width, int height) {
			printLog(String.format(Locale.US, "onVideoSizeChangedTo, stream Id: %s, width: %d, height: %d", streamID, width, height));
			// Locks the outer instance because streamMap is a plain HashMap that the synchronized
			// methods also change.
			synchronized (ZegoManyManager.this) {
				if(streamMap.containsKey(streamID)) {
					ImageParam img = streamMap.get(streamID);
					if(img != null) {
						img.width = width;
						img.height = height;
						streamMap.put(streamID,img);
					}
				}
			}
		}

		@Override
		public void onRemoteCameraStatusUpdate(String streamID, int status, int reason) {

		}

		@Override
		public void onRemoteMicStatusUpdate(String streamID, int status, int reason) {

		}

		@Override
		public void onRemoteSpeakerStatusUpdate(String streamID, int status, int reason) {

		}

        @Override
        public void onPlayStatsUpdate(ZegoPlayStats stats) {

        }

        @Override
        public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

        }

        @Override
        public void onVideoDecoderError(int i, int i1, String s) {

        }

        @Override
        public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

        }

        @Override
        public void onPlaySwitched(int quality,String stream) {

        }
    }

	/**
	 * Only stream updates reach the app, through notifyStreamChange; disconnect, temporary break,
	 * reconnect and network quality are only logged.
	 */
	public class RoomCallback implements IZegoRoomCallback {

		@Override
		public void onDisconnect(int stateCode, String roomID) {
			printLog(String.format(Locale.US, "onDisconnect, reason: %d, room Id: %s", stateCode, roomID));
		}

		@Override
		public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
			printLog(String.format(Locale.US, "onStreamUpdated roomId:%s, type: %d", roomID, type));
			notifyStreamChange(type, streamList, roomID);
		}

		@Override
		public void onTempBroken(int arg0, String arg1) {
			printLog(String.format(Locale.US, "onTempBroken, errorCode: %d, room Id: %s", arg0, arg1));
		}

		@Override
		public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

		}

        @Override
        public void onNetworkQuality(String userID, int tx, int rx) {
            final String format = "onNetworkQuality, userID: %s, txQuality:%d, rxQuality: %d";
            LeveledLog.logInfoFormatted(LOG_TAG, format, userID, tx, rx);
        }

        @Override
        public void onReconnect(int errorCode, String roomID) {
            printLog(String.format(Locale.US, "onReconnect, errorCode: %d, room Id: %s", errorCode, roomID));
        }

        @Override
        public void onKickOut(int i, String s, String s1) {

        }

        @Override
        public void onTokenWillExpired(String s, int i) {

        }

        @Override
        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

        }

        @Override
        public void onFatalError(int i) {

        }

        @Override
        public void onRoomInfoUpdated(ZegoRoomInfo zegoRoomInfo, String s) {

        }
    }

	/**
	 * Asks the SDK to render internally and also hand YUV frames out; streams enabled in
	 * startPlayInternal then arrive in onVideoRenderCallback.
	 */
	public final void setupVideoRecordCallback(){
		printLog("setupVideoRecordCallback [start]");
		ZegoExternalVideoRender.setVideoRenderType(VideoRenderType.VIDEO_RENDER_TYPE_EXTERNAL_INTERNAL_YUV);
		ZegoExternalVideoRender.setVideoRenderCallback(new IZegoVideoRenderCallback() {
			@Override
			public void setRotation(String s, int i) {
			}

			@Override
			public void setFlipMode(String s, int i) {
			}

			@Override
			public void onVideoRenderCallback(VideoFrame videoFrame, VideoPixelFormat videoPixelFormat, String s) {

				// I420 is the default, so any pixel format other than NV21 or RGBA32 is passed on
				// labelled as I420.
				V6FrameType format = V6FrameType.V6_FORMAT_I420;
				if(videoPixelFormat == VideoPixelFormat.PIXEL_FORMAT_I420) {

				} else if(videoPixelFormat == VideoPixelFormat.PIXEL_FORMAT_NV21) {
					format = V6FrameType.V6_FORMAT_NV21;
					printLog("uid:" + s + ",video format:NV21");
				} else if(videoPixelFormat == VideoPixelFormat.PIXEL_FORMAT_RGBA32) {
					format = V6FrameType.V6_FORMAT_RGBA;
					printLog("uid:" + s + ",video format:RGBA");
				}
				// The stream ID s is the key under which the mixer receives this frame.
				pushMixVideoFrame(s,format,videoFrame.width,videoFrame.height,videoFrame.byteBuffers,videoFrame.strides);
			}
		});
		printLog("setupVideoRecordCallback [end]");
	}

	/**
	 * Stops the shared monitor and detaches the callback, so later level updates no longer reach
	 * onSoundLevelUpdate.
	 */
	public void stopSoundLevel() {
		soundLevelMonitor = ZegoSoundLevelMonitor.getInstance();
		soundLevelMonitor.stop();
		soundLevelMonitor.setCallback(null);
	}

	@Override
	public Context getContext() {
		if (appContextRef == null) {
			return null;
		}

		try {
			return appContextRef.get();
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String getUID() {
		return uid;
	}

	/**
	 * Waits up to one second per round on waitLock and gives up once times passes 20, which means
	 * at most 21 waits of about 21 seconds in total. It returns either way, so the caller must
	 * check sdkInitialized again afterwards.
	 */
	public final void waitForSdkInit() {
		int times = 0;
		try {
			while (true) {
				if (sdkInitialized) {
					break;
				} else {
					times ++;
					synchronized (waitLock) {
						waitLock.wait(1000);
					}
					printLog("wait for zego sdk init again:" + times + ",isInit:" + sdkInitialized + ",threadName:"
							+ Thread.currentThread().getName());

					if(times > 20) {
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (times > 0) {
			printLog("wait zego sdk init done ...");
		}
	}

	/**
	 * Stops mixing, publishing and preview in every case, but calls the SDK logout and reports it
	 * only while a login is in progress or complete. It then clears both flags so the next play or
	 * publish logs in again.
	 */
	public void logoutRoom() {
        if(!customSoLoaded) {
            printLog("logoutRoom not load custom so.");
            return;
        }
		printLog("Logout room...");
		// 停止混流
		stopMixStream();
		
		liveRoom.stopPublishing();
		liveRoom.stopPreview(); // 退出房间，预览需要手动停止
		if (loggingIn || loggedIn) {
			liveRoom.logoutRoom();
			printLog("Do logout room");
			eventReporter.report(2002, roomId, "{}");
        }

        eventReporter.stopDaemonThread();

		loggedIn = false;
		loggingIn = false;
        printLog("logoutRoom done");
	}

	@Override
	public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo zegoSoundLevelInfo) {
		// Drops the first character of the stream ID, so "v7" gives uid "7"; IDs of length 0 or 1
		// are ignored.
		if (soundLevelCallback != null && zegoSoundLevelInfo.streamID.length() > 1) {
			String uid = zegoSoundLevelInfo.streamID.substring(1);
			soundLevelCallback.onSoundLevel(uid, zegoSoundLevelInfo.soundLevel);
		}
	}

	@Override
	public void onSoundLevelUpdate(ZegoSoundLevelInfo[] zegoSoundLevelInfos) {
		if(soundLevelCallback != null) {
			for (ZegoSoundLevelInfo info : zegoSoundLevelInfos) {
				if(info.streamID.length() > 1) {
					String uid = info.streamID.substring(1);
					soundLevelCallback.onSoundLevel(uid,info.soundLevel);
				}
			}
		}
	}

	/**
	 * Sends every log line to the app callback when one is set, otherwise to the Android log under
	 * the "V6Core" tag.
	 */
	@Override
	public void printLog(final String msg) {
		if (callback != null) {
			callback.onDisplayLog(LOG_TAG, msg);
		} else {
			Log.d("V6Core","msg:" + msg);
		}
	}

	/**
	 * The same frame goes to the capture queue that is published and to the mixer under this
	 * user's uid.
	 */
	public void pushExternalVideoFrame(V6ExternalVideoFrame frame) {
		externalFrameQueue.pushFrame(frame);
		pushExternalVideoFrameToMix(uid,frame);
	}

	public void setCallback(V6ManyVideoCallback callback) {
		this.callback = callback;
	}

    public void setEncodeType(String encodeType) {
        this.encodeType = encodeType;
    }

	@Override
	public void setMixStreamDataListener(final MixStreamDataListener mixStreamDataListener) {
		// The assignment runs on mixAsyncThread rather than the caller's thread, so the new
		// listener takes effect asynchronously.
		mixAsyncThread.post(()->this.mMixStreamDataListener = mixStreamDataListener);
	}

	/**
	 * Maps a volume of 0–100 to 0–200 with rounding, so 50 gives 50/100*200+0.5 = 100.5, which
	 * becomes 100. For the user's own stream it only switches the mic, off at 0 and on otherwise.
	 * For a remote stream that has not started playing, it retries every second; tryCount allows
	 * five deferrals, and the sixth run sets the volume anyway. Before a uid is known, the action
	 * goes to the inherited wait list.
	 */
	public void setPlayVolume(final String streamID, final int volume) {
    	Runnable setPlayVolume = new Runnable() {

			public int tryCount = 0;

			@Override
			public void run() {
				tryCount++;
				if (liveRoom == null || TextUtils.isEmpty(uid)) {
					return;
				}

				float vol = volume / 100.0f * 200.0f + 0.5f;
				int newVolume = (int) vol;
				String strmID = generateStreamID(streamID);
				String mineStrmID = generateStreamID(uid);

				ImageParam streamImage = streamMap.get(strmID);
				Boolean isPlaying = streamImage != null && streamImage.hidden;

				printLog(String.format(Locale.US,
						"setPlayVolume:%s, old:%d, new:%d, isSelf:%b,[%s x %s], isPlaying:%b, tryNumber:%d",
						strmID, volume, newVolume, strmID.equals(mineStrmID),strmID,
						mineStrmID,isPlaying, tryCount));
				if (strmID.equals(mineStrmID)) {
					enableMic(volume == 0 ? false : true);
				} else {
					if (!isPlaying && tryCount <= 5) {
						addDelayedAction(this);
					} else {
						liveRoom.setPlayVolume(newVolume, strmID);						
					}
				}
			}

		};

		if (liveRoom != null && !TextUtils.isEmpty(uid)) {
			setPlayVolume.run();
		} else {
			addToWaitAction(setPlayVolume);
		}
	}

	/**
	 * Ignored until onInitSDK has fired.
	 */
	public void enableMic(boolean enable) {
		if(sdkInitialized) {
			liveRoom.enableMic(enable);
		}
	}

	/**
	 * Applies at once after SDK init; before init it queues a TYPE_SOUND_LEVEL action, which is
	 * only replayed after a successful login, not when init completes.
	 */
	public synchronized void setSoundLevelEnable(boolean enable, V6MVideoSoundLevelCallback callback) {
		if(sdkInitialized) {
			if (enable) {
				startSoundLevel(callback);
			} else {
				stopSoundLevel();
			}
			printLog("setSoundLevelEnable enable:" + enable);
		} else {
			try {
				printLog("add video sound action.");
				operationSemaphore.acquire();
				PendingAction action = new PendingAction(PendingAction.TYPE_SOUND_LEVEL);
				action.enabled = enable;
				action.soundLevelCallback = callback;
				pendingActions.add(action);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				operationSemaphore.release();
			}
		}
	}

	/**
	 * Encoding parameters are applied only while logged in; otherwise they are parsed and
	 * discarded and the method still returns true, so false means only that an exception occurred.
	 */
	public synchronized boolean setupLiveConfig(String config) {
		try {
            printLog("setupLiveConfig + " + config);
            VideoConfig videoConfig = VideoConfig.parseEncodingParams(config);
            if (loggedIn && videoConfig != null) {
                setupAvConfig(videoConfig);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
	}

    /**
     * An incomplete config reports onStreamPublished(-100) asynchronously and returns false. When
     * not logged in, the publish is queued, and a login is posted only when none is already in
     * progress. It returns true whether the publish started now or was queued.
     */
    public synchronized boolean startPublish(String config) {
		try {
			operationSemaphore.acquire();

            if(!customSoLoaded) {
                printLog("startPublish not load custom so.");
                return false;
            }

			printLog(String.format("startPublish threadName:%s,addr:%s,config:%s",
					Thread.currentThread().getName(), instanceName, config));

			publishConfig = VideoConfig.fromJson(config);
			if(!publishConfig.isComplete()) {
				printLog("ZegoManyManager json is valid");
				if(callback != null) {
                    asyncThread.post(new Runnable() {
                        @Override
                        public void run() {
							printLog("asyncs onStreamPublished -100 [start].");
                            callback.onStreamPublished(-100);
							printLog("asyncs onStreamPublished -100 [end].");
                        }
                    });
				}

				return false;
			}

			if (!loggedIn) {
				printLog("startPublish not login room");
				pendingActions.add(new PendingAction(PendingAction.TYPE_PUBLISH, publishConfig.streamID));

				if (loggingIn) {
					return true;
				}

				asyncThread.post(()->{
					printLog("asyncs startPublish loginRoom [start].");
					loginRoom(publishConfig, false);
					printLog("asyncs startPublish loginRoom [end].");
				});
			} else {
				printLog("start publish");
				startPublishInternal(publishConfig);
			}
		} catch (Exception e) {
			printLog("ZegoManyManager startPublish faild:" + e.getMessage());
			return false;
		} finally {
			operationSemaphore.release();
		}
		return true;
    }

    /**
     * Applies the AV config and app orientation, then picks the codec: "h265" uses codec 3 with
     * fallback when the encoder supports it, and every other case uses codec 0. It records the
     * encode size in streamMap, starts preview, and publishes with the stream ID as both ID and
     * title.
     */
    public final void startPublishInternal(VideoConfig videoConfig) {
        printLog("startPublishInternal");
        ZegoAvConfig config = setupAvConfig(videoConfig);
		
		if(application != null) {
			liveRoom.setAppOrientation(application.getResources().getConfiguration().orientation);
		} else {
			liveRoom.setAppOrientation(0);
		}
        liveRoom.enableTrafficControl(3, true);
        
        if ("h265".equals(encodeType)) {
        	// 编码器支持情况
        	if (liveRoom.isVideoEncoderSupported(3)) {
        		liveRoom.enableH265EncodeFallback(true);
        		// 支持的话就指定h265编码
				liveRoom.setVideoCodecId(3, 0);
        	}else {
        		liveRoom.setVideoCodecId(0, 0);
        	}
        } else {
        	liveRoom.setVideoCodecId(0, 0);
        }

        ImageParam pub = new ImageParam();
        pub.key = videoConfig.streamID;
        pub.width = config.getVideoEncodeResolutionWidth();
        pub.height = config.getVideoEncodeResolutionHeight();
        streamMap.put(videoConfig.streamID, pub);
        printLog("startPublishInternal + " + videoConfig.streamID);
        liveRoom.setAudioBitrate(256 * 1000);
        liveRoom.startPreview();
		String stream = videoConfig.streamID;
        boolean mRet = liveRoom.startPublishing(stream, stream, 2);

		printLog("startPublishInternal + " + mRet);
		printLog(String.format("Publish stream: %s, success ? %s", videoConfig.streamID, mRet));
		
		eventReporter.report(2003, roomId, eventReporter.buildStreamBitrateJson(videoConfig.streamID, videoConfig.bitrate));
        eventReporter.setPublishing(true);
    }

    /**
     * Takes a channel ID and builds the stream ID by prefixing "v", so "42" becomes "v42", the
     * reverse of the prefix stripping in PlayerCallback. Removing the map entry before stopping
     * prevents tryPlayStream and a queued play from starting the stream again.
     */
    public synchronized void stopPlay(String channelID) {
		try {
            printLog(String.format("stopPlay play: %s", channelID));
            final String strmID = "v" + channelID;
            streamMap.remove(strmID);
			liveRoom.stopPlayingStream(strmID);

            eventReporter.removePlayStream(strmID);
			eventReporter.report(2006, roomId, eventReporter.buildStreamJson(strmID));
		} catch (Exception e) {
			printLog(String.format("stopPlay %s, Exception: %s", channelID, e.getLocalizedMessage()));
		}
    }

    /**
     * Before SDK context setup it returns at once, so the reporter's publishing flag is left
     * unchanged; after that, the flag is cleared even when stopping throws.
     */
    public synchronized void stopPublish() {
		try {
            if(!customSoLoaded) {
                printLog("stopPublish not load custom so.");
                return;
            }

			printLog("stopPublish");
			
			liveRoom.stopPublishing();
			liveRoom.stopPreview(); // 退出房间，预览需要手动停止
			eventReporter.report(2004, roomId, eventReporter.buildStreamJson(publishConfig.streamID));
			printLog("stopPublish done");
		}catch (Exception e) {
			printLog("stopPublish faild:" + e.getLocalizedMessage());
		}

        eventReporter.setPublishing(false);
    }

	/**
	 * Stops asyncThread first so that queued retries and replayed actions stop being processed
	 * before the room is logged out and the SDK is torn down; the mix thread is stopped last.
	 */
	public synchronized void unInitSDK() {
		asyncThread.quitThread();
        asyncThread.stopHandler();
		printLog("unInitSDK:" + instanceName);
		if (customSoLoaded) {
			logoutRoom();
			clearCallbacks();
			liveRoom.unInitSDK();
		}
		mixAsyncThread.quitThread();
		sdkInitialized = false;
		printLog("unInitSDK done");
	}
}
