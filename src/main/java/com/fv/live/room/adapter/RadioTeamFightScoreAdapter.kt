/*
 * Shows a row of score images, one per integer in the list. updateSocres replaces the list and
 * redraws every row. Each bound position looks up a drawable whose name ends in that score's
 * value. The item layout's root view must itself be an ImageView.
 */
package com.fv.live.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fv.live.room.R

class RadioTeamFightScoreAdapter(val context: Context) : RecyclerView.Adapter<RadioTeamFightScoreAdapter.ScoreViewHolder>() {

    private val scoreList: ArrayList<Int> by lazy { ArrayList<Int>() }

    /**
     * Reads through to scoreList, so both names refer to the same list that updateSocres clears
     * and refills.
     */
    private val scores: ArrayList<Int>
        get() = scoreList

    override fun getItemCount(): Int {
        return scores.size
    }

    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {

        // Skips a position past the end of the list instead of throwing on the index.
        if (position > scores.size - 1) return
        val score: Int = scores[position]
        // For example, a score of 3 looks up "icon_team_fight_score_3"; getIdentifier returns 0
        // when no drawable has that name.
        val resouce: Int =
            context.resources.getIdentifier("icon_team_fight_score_$score", "drawable", context.packageName)
        holder.ivScore.setImageResource(resouce)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_team_fight_score, parent, false)
        return ScoreViewHolder(view)

    }

    fun updateSocres(scores: List<Int>) {
        this.scores.clear()
        this.scores.addAll(scores)
        notifyDataSetChanged()
    }

    class ScoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast throws ClassCastException if the item layout's root is not an ImageView.
         */
        val ivScore: ImageView = itemView as ImageView;
    }
}
