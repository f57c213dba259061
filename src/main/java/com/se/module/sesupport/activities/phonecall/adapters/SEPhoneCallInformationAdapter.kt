/*
 * Backs a ListView with one row for each SEContactInformation entry, showing its title and, when
 * present, its info text. Each getView call inflates a new row and fills it from the entry at that
 * position. For entries that are not a CustomerCareTeam it removes the title's compound drawables,
 * so only teams keep the drawables the layout sets.
 */
package com.se.module.sesupport.activities.phonecall.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.se.module.sesupport.R
import com.se.module.sesupport.model.phonecall.CustomerCareTeam
import com.se.module.sesupport.model.phonecall.SEContactInformation

/**
 * Adapter which list of information in a listView.
 */
class SEPhoneCallInformationAdapter(
    private val context: Context,
    private val teamsAndContacts: ArrayList<SEContactInformation>
) : BaseAdapter() {

    /**
     * These hold the views of the row built last, and each getView call reassigns them.
     */
    private lateinit var info: TextView
    private lateinit var title: TextView

    override fun getCount(): Int {
        return teamsAndContacts.size
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val content = teamsAndContacts[position]
        val inflater = LayoutInflater.from(context)
        val view: View =
            inflater.inflate(R.layout.sesupport_item_phonecall_info_menu, parent, false)
        info = view.findViewById(R.id.info)

        // The info line is hidden when it is null, empty or blank. The row is freshly inflated, so
        // this never carries over to other rows.
        if (content.info.isNullOrBlank()) {
            info.visibility = View.GONE
        } else {
            info.text = content.info
        }
        title = view.findViewById(R.id.title)
        title.text = content.title

        // All four compound drawable slots are cleared, which drops any icon beside the title for
        // plain contacts.
        if (!isCustomerCareTeam(content)) {
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        return view
    }

    internal fun isCustomerCareTeam(seContactInformation: SEContactInformation): Boolean {
        return seContactInformation is CustomerCareTeam
    }
}
