/*
 * Shows one voice tone card full screen over a transparent window. create packs the card, nickname
 * and avatar into the fragment arguments, and onViewCreated reads them back. It builds a
 * VoiceTonePlayer tied to the view lifecycle and binds the card so its play button toggles the
 * card's audio and the card shows whether the audio is playing. Playback is stopped in onPause and
 * again in onDestroyView, which also drops the player and view references.
 */
package com.hf.baselib.widget.voicetone

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import com.hf.baselib.audio.VoiceTonePlayer
import com.hf.baselib.bean.VoiceToneCard

/**
 * Full-screen dialog showing a user's voice tone card (VoiceToneResultView) with its audio,
 * which plays on the play button and stops when the dialog goes away. Tapping outside the card
 * closes it.
 */
class VoiceToneCardDialog : DialogFragment() {

    private var player: VoiceTonePlayer? = null
    private var resultView: VoiceToneResultView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        // A tap on the backdrop dismisses the dialog; allowing state loss lets this run even after
        // the fragment state has been saved.
        root.setOnClickListener { dismissAllowingStateLoss() }
        val scroll = ScrollView(context)
        val view = VoiceToneResultView(context)
        // An empty listener consumes taps on the card so they don't fall through to the root and
        // dismiss the dialog.
        view.setOnClickListener { }
        scroll.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(scroll, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        resultView = view
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val card = arguments?.getSerializable(KEY_CARD) as? VoiceToneCard
        // Without a card in the arguments there is nothing to show, so the dialog closes at once.
        if (card == null) {
            dismissAllowingStateLoss()
            return
        }
        val result = resultView ?: return
        player = VoiceTonePlayer(requireContext(), viewLifecycleOwner) { playing ->
            result.playback(playing)
        }
        result.bind(card, arguments?.getString(KEY_NICKNAME), arguments?.getString(KEY_AVATAR), false) {
            player?.toggle(card.audioUrl)
        }
        result.applyBackdrop(result, card.voiceGender)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The size is set after super.onStart has shown the dialog, so the translucent window
        // covers the whole screen instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onPause() {
        player?.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        player?.stop()
        player = null
        resultView = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_CARD = "card"
        private const val KEY_NICKNAME = "nickname"
        private const val KEY_AVATAR = "avatar"

        /**
         * Arguments travel in a Bundle so the framework can restore them when it recreates the
         * fragment; putSerializable requires the card to be Serializable.
         */
        fun create(card: VoiceToneCard, nickname: String?, avatar: String?): VoiceToneCardDialog {
            return VoiceToneCardDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_CARD, card)
                    putString(KEY_NICKNAME, nickname)
                    putString(KEY_AVATAR, avatar)
                }
            }
        }
    }
}
