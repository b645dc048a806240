/*
 * Binds one row per city, showing the area name as text and passing infoTechPassingRate to the
 * passRate view's setProgress.
 */
package open.school.app.adapter.statistic

import android.view.View
import lib.self.adapter.recycler.RecyclerAdapterEx
import open.school.app.R
import open.school.app.bean.statistic.CityAbility
import open.school.app.holder.statistic.AbilitySuperviseViewHolder

class AbilitySuperviseAdapter : RecyclerAdapterEx<CityAbility, AbilitySuperviseViewHolder>() {

    override fun refreshView(position: Int, holder: AbilitySuperviseViewHolder) {
        val cityAbility = getItem(position)
        holder.cityName.text = cityAbility.areaName
        // The rate goes to the view unchanged, with no scaling or clamping here, so it must
        // already be in the range passRate expects.
        holder.passRate.setProgress(cityAbility.infoTechPassingRate)
    }

    override fun initViewHolder(view: View): AbilitySuperviseViewHolder {
        return AbilitySuperviseViewHolder(view)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_ability_supervise
    }


}
