/*
 * Shows reward surveys in a RecyclerView, one row per survey with its title, description, points,
 * an optional thumbnail, and either a completed label or a start button. onCreateViewHolder
 * inflates a row, and the holder looks up its views once and remembers the completed label's
 * bottom margin from the layout. onBindViewHolder fills the row from the survey at that position.
 * A click on the start button logs an analytics event when both title and assessmentId are
 * non-null, then calls onCompleteClicked, which the owning screen sets.
 */
package com.welvibex.torvaTro.prm.reward.completeSurvey.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.RewardSurveyModel
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R

class SurveyAdapter(private val surveyItemList: List<RewardSurveyModel>) :RecyclerView.Adapter<SurveyAdapter.SurveyViewHolder>() {
    var onCompleteClicked:((RewardSurveyModel)->Unit)?=null
    class SurveyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val txtSurveyTitle: TextView =itemView.findViewById(R.id.txt_survey_title)
        val txtSurveyDescription: TextView =itemView.findViewById(R.id.txt_survey_description)
        val txtSurveyPoints: TextView =itemView.findViewById(R.id.txt_survey_points)
        val imgCompleted:TextView=itemView.findViewById(R.id.tv_survey_completed)
        val imgSurveyImage:ImageView=itemView.findViewById(R.id.img_survey_image)
        val btnCompleteSurvey:Button=itemView.findViewById(R.id.btn_survey_complete)
        /**
         * Read once from the freshly inflated layout, so a recycled row whose margin was set to 0
         * for a survey without a thumbnail can get its original margin back on a later bind.
         */
        val completedBottomMargin:Int=(imgCompleted.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder {
       val view= LayoutInflater.from(parent.context).inflate(R.layout.survey_item_layout,parent,false)
        return SurveyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return surveyItemList.size

    }

    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {
        val surveyData=surveyItemList[position]
        holder.txtSurveyTitle.text=surveyData.title
        holder.txtSurveyDescription.text=surveyData.description
        holder.txtSurveyPoints.text=surveyData.points.toString()
        // isCompleted is nullable; null is treated like false, so such a survey shows the start
        // button.
        if (surveyData.isCompleted==true){
            holder.btnCompleteSurvey.gone()
            holder.imgCompleted.visible()
        }
        else{
            holder.imgCompleted.gone()
            // The thumbnail check below runs after this, so it alone decides whether the image
            // stays visible.
            holder.imgSurveyImage.visible()
            holder.btnCompleteSurvey.visible()
        }
        // Each branch sets both the image visibility and the label margin, because a recycled
        // holder keeps whatever the previous survey left there.
        if(!surveyData.assessmentThumbnail.isNullOrEmpty()){
            holder.imgSurveyImage.visible()
            (holder.imgCompleted.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = holder.completedBottomMargin
            }.also { holder.imgCompleted.layoutParams = it }
            holder.imgSurveyImage.loadImage(surveyData.assessmentThumbnail,
                R.drawable.ic_image_placeholder)
        }
        else{
            holder.imgSurveyImage.gone()
            (holder.imgCompleted.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = 0
            }.also { holder.imgCompleted.layoutParams = it }
        }
        // The listener is replaced on every bind, so it always captures the survey now shown in
        // this row.
        holder.btnCompleteSurvey.setOnClickListener {
            surveyData.title?.let { title ->
                surveyData.assessmentId?.let { id ->
                    Analytics55.logEvent(
                        A55Event.RewardsSurveysStarted(title, id)
                    )
            }
            }
            // Runs even when the analytics event is skipped because the title or id is null.
            onCompleteClicked?.invoke(surveyData)
        }

    }
}
