/*
 * Flattens sections and their child items into one list so RecyclerView shows each section as a
 * header row followed by its children. setSections replaces the content and addSections appends to
 * it; both flatten through generateFlatItemList and call notifyDataSetChanged. Each flat entry
 * wraps either a section or a child, which getItemViewType turns into one of two view types.
 * onCreateViewHolder and onBindViewHolder dispatch on that type to the abstract create and bind
 * methods a subclass supplies.
 */
package com.welvibex.torvaTro.widget.sectionedRecyclerView

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class SectionRecyclerViewAdapter<S : SectionRecyclerViewAdapter.Section<C>, C, SVH : RecyclerView.ViewHolder, CVH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Section<C> {
        fun getChildItems(): List<C?>
    }

    /**
     * Holds the rows in display order; a subclass writing to it must keep it matching sections,
     * since item count, view types and binding all index it.
     */
    protected var flatItemList: ArrayList<SectionWrapper<S, C>> = ArrayList<SectionWrapper<S, C>>()

    protected fun setSections(sectionItems: List<S>) {

        sections.clear()
        sections.addAll(sectionItems)

        flatItemList.clear()

        flatItemList.addAll(generateFlatItemList(sections))

        notifyDataSetChanged()
    }

    private val sections: ArrayList<S> = ArrayList<S>()

    protected fun addSections(sectionItems: List<S>) {

        sections.addAll(sectionItems)

        // Flattens only the new sections and appends them after the existing rows, so earlier
        // positions stay unchanged.
        flatItemList.addAll(generateFlatItemList(sectionItems))

        notifyDataSetChanged()
    }

    fun getSectionsCount(): Int {
        return sections.size
    }

    fun isSection(position: Int): Boolean {
        // Throws for positions outside the flat list, unlike getSection, which returns null there
        // and also for child rows.
        return flatItemList.get(position).section != null
    }

    fun getSection(position: Int): S? {
        return if ((position >= 0 && position < this.flatItemList.size)) {
            this.flatItemList.get(position).section
        } else null
    }

    override fun getItemCount(): Int {
        return flatItemList.size
    }

    //virtual position in another dimension
    //for each position there is a 'flat' position in another dimension that maps to a list of sections,
    //each section item enumerates children items. the SectionWrapper object helps with this
    class SectionWrapper<S : Section<C>, C> {
        /**
         * Exactly one of section and child is set, and isSection says which.
         */
        val isSection: Boolean
        val section: S?
        val child: C?

        constructor(section: S) {
            this.isSection = true
            this.section = section
            this.child = null
        }

        constructor(child: C) {
            this.isSection = false
            this.section = null
            this.child = child
        }
    }

    /**
     * Example: section A with children a1, null, a2 and section B with none flatten to A, a1, a2,
     * B, so positions 0 and 3 report the section type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (flatItemList.get(position).isSection) SECTION_HOLDER else CHILD_HOLDER
    }

    private fun isSectionViewType(viewType: Int): Boolean {
        return (viewType == SECTION_HOLDER)
    }

    /**
     * Any view type other than the two constants is rejected.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder?

        when (viewType) {
            SECTION_HOLDER -> viewHolder = createSectionViewHolder(viewGroup, viewType)
            CHILD_HOLDER -> viewHolder = createChildViewHolder(viewGroup, viewType)
            else -> throw IllegalArgumentException("Unknown viewHolder !")
        }
        return viewHolder!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, flatPosition: Int) {

        if (flatPosition > this.flatItemList.size) {
            throw IllegalStateException(
                "Trying to bind item out of bounds, size "
                        + this.flatItemList.size
                        + " flatPosition "
                        + flatPosition
                        + ". Was the data changed without a call to notify...()?"
            )
        }
        val sectionItem = this.flatItemList.get(flatPosition)

        // The unchecked casts hold only because onCreateViewHolder built this holder from the same
        // view type that this entry reports.
        if (sectionItem.isSection) {
            val section: S? = sectionItem.section
            @Suppress("UNCHECKED_CAST")
            onBindSectionViewHolder(viewHolder as SVH, section!!)
        } else {
            val child: C? = sectionItem.child
            @Suppress("UNCHECKED_CAST")
            onBindChildViewHolder(viewHolder as CVH, child!!)
        }
    }

    abstract fun createSectionViewHolder(sectionViewGroup: ViewGroup, viewType: Int): SVH

    abstract fun createChildViewHolder(childViewGroup: ViewGroup, viewType: Int): CVH

    abstract fun onBindSectionViewHolder(sectionViewHolder: SVH, section: S)

    abstract fun onBindChildViewHolder(childViewHolder: CVH, child: C)


    /**
     * Emits each section followed by its non-null children in order; a section with no children
     * still gets its header row.
     */
    private fun generateFlatItemList(sectionItemList: List<S>): List<SectionWrapper<S, C>> {

        val flatItemList: ArrayList<SectionWrapper<S, C>> = ArrayList<SectionWrapper<S, C>>()
        for (section in sectionItemList) {
            flatItemList.add(SectionWrapper(section))
            val childItems: List<C?> = section.getChildItems()
            for (child in childItems.filterNotNull()) {
                flatItemList.add(SectionWrapper(child))
            }
        }
        return flatItemList

    }

    companion object {
        /**
         * The two view type values only need to differ from each other.
         */
        private const val SECTION_HOLDER = 12
        private const val CHILD_HOLDER = 13
    }

}
