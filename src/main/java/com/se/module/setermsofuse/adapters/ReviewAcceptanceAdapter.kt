/*
 * Binds each FeaturesModel to a row with its name, a link to its primary terms, an optional link
 * to secondary terms, and a switch. The switch shows whether DataStorage holds terms for that
 * feature name. The adapter changes no stored state. Link taps and switch taps go to callbacks set
 * by the owner, and the switch reflects storage again only when its row is rebound.
 */
package com.se.module.setermsofuse.adapters

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.se.module.setermsofuse.R
import com.se.module.setermsofuse.configuration.FeaturesModel
import com.se.module.setermsofuse.databinding.SetermsofuseReviewAccaptenceItemLayoutBinding
import com.se.module.setermsofuse.storage.DataStorage

class ReviewAcceptanceAdapter(val context: Context, private val acceptanceList: List<FeaturesModel>) : RecyclerView.Adapter<ReviewAcceptanceAdapter.AcceptanceItemViewHolder>() {
    /**
     * Called with true when no terms are stored for the feature (a request to accept) and false
     * when terms are stored.
     */
    var switchListener: ((Boolean, FeaturesModel) -> Unit)? = null
    var termOfUseLinkClicked: ((FeaturesModel) -> Unit)? = null
    var secondaryTermOfUseLinkClicked: ((FeaturesModel) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcceptanceItemViewHolder {
        val binding = SetermsofuseReviewAccaptenceItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AcceptanceItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return acceptanceList.size
    }

    override fun onBindViewHolder(holder: AcceptanceItemViewHolder, position: Int) {
        holder.txtTitle.text = acceptanceList[position].featureName
        createHyperLinkText(holder.txtTermsOfUse, R.string.setermsofuse_review_main){
            // The closure captures the position passed to this bind, not the holder's current
            // position.
            termOfUseLinkClicked?.invoke(acceptanceList[position])
        }
        if (acceptanceList[position].secondaryTermsPath.isNullOrEmpty().not()) {
            holder.txtAdditionalTermsOfUse.visibility = View.VISIBLE
            // Primary users get the alternate-secondary wording and other users the
            // alternate-primary wording; both links invoke secondaryTermOfUseLinkClicked.
            val tncStrRef = if(acceptanceList[position].isPrimaryUser) R.string.setermsofuse_review_alternate_secondary else R.string.setermsofuse_review_alternate_primary
            createHyperLinkText(holder.txtAdditionalTermsOfUse, tncStrRef){
                secondaryTermOfUseLinkClicked?.invoke(acceptanceList[position])
            }
        } else {
            // Hiding it explicitly stops a recycled row from keeping another feature's secondary
            // link.
            holder.txtAdditionalTermsOfUse.visibility = View.GONE
        }
        // The checked state comes from storage on every bind, so it is reset for recycled rows.
        if (DataStorage.getTerms(acceptanceList[position].featureName) != null) {
            holder.btnTermsAcceptance.isChecked = true
        } else {
            holder.btnTermsAcceptance.isChecked = false
        }
        holder.btnTermsAcceptance.setOnClickListener {
            // Undoes the toggle the tap just made, so the switch stays unchecked until the owner
            // rebinds the row.
            holder.btnTermsAcceptance.isChecked = false
            // The requested state comes from storage at tap time, not from the switch's own
            // checked value.
            if (DataStorage.getTerms(acceptanceList[position].featureName) != null) {
                switchListener?.invoke(false, acceptanceList[position])
            } else {
                switchListener?.invoke(true, acceptanceList[position])
            }
        }
    }

    /**
     * Parses the string resource as HTML and finds the range of its first ClickableSpan, such as
     * one from an anchor tag. It then lays a new span over that range that calls onClicked. The
     * resource must contain at least one link, or spans[0] throws.
     */
    private fun createHyperLinkText(textView: TextView, stringRes: Int, onClicked: () -> Unit) {
        val mainString = context.resources.getString(stringRes)
        val descriptionString = HtmlCompat.fromHtml(
            mainString,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        val spans = descriptionString.getSpans(0, descriptionString.length, ClickableSpan::class.java)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClicked()
            }
        }
        val startString = descriptionString.getSpanStart(spans[0])
        val endString = descriptionString.getSpanEnd(spans[0])
        val spannable = SpannableString(descriptionString)
        spannable.setSpan(clickableSpan, startString, endString, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        // LinkMovementMethod is what lets the spans receive taps. The transparent highlight hides
        // the selection colour shown on press.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * Keeps the row's views so onBindViewHolder can reach them without looking them up again.
     */
    class AcceptanceItemViewHolder(binding: SetermsofuseReviewAccaptenceItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val txtTitle: TextView = binding.setermsofuseTitleTxt
        val txtTermsOfUse: TextView = binding.setermsofuseTncLinkTxt
        val txtAdditionalTermsOfUse: TextView = binding.setermsofuseAdditionalTncLinkTxt
        val btnTermsAcceptance: SwitchMaterial = binding.setermsofuseSwitchBtn
    }
}
