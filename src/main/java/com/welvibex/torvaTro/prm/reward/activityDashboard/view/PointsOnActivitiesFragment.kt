/*
 * Builds the points-per-activity screen in Compose inside the base toolbar fragment's layout.
 * onViewCreated gets the dashboard view model scoped to the host activity and sets the back
 * button. It sets a title chosen by whether the account is a secondary user, then adds a
 * ComposeView to the view with id content. The composition collects two StateFlows from the view
 * model, filteredActivities and totalPoints, and recomposes whenever either emits. The chart item
 * comes first, then one DetailsListView card per activity, and each card draws its DetailLine
 * rows.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RewardsActivity
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModelFactory
import com.welvibex.qrcode.tocase.R

/**
 * "Points on activities": the dashboard's donut chart of the points per activity, then one card per
 * activity with its primary and secondary point lines. Reads the activity-scoped dashboard view
 * model, so it shows what the dashboard loaded.
 */
class PointsOnActivitiesFragment : BaseToolbarFragment() {

    /**
     * Takes no arguments, because every value the screen shows comes from the shared view model.
     */
    companion object {
        fun newInstance() = PointsOnActivitiesFragment()
    }

    /**
     * Assigned in onViewCreated. Because it is lateinit, reading it before then throws.
     */
    private lateinit var viewModel: ActivityDashboardViewModel

    override fun getContentViewId(): Int = 0

    override fun keyBucket(): String? = null

    /**
     * The page name and both categories report UNDEFINED, so this screen gives analytics no page
     * of its own.
     */
    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.UNDEFINED

    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to requireActivity() rather than to this fragment. The fragment
        // therefore gets the instance the host activity already holds, with its loaded data. The
        // factory is used only when no instance exists yet.
        viewModel = ViewModelProvider(
            requireActivity(), ActivityDashboardViewModelFactory(application = requireActivity().application)
        )[ActivityDashboardViewModel::class.java]
        // Back pops the top entry of the activity's fragment back stack; it does not finish the
        // activity.
        setDisplayHomeAsUpEnabled { requireActivity().supportFragmentManager.popBackStack() }
        setNavigationIcon(R.drawable.icon_back)
        setTitle(
            getString(
                if (viewModel.isAccountSecondaryUser()) R.string.mysa_rewards_activity_dashboard_secondaryPointsOnActivityLabel
                else R.string.mysa_rewards_activity_dashboard_pointsOnActivitiesTitle
            )
        )
        // Because of the ?., nothing is added and the screen stays blank, with no error, if the
        // layout has no view with id content.
        view.findViewById<ViewGroup>(R.id.content)?.addView(ComposeView(requireContext()).apply {
            setContent {
                // The by delegates read the latest value on each composition, so a new emission
                // from either flow redraws the list.
                val activities by viewModel.filteredActivities.collectAsState()
                val total by viewModel.totalPoints.collectAsState()
                LazyColumn(modifier = Modifier.fillMaxSize().background(colorResource(R.color.color_F0F1F2))) {
                    item {
                        Box(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.size16dp)), contentAlignment = Alignment.Center) {
                            // Only activities with points above zero become slices, and null
                            // points count as 0. For points [5, null, 0, 3] the chart gets two
                            // slices, 5 and 3. A null colour or name becomes an empty string. The
                            // chart is 60.8% of the row wide and kept square by aspectRatio(1f).
                            DonutPieChart(
                                data = DonutChartDataCollection(activities.filter { (it.points ?: 0) > 0 }
                                    .map { DonutChartData(it.points!!.toFloat(), it.color.orEmpty(), it.name.orEmpty()) }),
                                modifier = Modifier.fillMaxWidth(0.608f).aspectRatio(1f),
                                context = requireActivity()
                            ) { }
                            // A null total shows as 0 followed by the points label. Box stacks its
                            // children, so this text sits centred over the chart.
                            Text(text = "${total ?: 0} ${getString(R.string.giftshop_rewards_points)}", fontWeight = FontWeight(600))
                        }
                    }
                    // The key is the activity's name, or its hashCode when the name is null.
                    // LazyColumn needs keys that are unique within the list, so names must not
                    // repeat.
                    items(activities, key = { it.name ?: it.hashCode() }) { DetailsListView(rewardsActivity = it) }
                }
            }
        })
    }

    /** One activity: colour dot, label and points, then its primary and secondary lines. */
    @Composable
    internal fun DetailsListView(rewardsActivity: RewardsActivity) {
        // The first padding leaves a 16dp margin at the sides and bottom of the white rounded
        // card, and no top margin, so cards are spaced by their bottom gaps. The second padding is
        // applied inside the background, so it insets the content within the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(R.dimen.size16dp), end = dimensionResource(R.dimen.size16dp), bottom = dimensionResource(R.dimen.size16dp))
                .background(Color.White, RoundedCornerShape(dimensionResource(R.dimen.size16dp)))
                .padding(dimensionResource(R.dimen.size16dp))
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 12dp circle filled with the colour RewardsUtil parses from the activity's
                // colour string. A null colour is passed as an empty string.
                Box(Modifier.size(dimensionResource(R.dimen.size12dp)).background(RewardsUtil.getColorFromString(rewardsActivity.color.orEmpty()), CircleShape))
                Spacer(Modifier.width(dimensionResource(R.dimen.size8dp)))
                // weight(1f) gives the label all leftover width, which pushes the points to the
                // right edge.
                Text(RewardsUtil.getStringFromDynamicResId(rewardsActivity.label), Modifier.weight(1f), fontWeight = FontWeight(600), fontSize = 16.sp)
                Text((rewardsActivity.points ?: 0).toString(), fontWeight = FontWeight(600), fontSize = 16.sp)
            }
            // Primary lines are drawn before secondary ones. Each line's label uses key and falls
            // back to name when key is null. A null list draws no lines.
            rewardsActivity.primary.orEmpty().forEach { DetailLine(it.key ?: it.name, it.value) }
            rewardsActivity.secondary.orEmpty().forEach { DetailLine(it.key ?: it.name, it.value) }
        }
    }

    /**
     * One row with the label on the left and the value on the right, pushed apart by SpaceBetween,
     * with an 8dp gap above.
     */
    @Composable
    private fun DetailLine(labelKey: String?, value: Int?) {
        Row(Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.size8dp)), horizontalArrangement = Arrangement.SpaceBetween) {
            // If the resource lookup returns an empty string, the raw label key is shown instead;
            // a null key then shows nothing.
            Text(RewardsUtil.getStringFromDynamicResId(labelKey).ifEmpty { labelKey.orEmpty() }, color = colorResource(R.color.color_676F73))
            // A null value shows as 0.
            Text((value ?: 0).toString(), color = colorResource(R.color.color_090B0C))
        }
    }
}
