// Stand-in for Tencent Cloud ASR's client (AAIClient, speech recognition): the recognition service is not reachable here, so each request fails.
package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

/**
 * A recognition request is answered with onFailure, on the calling thread, because the service
 * cannot be reached; no audio is read and nothing is recognised.
 */
public class AAIClient {
    /** Error code of the failure: the recognition service could not be reached. */
    public static final int ERROR_SERVICE_UNREACHABLE = -1;

    public AAIClient(Context context, int appId, int projectId, String secretId, LocalCredentialProvider credentialProvider) {
    }

    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                    AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        if (resultListener != null) {
            resultListener.onFailure(request,
                    new ClientException(ERROR_SERVICE_UNREACHABLE, "speech recognition service is not reachable"),
                    null, null);
        }
    }

    public void stopAudioRecognize() {
    }

    public void cancelAudioRecognize() {
    }

    public void release() {
    }
}
