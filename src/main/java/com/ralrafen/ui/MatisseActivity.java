/*
 * Lists the device's images and videos in a grid, newest first, lets the user pick some under the
 * limits in the shared SelectionSpec, and returns the picks to the caller. onCreate builds the
 * screen and starts loadMedia, which runs queryMedia on a worker thread and hands the list back to
 * the main thread. Each cell tap goes through onItemClick, which tests the pick with
 * checkSelectable and then refreshes the grid and the bottom bar. sendResult packs the selection
 * into the result Intent and closes the page. mItems and mSelected are read and changed only on
 * the main thread.
 */
package com.ralrafen.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.toast.Toaster;
import com.ralrafen.Matisse;
import com.ralrafen.MimeType;
import com.ralrafen.R;
import com.ralrafen.databinding.ActivityMatisseHfBinding;
import com.ralrafen.databinding.FragmentMediaSelectionBinding;
import com.ralrafen.filter.Filter;
import com.ralrafen.internal.Item;
import com.ralrafen.internal.SelectionSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 相册选择页：按时间倒序列出相册里的图片/视频，按SelectionSpec的限制选择，完成后把Uri和路径返回给调用方
 */
public class MatisseActivity extends AppCompatActivity {

    /**
     * Number of grid columns; each cell is a square of screen width divided by this, e.g. 1080 px
     * / 4 = 270 px.
     */
    private static final int SPAN_COUNT = 4;

    /**
     * Shared singleton configuration; it supplies the MIME types, limits, filters, orientation and
     * thumbnail scale used below.
     */
    private final SelectionSpec mSpec = SelectionSpec.getInstance();
    /**
     * Rows the adapter shows. They are replaced as a whole in loadMedia's main-thread callback.
     */
    private final List<Item> mItems = new ArrayList<>();
    /**
     * Picks in the order they were tapped; an item's index here + 1 is the number on its badge
     * when counting is on.
     */
    private final ArrayList<Item> mSelected = new ArrayList<>();
    /**
     * One worker thread, so the media query never blocks the UI; onDestroy shuts it down.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Posts the query result back to the main thread, where views and mItems may be touched.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private ActivityMatisseHfBinding binding;
    private MediaAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the content view is set, and only when the spec asks for a fixed
        // orientation.
        if (mSpec.orientation != android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(mSpec.orientation);
        }
        binding = ActivityMatisseHfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Back leaves with RESULT_CANCELED and no data Intent.
        binding.toolbar.buttonBack.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        binding.toolbar.buttonComplete.setOnClickListener(v -> sendResult());
        binding.bottomView.buttonApply.setOnClickListener(v -> sendResult());
        // 预览与原图选项此选择页不提供
        binding.bottomView.buttonPreview.setVisibility(View.GONE);
        binding.bottomView.originalLayout.setVisibility(View.GONE);

        // The grid layout is inflated straight into the container (attach = true), so the return
        // value is only kept to reach the RecyclerView.
        FragmentMediaSelectionBinding selection =
                FragmentMediaSelectionBinding.inflate(getLayoutInflater(), binding.container, true);
        int cellSize = getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
        mAdapter = new MediaAdapter(cellSize);
        selection.recyclerview.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        selection.recyclerview.setAdapter(mAdapter);

        // Runs before any media loads, so Apply and Complete start disabled.
        updateBottomToolbar();
        loadMedia();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a query still in progress; a result posted after this is dropped
        // by the check in loadMedia.
        mExecutor.shutdownNow();
    }

    private void loadMedia() {
        mExecutor.execute(() -> {
            List<Item> items = queryMedia();
            mMainHandler.post(() -> {
                // The query can finish after the user has left; touching the binding then would
                // update a dead screen.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                mItems.clear();
                mItems.addAll(items);
                mAdapter.notifyDataSetChanged();
                // An empty result swaps the grid for the empty view and its text.
                boolean empty = mItems.isEmpty();
                binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                binding.container.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    binding.emptyViewContent.setText(R.string.empty_text);
                }
            });
        });
    }

    /**
     * Returns the matching rows, or an empty list when the spec asks for neither images nor videos
     * or the query fails. It builds one "?" per wanted media type. With both types the selection
     * reads "media_type IN (?,?) AND _size>0" and the arguments are the two type codes.
     */
    private List<Item> queryMedia() {
        List<Item> result = new ArrayList<>();
        List<String> types = new ArrayList<>();
        if (mSpec.mimeTypeSet.contains(MimeType.IMAGE)) {
            types.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        }
        if (mSpec.mimeTypeSet.contains(MimeType.VIDEO)) {
            types.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        // Without any type there is nothing to query, so the caller shows the empty view.
        if (types.isEmpty()) {
            return result;
        }
        StringBuilder selection = new StringBuilder(MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (");
        for (int i = 0; i < types.size(); i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        // Zero-byte entries are left out.
        selection.append(") AND ").append(MediaStore.MediaColumns.SIZE).append(">0");
        String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.SIZE,
                "duration"
        };
        // The external Files table holds both images and videos, so one query covers both types.
        Uri queryUri = MediaStore.Files.getContentUri("external");
        try (Cursor cursor = getContentResolver().query(queryUri, projection, selection.toString(),
                types.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return result;
            }
            while (cursor.moveToNext()) {
                // Column indexes follow the order of the projection array above.
                long id = cursor.getLong(0);
                String mimeType = cursor.getString(1);
                String path = cursor.getString(2);
                long size = cursor.getLong(3);
                // A null duration, as stored for images, becomes 0.
                long duration = cursor.isNull(4) ? 0 : cursor.getLong(4);
                Uri contentUri;
                // Videos get a Uri in the video collection, everything else one in the images
                // collection, each built from the same row id.
                if (MimeType.VIDEO.checkType(mimeType)) {
                    contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                } else {
                    contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                }
                result.add(new Item(id, contentUri, mimeType, path, size, duration));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return 不能选择的原因，可以选择时为null
     */
    private String checkSelectable(Item item) {
        // With exclusive media types, the new item is compared only with the first pick, since
        // every earlier pick passed this same check.
        if (mSpec.mediaTypeExclusive && !mSelected.isEmpty() && mSelected.get(0).isVideo() != item.isVideo()) {
            return getString(R.string.error_type_conflict);
        }
        int max;
        // A positive overall limit wins. Otherwise the per-type limit of the tapped item applies,
        // compared with the size of the whole selection. Example: overall 0, video limit 1, one
        // image picked; tapping a video gives error_over_count with 1.
        if (mSpec.maxSelectable > 0) {
            max = mSpec.maxSelectable;
        } else {
            max = item.isVideo() ? mSpec.maxVideoSelectable : mSpec.maxImageSelectable;
        }
        if (mSelected.size() >= max) {
            return getString(R.string.error_over_count, max);
        }
        // Each filter returns null to pass or a message to reject; the first message stops the
        // loop.
        for (Filter filter : mSpec.filters) {
            String cause = filter.filter(this, item);
            if (cause != null) {
                return cause;
            }
        }
        return null;
    }

    /**
     * A tap on a picked item removes it; otherwise the item is added only if checkSelectable
     * allows it.
     */
    private void onItemClick(Item item) {
        if (mSelected.contains(item)) {
            mSelected.remove(item);
        } else {
            // Snapshot so that a rejected tap leaves the selection as it was.
            List<Item> previous = new ArrayList<>(mSelected);
            // In single-selection mode the old pick is cleared first, so the count check passes
            // and the new item replaces it.
            if (mSpec.singleSelectionModeEnabled() && !mSelected.isEmpty()) {
                mSelected.clear();
            }
            String cause = checkSelectable(item);
            if (cause != null) {
                // Rejected: put back what single mode cleared and show the reason instead of
                // selecting.
                mSelected.addAll(previous);
                Toaster.show(cause);
                return;
            }
            mSelected.add(item);
        }
        // A full refresh, because removing one pick shifts the badge numbers of every later pick.
        mAdapter.notifyDataSetChanged();
        updateBottomToolbar();
    }

    /**
     * Apply and Complete are enabled only with at least one pick; Apply then shows the count, e.g.
     * 3 picks give the apply text followed by "(3)".
     */
    private void updateBottomToolbar() {
        boolean hasSelection = !mSelected.isEmpty();
        binding.bottomView.buttonApply.setEnabled(hasSelection);
        binding.toolbar.buttonComplete.setEnabled(hasSelection);
        if (hasSelection) {
            binding.bottomView.buttonApply.setText(getString(R.string.button_apply) + "(" + mSelected.size() + ")");
        } else {
            binding.bottomView.buttonApply.setText(R.string.button_apply);
        }
    }

    private void sendResult() {
        // Both buttons are disabled when nothing is picked, but this guard still rejects an empty
        // result with a toast.
        if (mSelected.isEmpty()) {
            Toaster.show(R.string.please_select_media_resource);
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        // The two lists are filled in the same order, so uris[i] and paths[i] belong to the same
        // item.
        for (Item item : mSelected) {
            uris.add(item.uri);
            paths.add(item.path);
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Builds each cell in code: the thumbnail fills the cell, and a badge in the top-right corner
     * marks a pick.
     */
    private class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {

        private final int cellSize;

        MediaAdapter(int cellSize) {
            this.cellSize = cellSize;
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView check;

            Holder(FrameLayout root, ImageView image, TextView check) {
                super(root);
                this.image = image;
                this.check = check;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout root = new FrameLayout(parent.getContext());
            // Height is the computed cell size and width fills the grid column, which gives square
            // cells.
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            // The padding makes the gaps between cells; 270 / 60 = 4 px, and never less than 1 px
            // on narrow screens.
            int gap = Math.max(1, cellSize / 60);
            root.setPadding(gap, gap, gap, gap);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView check = new TextView(parent.getContext());
            check.setGravity(Gravity.CENTER);
            check.setTextColor(Color.WHITE);
            check.setBackgroundColor(0x99000000);
            // The badge is a quarter of the cell, e.g. 270 / 4 = 67 px square, pinned top-right.
            int checkSize = cellSize / 4;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.END);
            root.addView(check, lp);
            return new Holder(root, image, check);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Item item = mItems.get(position);
            // Glide decodes at the cell size times the spec's scale, e.g. 270 × 0.5 = 135 px,
            // which keeps grid memory low.
            int thumbnailSize = (int) (cellSize * mSpec.thumbnailScale);
            Glide.with(holder.image).load(item.uri).override(thumbnailSize, thumbnailSize).centerCrop().into(holder.image);
            // The badge shows only for picked items: the 1-based pick number when counting is on,
            // a check mark otherwise.
            int index = mSelected.indexOf(item);
            if (index >= 0) {
                holder.check.setVisibility(View.VISIBLE);
                holder.check.setText(mSpec.countable ? String.valueOf(index + 1) : "✓");
            } else {
                holder.check.setVisibility(View.GONE);
            }
            // The listener is set again on each bind because recycled holders move between items.
            holder.itemView.setOnClickListener(v -> onItemClick(item));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
