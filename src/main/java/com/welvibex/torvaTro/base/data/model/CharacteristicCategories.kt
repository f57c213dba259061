/*
 * Category with a name and a mutable list of characteristics, mapped to JSON and shown as one
 * section of the sectioned RecyclerView adapter.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key
import com.welvibex.torvaTro.widget.sectionedRecyclerView.SectionRecyclerViewAdapter

class CharacteristicCategories : GenericJson(), SectionRecyclerViewAdapter.Section<Characteristics> {

    @Key
    var name: String? = null            // category name (word)

    @Key
    var characteristics = mutableListOf<Characteristics>()      //List of characteristics

    /**
     * Returns the same list object, so changes to characteristics show up as the section's
     * children without copying.
     */
    override fun getChildItems(): List<Characteristics> = characteristics

}
