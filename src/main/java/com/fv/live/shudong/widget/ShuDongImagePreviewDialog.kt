/*
 * Full-screen dialog that pages through a post's images, with one pager page for each text page of
 * the post and that page's text drawn over a card. newInstance packs the URLs, the text and the
 * starting page into arguments. onViewCreated lays out the text with ShuDongCardLayout, builds the
 * adapter, jumps to the clamped starting page, and keeps a page indicator in sync through a
 * page-change callback. The binding exists only from onCreateView until onDestroyView. Tapping
 * outside the card or on the close button dismisses the dialog.
 */
package com.fv.live.shudong.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.bean.ShuDongPost
import com.fv.live.shudong.databinding.DialogShudongImagePreviewBinding
import com.fv.live.shudong.databinding.ItemShudongImagePreviewBinding
import com.hf.baselib.R

class ShuDongImagePreviewDialog : DialogFragment() {

    private var binding: DialogShudongImagePreviewBinding? = null

    /**
     * Throws if it is used outside the view's lifetime.
     */
    private val requireBinding: DialogShudongImagePreviewBinding
        get() = requireNotNull(binding)

    /**
     * Registered in onViewCreated and unregistered in onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updatePageIndicator(position)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        binding = DialogShudongImagePreviewBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full screen each time the dialog starts.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to no images, empty text and page 0.
        val imageUrls = arguments?.getStringArrayList(ARG_IMAGE_URLS) ?: emptyList()
        val text = arguments?.getString(ARG_TEXT).orEmpty()
        val initialPage = arguments?.getInt(ARG_INITIAL_PAGE, 0) ?: 0
        // 328 dp is twice the 164 dp reference, so the box, the margins and renderScale all
        // double.
        val spec = ShuDongCardLayout.cardTextSpec(328f)
        val pagedLayout = ShuDongCardLayout.createCardPagedTextLayout(
            requireContext(),
            text
        )
        requireBinding.pager.adapter = PreviewAdapter(imageUrls, pagedLayout, spec) { dismissAllowingStateLoss() }
        requireBinding.pager.registerOnPageChangeCallback(pageChangeCallback)
        val pageCount = pagedLayout.pageCount
        // pageCount is at least 1, so the range is valid; for example, initialPage 5 with 3 pages
        // becomes 2.
        val safePage = initialPage.coerceIn(0, pageCount - 1)
        requireBinding.pager.setCurrentItem(safePage, false)
        // Sets the indicator for the starting page directly rather than waiting for a callback.
        updatePageIndicator(requireBinding.pager.currentItem)
        requireBinding.close.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
        }
    }

    private fun updatePageIndicator(position: Int) {
        // Returns without doing anything once the view is destroyed.
        val binding = binding ?: return
        // The total is the number of text pages. The indicator is hidden for a single page, and
        // the position is shown one-based, so position 0 of 3 is passed as 1 and 3.
        val total = binding.pager.adapter?.itemCount ?: 0
        binding.pageIndicator.isVisible = total > 1
        binding.pageIndicator.text = if (total > 1) {
            getString(R.string.shudong_preview_page_indicator, position + 1, total)
        } else {
            ""
        }
    }

    override fun onDestroyView() {
        // Detaches the callback and the adapter while the binding still exists, so the pager holds
        // neither after the view is gone.
        requireBinding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        requireBinding.pager.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The item count follows the text pages, not the images.
     */
    class PreviewAdapter(
        private val imageUrls: List<String>,
        private val pagedLayout: ShuDongCardLayout.PagedTextLayout,
        private val spec: ShuDongCardLayout.CardTextSpec,
        private val onOutsideClick: () -> Unit
    ) : RecyclerView.Adapter<PreviewAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemShudongImagePreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return Holder(binding)
        }

        override fun getItemCount(): Int = pagedLayout.pageCount

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Uses the image at the same position, or the first image when there are fewer images
            // than pages; for example, with 2 images and 4 pages, pages 2 and 3 show image 0. With
            // no images an empty string is passed.
            holder.binding.photo.setImageURI(imageUrls.getOrNull(position) ?: imageUrls.firstOrNull().orEmpty())
            // Sizes and offsets the text box from the scaled spec; the cast requires the text
            // view's parent to be a FrameLayout.
            val params = holder.binding.pageText.layoutParams as FrameLayout.LayoutParams
            params.width = ShuDongCardLayout.dp(holder.binding.pageText.context, spec.widthDp)
            params.height = ShuDongCardLayout.dp(holder.binding.pageText.context, spec.heightDp)
            params.setMargins(
                ShuDongCardLayout.dp(holder.binding.pageText.context, spec.marginStartDp),
                ShuDongCardLayout.dp(holder.binding.pageText.context, spec.marginTopDp),
                0,
                0
            )
            holder.binding.pageText.layoutParams = params
            holder.binding.pageText.setPage(pagedLayout, position, spec.renderScale)
            // A tap on the page outside the card dismisses the dialog.
            holder.binding.root.setOnClickListener {
                Tracker.onClick(it)
                onOutsideClick()
            }
            // Consume clicks on the card so they don't reach the root and dismiss the dialog.
            holder.binding.cardPage.setOnClickListener { Tracker.onClick(it) }
        }

        class Holder(val binding: ItemShudongImagePreviewBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        const val TAG = "ShuDongImagePreviewDialog"
        private const val ARG_IMAGE_URLS = "image_urls"
        private const val ARG_TEXT = "text"
        private const val ARG_INITIAL_PAGE = "initial_page"

        /**
         * The URLs are copied into an ArrayList to store them in the bundle, and the text comes
         * from displayText.
         */
        fun newInstance(post: ShuDongPost, initialPage: Int = 0): ShuDongImagePreviewDialog {
            return ShuDongImagePreviewDialog().apply {
                arguments = bundleOf(
                    ARG_IMAGE_URLS to ArrayList(post.imageUrls),
                    ARG_TEXT to post.displayText,
                    ARG_INITIAL_PAGE to initialPage
                )
            }
        }
    }
}
