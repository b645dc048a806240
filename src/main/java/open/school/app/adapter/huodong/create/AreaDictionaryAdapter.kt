/*
 * Lists AreaDictionary entries by their areaLevelName in item_list_area_dictionary and marks a row
 * as selected when its isSelected flag is set. Selection lives on the items; this adapter only
 * reflects it.
 */
package open.school.app.adapter.huodong.create

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.ability.AreaDictionary
import open.school.app.holder.huodong.create.AreaDictionaryViewHolder

/**
 * 创建活动 Adapter 地区字典模型载体
 */
class AreaDictionaryAdapter : RecyclerAdapterEx<AreaDictionary, AreaDictionaryViewHolder>() {
    override fun refreshView(position: Int, holder: AreaDictionaryViewHolder) {
        val data: AreaDictionary = getItem(position)
        holder.tvName.text = data.areaLevelName
        // The flag is copied on every bind, so the mark changes on screen only after the row is
        // rebound.
        holder.ivChoose.isSelected = data.isSelected
    }

    override fun initViewHolder(v: View): AreaDictionaryViewHolder {
        return AreaDictionaryViewHolder(v)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_area_dictionary
    }

}
