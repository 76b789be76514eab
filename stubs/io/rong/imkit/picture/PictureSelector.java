// Stand-in for RongCloud IMKit's PictureSelector (io.rong.imkit.picture): picks pictures with the system's content picker and reads back the result.
package io.rong.imkit.picture;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import io.rong.imkit.KitImageEngine;
import io.rong.imkit.picture.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        String type = data.getType() != null ? data.getType() : "image/*";
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    result.add(media(uri, type));
                }
            }
        } else if (data.getData() != null) {
            result.add(media(data.getData(), type));
        }
        return result;
    }

    private static LocalMedia media(Uri uri, String type) {
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setMimeType(type);
        return media;
    }

    public static final class PictureSelectionModel {
        private final Activity activity;
        private final int chooseMode;
        private int maxSelectNum = 9;

        PictureSelectionModel(Activity activity, int chooseMode) {
            this.activity = activity;
            this.chooseMode = chooseMode;
        }

        /** The system picker draws its own thumbnails, so the engine is not needed. */
        public PictureSelectionModel loadImageEngine(KitImageEngine engine) {
            return this;
        }

        public PictureSelectionModel setRequestedOrientation(int orientation) {
            return this;
        }

        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        public PictureSelectionModel imageSpanCount(int imageSpanCount) {
            return this;
        }

        public PictureSelectionModel isGif(boolean isGif) {
            return this;
        }

        /**
         * This starts the system content picker, not the library's own picker screen.
         */
        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(chooseMode == 1 ? "image/*" : "*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
