/*
 * Callback that receives the RecyclerView, the selected item's view and its position when an item
 * is selected.
 */
package com.hf.baselib.recyclerview.callback

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface OnArcScrollListener {
    fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int)
}
