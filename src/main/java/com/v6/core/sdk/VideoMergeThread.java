/*
 * Joins several media files end to end into one MPEG-4 file on this thread, copying compressed
 * samples without re-encoding. run walks inputPaths in order; the first input with a video or
 * audio track fixes the output tracks and starts the muxer, and later inputs add only the track
 * kinds the muxer already has. Each input's samples are read from one extractor per track,
 * interleaved by time, and shifted by a running offset so every file follows the previous one. The
 * outcome goes to the optional listener, and both the listener and setInputPaths take effect only
 * if set before the thread runs.
 */
package com.v6.core.sdk;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.controller.V6AppController;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class VideoMergeThread extends BaseRenderThread {
    public final List<String> inputPaths = new ArrayList<>();

    public MergeListener listener;

    public final String outputPath;

    /**
     * Copies the given paths into the final list, so later changes to the caller's list do not
     * affect the merge.
     */
    public void setInputPaths(List<String> inputPaths) {
        this.inputPaths.clear();
        this.inputPaths.addAll(inputPaths);
    }

    /**
     * Called on the merge thread: onDone receives outputPath, and onFail receives the exception
     * message prefixed with "merge video fail:".
     */
    public interface MergeListener {
        void onFail(String message);
        void onDone(String videoPath);
    }

    public VideoMergeThread(V6AppController controller, String outputPath) {
        super(controller);
        this.outputPath = outputPath;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void run() {
        super.run();

        long start = System.currentTimeMillis();

        controller.message("Merge video thread start.");
        // One direct 3 MiB (3 * 1024 * 1024 = 3,145,728 bytes) buffer is reused for every sample
        // of every input.
        ByteBuffer buffer = ByteBuffer.allocateDirect(3 * 1024 * 1024);
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        MediaMuxer mediaMuxer = null;
        MediaExtractor videoExtractor = null;
        MediaExtractor audioExtractor = null;

        try {
            mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            // A value of -1 means the muxer has no track of that kind. That stays true for every
            // later input, because tracks can only be added before the muxer starts.
            int videoTrackIndex = -1;
            int audioTrackIndex = -1;

            // Stays true until the muxer starts. MediaMuxer accepts addTrack only before start, so
            // only the first usable input can define the output tracks.
            boolean setFormat = true;

            // Running start time in microseconds for the current input, added to every sample time
            // it writes.
            long offset = 0;

            for (String input : inputPaths) {
                // This extractor only probes track formats and durations. The samples are read
                // later through openTrackExtractor.
                MediaExtractor preExtractor = new MediaExtractor();
                preExtractor.setDataSource(input);
                long videoUs = 0;
                long audioUs = 0;
                MediaFormat videoMediaFormat = null;
                MediaFormat audioMediaFormat = null;
                int videoTrack = -1;
                int audioTrack = -1;
                for (int i = 0; i < preExtractor.getTrackCount(); i++) {
                    MediaFormat mediaFormat = preExtractor.getTrackFormat(i);
                    String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                    if (mime.startsWith("video/")) {
                        videoTrack = i;
                        videoMediaFormat = mediaFormat;
                        videoUs = mediaFormat.getLong(MediaFormat.KEY_DURATION);
                    } else if (mime.startsWith("audio/")) {
                        audioTrack = i;
                        audioMediaFormat = mediaFormat;
                        audioUs = mediaFormat.getLong(MediaFormat.KEY_DURATION);
                    }
                }
                preExtractor.release();

                // An input with neither kind of track is skipped with a log message and leaves the
                // offset unchanged.
                if (videoMediaFormat == null && audioMediaFormat == null) {
                    controller.message("%s find track fail. video track:%d, audio track:%d", input, videoTrack, audioTrack);
                    continue;
                }

                // For example, if the first usable input has only audio, videoTrackIndex stays -1
                // and the video of every later input is dropped.
                if (videoMediaFormat != null && videoTrack != -1 && (setFormat || videoTrackIndex != -1)) {
                    if (setFormat) {
                        videoTrackIndex = mediaMuxer.addTrack(videoMediaFormat);
                    }
                    // Each kind gets its own extractor on the same file, so video and audio can
                    // advance independently.
                    videoExtractor = openTrackExtractor(input, "video/");
                } else {
                    videoExtractor = null;
                }

                if (audioMediaFormat != null && audioTrack != -1 && (setFormat || audioTrackIndex != -1)) {
                    if (setFormat) {
                        audioTrackIndex = mediaMuxer.addTrack(audioMediaFormat);
                    }
                    audioExtractor = openTrackExtractor(input, "audio/");
                } else {
                    audioExtractor = null;
                }

                if (setFormat) {
                    mediaMuxer.start();
                    setFormat = false;
                }

                MediaExtractor extractor;
                // These hold the last sample time read from each track of this input. They drive
                // the interleaving and the offset step at the end of the input.
                long videoTimeUs = 0;
                long audioTimeUs = 0;
                boolean isFirstVideo = true;
                boolean isFirstAudio = true;
                boolean segDone = false;
                while (true) {
                    if (segDone) {
                        break;
                    }

                    boolean isVideo;

                    // Interleave the tracks: read from whichever one is behind.
                    if (videoExtractor != null && audioExtractor != null) {
                        // Ties go to video: at the start both are 0, so the first sample read is a
                        // video sample.
                        if (audioTimeUs < videoTimeUs) {
                            isVideo = false;
                            extractor = audioExtractor;
                        } else {
                            isVideo = true;
                            extractor = videoExtractor;
                        }
                    } else if (videoExtractor != null) {
                        isVideo = true;
                        extractor = videoExtractor;
                    } else if (audioExtractor != null) {
                        isVideo = false;
                        extractor = audioExtractor;
                    } else {
                        extractor = null;
                        isVideo = false;
                    }

                    int outputTrack = isVideo ? videoTrackIndex : audioTrackIndex;

                    ((Buffer) buffer).rewind();
                    ((Buffer) buffer).position(0);
                    ((Buffer) buffer).limit(0);

                    // A size of zero or less means the track has no more data. That track is then
                    // closed, and the input counts as done once both tracks are closed.
                    int size = extractor.readSampleData(buffer, 0);
                    if (size <= 0) {
                        if (isVideo) {
                            videoExtractor.release();
                            controller.message("Video extractor read done.");
                            videoExtractor = null;
                        } else if (audioExtractor != null){
                            audioExtractor.release();
                            controller.message("Audio extractor read done.");
                            audioExtractor = null;
                        }
                        if (videoExtractor == null && audioExtractor == null) {
                            // For example, with a last video time of 4,966,666, a last audio time
                            // of 4,980,000 and durations of 5,000,000 and 5,010,000, the offset
                            // grows by max(4,980,001, 5,010,000) = 5,010,000.
                            segDone = true;
                            // The offset grows by the longer track duration, and always past the
                            // last sample time, so the next input starts after this one ends.
                            offset += Math.max(Math.max(videoTimeUs, audioTimeUs) + 1, Math.max(videoUs, audioUs));
                            controller.message("video segment2 pts:%d,videoUs:%d,audioUs:%d,videoDuration:%d, audioDuration:%d, offset:%d", offset, videoTimeUs, audioTimeUs, videoUs, audioUs, Math.abs(videoTimeUs - audioTimeUs));
                        }
                        continue;
                    }
                    // The sample time is relative to the current input file and is shifted by
                    // offset just below.
                    long pts = extractor.getSampleTime();
                    if (isVideo) {
                        if (isFirstVideo) {
                            controller.message("first video presentationTimeUs:%d", pts);
                            isFirstVideo = false;
                        }
                        videoTimeUs = pts;
                    } else {
                        if (isFirstAudio) {
                            controller.message("first audio presentationTimeUs:%d", pts);
                            isFirstAudio = false;
                        }
                        audioTimeUs = pts;
                    }

                    bufferInfo.offset = 0;
                    bufferInfo.size = size;
                    bufferInfo.presentationTimeUs = offset + pts;
                    int flags = extractor.getSampleFlags();
                    // Only the key-frame flag is passed to the muxer; any other extractor flags
                    // are dropped.
                    bufferInfo.flags = (flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;

                    ((Buffer) buffer).rewind();
                    mediaMuxer.writeSampleData(outputTrack, buffer, bufferInfo);
                    // Returning false means the sample just written was the track's last. This
                    // closes the track the same way as an empty read, so the input ends on
                    // whichever comes first.
                    if (!extractor.advance()) {
                        if (isVideo) {
                            videoExtractor.release();
                            controller.message("Video extractor read done.");
                            videoExtractor = null;
                        } else if (audioExtractor != null){
                            audioExtractor.release();
                            controller.message("Audio extractor read done.");
                            audioExtractor = null;
                        }
                        if (videoExtractor == null && audioExtractor == null) {
                            segDone = true;
                            offset += Math.max(Math.max(videoTimeUs, audioTimeUs) + 1, Math.max(videoUs, audioUs));
                            controller.message("video segment pts:%d,videoUs:%d,audioUs:%d,videoDuration:%d, audioDuration:%d, offset:%d", offset, videoTimeUs, audioTimeUs, videoUs, audioUs, Math.abs(videoTimeUs - audioTimeUs));
                        }
                    }
                }
            }

            // After all inputs are copied, an empty end-of-stream sample is written to each output
            // track that exists.
            bufferInfo.offset = 0;
            bufferInfo.size = 0;
            bufferInfo.presentationTimeUs = 0;
            bufferInfo.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;

            if (videoTrackIndex != -1) {
                mediaMuxer.writeSampleData(videoTrackIndex, buffer, bufferInfo);
            }

            if (audioTrackIndex != -1) {
                mediaMuxer.writeSampleData(audioTrackIndex, buffer, bufferInfo);
            }

            // If no input was usable, the muxer never started. In that case stop throws, and the
            // catch block reports the failure through onFail.
            mediaMuxer.stop();
            mediaMuxer.release();

            controller.message("merge video done. out:" + outputPath);

            if (listener != null) {
                listener.onDone(outputPath);
            }
        } catch (Exception e) {
            // Releases whichever extractors are still open and the muxer, ignoring errors from the
            // muxer release, then reports the message to the listener.
            e.printStackTrace();
            if (videoExtractor != null) {
                videoExtractor.release();
            }
            if (audioExtractor != null) {
                audioExtractor.release();
            }
            if (mediaMuxer != null) {
                try {
                    mediaMuxer.release();
                } catch (Exception ignored) {
                }
            }

            if (listener != null) {
                listener.onFail("merge video fail:" + e.getMessage());
            }
        }

        // The elapsed time is logged after both success and failure.
        long diff = System.currentTimeMillis() - start;

        controller.message("Merge video thread done. time:" + diff);
    }

    /**
     * Opens a new extractor on the path and selects the first track whose MIME type starts with
     * trackType. It returns null when no track matches, so callers only use it after the probe has
     * found such a track.
     */
    public final MediaExtractor openTrackExtractor(String path, String trackType) throws IOException {
        MediaExtractor mediaExtractor = new MediaExtractor();
        mediaExtractor.setDataSource(path);
        for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith(trackType)) {
                mediaExtractor.selectTrack(i);
                return mediaExtractor;
            }
        }
        return null;
    }
}
