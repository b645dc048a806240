/*
 * Holds the nested RecyclerView of a home-screen row; unlike the other holders here, it extends
 * ViewHolderEx rather than RecyclerViewHolderEx.
 */
package open.school.app.holder.index

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import lib.self.adapter.ViewHolderEx

import open.school.app.R

class HomeMainFunctionViewHolder(view: View) : ViewHolderEx(view) {
    val recyclerView: RecyclerView get() {
        return getView<RecyclerView>(R.id.recycler_view_main_function)
    }
}
