/*
 * Shows a rewards points balance screen: a Compose list of cards for the current balance, a
 * warning about points that will expire with a redeem button, a link to ways of earning points,
 * and a breakdown of how the balance was reached. All data comes from an
 * ActivityDashboardViewModel that is shared with the host activity, so onViewCreated must assign
 * it before the Compose content is built and read. Whether the account is a secondary user decides
 * the toolbar title, which summary card appears, whether the expiry card appears and how many
 * breakdown rows are shown. Each card reads the view model's StateFlows through collectAsState, so
 * it recomposes when the rewards model, total points or days to expiry change. Navigation is
 * passed to the host, which must be a MyRewardActivity.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModelFactory
import com.welvibex.qrcode.tocase.R
import java.util.Locale

/**
 * Toolbar fragment whose body is drawn entirely in Compose and placed into the base layout's
 * content container at runtime.
 */
class PointBalanceFragment : BaseToolbarFragment() {

    /**
     * Assigned in onViewCreated and read by every composable below, so no composition may run
     * before that assignment; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ActivityDashboardViewModel

    /**
     * Analytics page and both category values are reported as UNDEFINED for this screen.
     */
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.UNDEFINED

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory takes the Application so the view model is built with an application context
        // rather than this fragment's context.
        val factory =
            ActivityDashboardViewModelFactory(application = requireActivity().application)
        // Scoping to requireActivity() instead of this fragment gives the activity's instance, so
        // the rewards data already loaded there is reused and outlives this fragment being popped.
        viewModel = ViewModelProvider(requireActivity(), factory)[ActivityDashboardViewModel::class.java]
        // Back navigation pops this fragment off the activity's back stack rather than finishing
        // the activity.
        setDisplayHomeAsUpEnabled {
            requireActivity().supportFragmentManager.popBackStack()
        }
        setNavigationIcon(R.drawable.icon_back)
        // Secondary users see a company balance title and primary users a points balance title;
        // the same check later picks the summary card variant.
        val toolBarTitle = if (viewModel.isAccountSecondaryUser()) {
            getString(R.string.mysa_rewards_activity_dashboard_companyBalanceLabel)
        } else {
            getString(R.string.mysa_rewards_activity_dashboard_pointsBalanceTitle)
        }
        setTitle(toolBarTitle)

        // Must come after the view model assignment above, since the composables set up here read
        // viewModel.
        initComposeView(view)
    }

    private fun initComposeView(view: View) {
        // Each item in the list is one card, drawn top to bottom in the order given; the expiry
        // item emits nothing for secondary users or when no points are expiring.
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item { PointsSummaryCard() }
                    item { ExpiringWarningAndRedeemButton() }
                    item { EarnMorePointsCard() }
                    item { PointsCalculationView() }
                }
            }
        }

        // The ComposeView is added as a child of the container with id content in the inflated
        // fragment view, so a layout without that id would throw here.
        view.findViewById<ViewGroup>(com.appsflyer.R.id.content).addView(composeView)
    }

    /**
     * Unchecked cast: this fragment must be attached and hosted by MyRewardActivity, or the cast
     * throws when a navigation callback runs.
     */
    private fun myRewardActivity(): MyRewardActivity {
        return activity as MyRewardActivity
    }

    /**
     * Points Summary Card
     */
    @Composable
    private fun PointsSummaryCard() {
        // Reads the account type once per composition; primary users get the icon and point count
        // card, secondary users the two-column available and earned card.
        if (viewModel.isAccountSecondaryUser()) {
            SecondaryPointsSummaryCard()
        } else {
            PrimaryPointsSummaryCard()
        }
    }

    @Composable
    private fun PrimaryPointsSummaryCard() {
        // collectAsState makes this card recompose whenever the rewards model flow emits a new
        // value.
        val rewardsModelState = viewModel.rewardsModel.collectAsState()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = dimensionResource(id = R.dimen.size16dp),
                    top = dimensionResource(id = R.dimen.size16dp),
                    end = dimensionResource(id = R.dimen.size16dp),
                    bottom = 0.dp
                )
                .background(
                    color = colorResource(id = R.color.white), shape = RoundedCornerShape(
                        dimensionResource(id = R.dimen.card_view_radius)
                    )
                ),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.size8dp),
                        vertical = dimensionResource(id = R.dimen.size16dp)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_rewards),
                    contentDescription = "",
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.size36dp))
                )

                Spacer(Modifier.width(dimensionResource(id = R.dimen.small_activity_horizontal_margin)))

                // Falls back to an empty string when the model, its overall points or the current
                // value is missing, so the text becomes a leading space followed by the points
                // label rather than a number.
                val totalPoints = rewardsModelState.value?.overallPoints?.current ?: ""
                val stringPoints = stringResource(R.string.rewards_points)

                Text(
                    text = "$totalPoints $stringPoints",
                    style = TextStyle(
                        color = colorResource(R.color.color_090B0C),
                        fontSize = dimensionResource(id = R.dimen.size20sp).value.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        lineHeight = dimensionResource(id = R.dimen.size26sp).value.sp
                    )
                )
            }
        }
    }

    /**
     * Only the outer card: the balance content comes from SecondaryPointBalance, whose two columns
     * and divider are laid out side by side by the Row below.
     */
    @Composable
    fun SecondaryPointsSummaryCard() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.size16dp),
                    top = dimensionResource(id = R.dimen.size16dp),
                    end = dimensionResource(id = R.dimen.size16dp),
                    bottom = 0.dp
                ).background(
                    color = Color.White, shape = RoundedCornerShape(
                        dimensionResource(id = R.dimen.size16dp)
                    )
                )
        ) {
            // IntrinsicSize.Min gives the row the height of its tallest child, which lets the
            // divider's fillMaxHeight stretch to the columns' height instead of to an unbounded
            // height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.size16dp),
                        vertical = dimensionResource(id = R.dimen.size16dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SecondaryPointBalance()
            }
        }

    }

    /**
     * Emits two columns and a divider with no container of its own, so it relies on being called
     * inside a Row to place them horizontally.
     */
    @Composable
    private fun SecondaryPointBalance() {
        val rewardsModelState = viewModel.rewardsModel.collectAsState()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike the primary card, a missing value falls back to "0", and toString turns
            // whatever type current holds into display text.
            val totalPoints = rewardsModelState.value?.overallPoints?.current ?: "0"
            Text(
                text = totalPoints.toString(),
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(id = R.dimen.size20sp).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(id = R.dimen.size26dp).value.sp
                )
            )

            val stringAvailablePoints = stringResource(R.string.mysa_rewards_activity_dashboard_secondaryAvailablePointsLabel)
            Text(
                text = stringAvailablePoints,
                style = TextStyle(
                    color = colorResource(R.color.color_41494D),
                    fontSize = dimensionResource(id = R.dimen.size14sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = dimensionResource(id = R.dimen.size20sp).value.sp
                )
            )

        }

        // Padding is applied before width, so the horizontal gap is added on each side around a
        // divider of the one-pixel-class width set after it.
        VerticalDivider(modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = dimensionResource(id = R.dimen.size16dp))
            .width(dimensionResource(id = R.dimen.size1dp))
            .background(colorResource(R.color.color_CED3D6))
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Same "0" fallback as the available balance, applied to the total earned figure shown
            // in the right column.
            val totalEarnedPoints = rewardsModelState.value?.overallPoints?.totalEarned ?: "0"
            Text(
                text = totalEarnedPoints.toString(),
                style = TextStyle(
                    color = colorResource(R.color.color_676F73),
                    fontSize = dimensionResource(id = R.dimen.size20sp).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(id = R.dimen.size26dp).value.sp
                )
            )

            val stringEarnedPoints = stringResource(R.string.mysa_rewards_activity_dashboard_secondaryTotalPointsLabel)
            Text(
                text = stringEarnedPoints,
                style = TextStyle(
                    color = colorResource(R.color.color_41494D),
                    fontSize = dimensionResource(id = R.dimen.size14sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = dimensionResource(id = R.dimen.size20sp).value.sp,
                )
            )
        }
    }

    /**
     * Points Expiring and Redeem Button View
     */
    @Composable
    private fun ExpiringWarningAndRedeemButton() {
        // Secondary users never see the expiry card or the redeem button; the early return emits
        // nothing into the list item.
        if (viewModel.isAccountSecondaryUser()) {
            return
        } else {

            // totalPointsState is collected here but not read anywhere below, so it only
            // subscribes this composable to that flow.
            val totalPointsState = viewModel.totalPoints.collectAsState()
            val expireInDaysState = viewModel.expireInDays.collectAsState()
            val rewardsModelState = viewModel.rewardsModel.collectAsState()

            // A missing model, overall points or expiring amount counts as zero, and the card is
            // shown only when the amount is above zero.
            val expiringPoints = rewardsModelState.value?.overallPoints?.expiringPoints?.toInt() ?: 0

            if (expiringPoints > 0) {
                val expiryDays = expireInDaysState.value
                // A known day count of 7 or fewer switches to the warning style; an unknown count
                // always uses the plain expiry date style. Example: 3 days left gives the amber
                // border and the day-count line, while 10 days gives the subdued border and the
                // date line.
                val showWarningMessage = if (expiryDays != null) {
                    expiryDays <= 7
                } else {
                    false
                }
                val borderColor = if (showWarningMessage) {
                    colorResource(R.color.color_A35B00)
                } else {
                    colorResource(R.color.button_text_color_subdued_active)
                }
                // The border colour chosen above is the only visual difference at card level
                // between the warning and the plain state.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(id = R.dimen.size16dp),
                            top = dimensionResource(id = R.dimen.size16dp),
                            end = dimensionResource(id = R.dimen.size16dp),
                            bottom = 0.dp
                        )
                        .background(
                            Color.White,
                            RoundedCornerShape(dimensionResource(id = R.dimen.card_view_radius))
                        )
                        .border(
                            dimensionResource(id = R.dimen.size1dp),
                            color = borderColor,
                            RoundedCornerShape(dimensionResource(id = R.dimen.card_view_radius))
                        )
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.white))
                            .padding(dimensionResource(id = R.dimen.size16dp))
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            if (showWarningMessage) {
                                // A count of zero means the points expire today, so the amount
                                // is shown with the expire-today label. Any other count that passed the check above
                                // goes to the day-count line below.
                                if (expiryDays != null && expiryDays == 0) {

                                    // Within this branch the expiring amount is non-null, because
                                    // a null amount would have become 0 and failed the check
                                    // above, so the empty fallback does not appear in practice.
                                    val stringExpireToday = getString(R.string.mysa_rewards_activity_dashboard_pointsExpireTodayLabel)
                                    val totalExpiringPoints = rewardsModelState.value?.overallPoints?.expiringPoints ?: ""
                                    PointsExpirationWarning("$totalExpiringPoints $stringExpireToday", true, color = colorResource(R.color.color_A35B00))
                                } else {
                                    val totalExpiringPoints = rewardsModelState.value?.overallPoints?.expiringPoints
                                    // The text is built as amount, label, then the worded day
                                    // count, for example with 3 days in an English locale the last
                                    // part reads "3 days".
                                    val expiringDaysPoints = getString(R.string.mysa_rewards_activity_dashboard_pointsExpireDaysLabel)

                                    // No app string holds the days word, so ICU words the count in the user's language.
                                    val expiringDays = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE)
                                        .format(Measure(expiryDays ?: 0, MeasureUnit.DAY))
                                    // showAlert is true here so the alert icon is drawn before the
                                    // text, matching the amber border.
                                    PointsExpirationWarning("$totalExpiringPoints $expiringDaysPoints $expiringDays", true, color = colorResource(R.color.color_A35B00))
                                }
                            } else {
                                // When the warning does not apply, the message names the expiry
                                // date instead of a day count, formatted by the view model from
                                // the model's expirationDate.
                                val totalExpiringPoints = rewardsModelState.value?.overallPoints?.expiringPoints
                                val expiringDaysPoints = getString(R.string.mysa_rewards_activity_dashboard_pointsExpireOnLabel)
                                val formattedDate = viewModel.formatExpiryDate(rewardsModelState.value?.overallPoints?.expirationDate)

                                // No icon and the subdued colour are used so this plain state
                                // matches the subdued border chosen above.
                                PointsExpirationWarning("$totalExpiringPoints $expiringDaysPoints $formattedDate", false, color = colorResource(R.color.button_text_color_subdued_active))
                            }
                        }

                        // The general warning text and the redeem button follow in both states,
                        // whenever any points are expiring.
                        Spacer(Modifier.height(dimensionResource(id = R.dimen.small_vertical_margin)))
                        val stringWarningLabel = stringResource(R.string.mysa_rewards_activity_dashboard_pointsWarningLabel)
                        Text(
                            text = stringWarningLabel,
                            fontWeight = FontWeight(400),
                            style = TextStyle(
                                color = colorResource(R.color.color_41494D),
                                fontSize = dimensionResource(id = R.dimen.size14sp).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily(Font(R.font.roboto))
                            )
                        )

                        Spacer(Modifier.height(dimensionResource(id = com.welvibex.materialui.R.dimen.activity_vertical_margin)))
                        // Opens the gift shop home through the host activity; myRewardActivity
                        // requires that host.
                        RedeemNowButton {
                            myRewardActivity().startGiftShopHomeFragment(
                                null,
                                true,
                                false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits an optional icon and a text with no container, so the caller's Row places them next to
     * each other.
     */
    @Composable
    private fun PointsExpirationWarning(text: String, showAlert: Boolean, color: Color) {
        if (showAlert) {
            // Padding is applied after size, so the end gap is taken out of the icon's fixed box
            // instead of widening it.
            Image(
                painter = painterResource(R.drawable.ic_alert_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.size20dp))
                    .padding(end = dimensionResource(id = R.dimen.size8dp))
            )
        }
        // The explicit fontWeight argument takes precedence over the Normal weight in the style,
        // so the text is drawn at weight 500.
        Text(
            text = text,
            fontWeight = FontWeight(500),
            style = TextStyle(
                color = color,
                fontSize = dimensionResource(id = R.dimen.size14sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.roboto))
            )
        )
    }

    @Composable
    fun RedeemNowButton(onClick: () -> Unit) {
        // Full-width outlined button with a fixed height and grey border; its look and the click
        // handler are the only parts set here.
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.size40dp))
                .wrapContentHeight(),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.size4dp)),
            border = BorderStroke(
                dimensionResource(id = R.dimen.size1dp),
                color = colorResource(R.color.color_676F73)
            )
        ) {

        }
    }

    /**
     * Earn More points view
     */
    @Composable
    private fun EarnMorePointsCard() {
        // Same card frame as the other cards: side and top padding, no bottom padding, white
        // rounded background.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = dimensionResource(id = R.dimen.size16dp),
                    top = dimensionResource(id = R.dimen.size16dp),
                    end = dimensionResource(id = R.dimen.size16dp),
                    bottom = 0.dp
                )
                .background(
                    color = colorResource(id = R.color.white), shape = RoundedCornerShape(
                        dimensionResource(id = R.dimen.card_view_radius)
                    )
                ),
            contentAlignment = Alignment.Center,
        ) {
            // clickable comes before padding in the chain, so the whole padded row, not only the
            // text and arrow, responds to taps.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .clickable {
                        // Hands navigation to the host activity's discover rewards screen.
                        myRewardActivity().showDiscoverRewardsScreenFromHowToEarnButton()
                    }
                    .fillMaxSize()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.size16dp),
                        vertical = dimensionResource(id = R.dimen.size16dp)
                    )
            ) {
                // Label on the left and arrow on the right, pushed apart by SpaceBetween.
                val stringHowToEarnLabel = stringResource(R.string.mysa_rewards_activity_dashboard_howToEarnLabel)
                Text(
                    text = stringHowToEarnLabel,
                    fontWeight = FontWeight(400),
                    style = TextStyle(
                        color = colorResource(R.color.color_090B0C),
                        fontSize = dimensionResource(id = R.dimen.size14sp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.roboto))
                    )
                )

                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = "",
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.size16dp))
                )
            }
        }
    }

    /**
     * Points Calculation View
     */
    @Composable
    private fun PointsCalculationView() {
        // Card holding the title and the list of breakdown rows.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = dimensionResource(id = R.dimen.size16dp),
                    top = dimensionResource(id = R.dimen.size16dp),
                    end = dimensionResource(id = R.dimen.size16dp),
                    bottom = 0.dp
                )
                .background(
                    color = colorResource(id = R.color.white), shape = RoundedCornerShape(
                        dimensionResource(id = R.dimen.card_view_radius)
                    )
                ),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.size16dp),
                        vertical = dimensionResource(id = R.dimen.size16dp)
                    )
                    .background(colorResource(id = R.color.white))
            ) {
                // The title and divider are always shown; which rows follow depends on the account
                // type inside PointsCalculationSummary.
                PointCalculationTitle()

                PointsCalculationSummary()
            }
        }
    }

    /**
     * Header of the breakdown card: a heading with weight 600 from the explicit argument, then a
     * divider with space below it.
     */
    @Composable
    private fun PointCalculationTitle() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val stringPointsCalcLabel = stringResource(R.string.mysa_rewards_activity_dashboard_pointsCalcLabel)
            Text(
                text = stringPointsCalcLabel,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = dimensionResource(id = R.dimen.size16dp)),
                fontWeight = FontWeight(600),
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(id = R.dimen.size16dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.roboto))
                )
            )

            HorizontalDivider(
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.size16dp)),
                thickness = dimensionResource(id = R.dimen.size1dp),
                color = colorResource(R.color.color_CED3D6)
            )
        }
    }

    @Composable
    private fun PointsCalculationSummary() {
        // Reads the same rewards model flow as the other cards, so all of them show figures from
        // the same emitted value.
        val rewardsModelState = viewModel.rewardsModel.collectAsState()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Total earned is the only row shown to every account; the value is passed through
            // unchanged and may be null.
            val totalEarnedPoints = rewardsModelState.value?.overallPoints?.totalEarned
            SummaryItemView(
                R.string.mysa_rewards_activity_dashboard_totalEarnedPointsLabel, totalEarnedPoints
            )

            // Redeemed, deducted and expired rows are shown only to primary users, in that order.
            if (!viewModel.isAccountSecondaryUser()) {
                val totalRedeemedPoints = rewardsModelState.value?.overallPoints?.redeemed
                // redeemed is turned into text with toString before being passed, while
                // deductedPoints is passed as it is.
                SummaryItemView(
                    R.string.mysa_rewards_activity_dashboard_pointsBalanceRedeemed, totalRedeemedPoints.toString()
                )

                val totalDeductedPoints = rewardsModelState.value?.overallPoints?.deductedPoints
                SummaryItemView(
                    R.string.mysa_rewards_activity_dashboard_pointsBalanceDeducted, totalDeductedPoints
                )

                val totalExpiredPoints = rewardsModelState.value?.overallPoints?.expired
                // expired is converted with toString in the same way as redeemed.
                SummaryItemView(
                    R.string.mysa_rewards_activity_dashboard_pointsBalanceExpired,
                    totalExpiredPoints.toString()
                )

            }
        }
    }

    /**
     * One breakdown row: the label resource on the left and the view model's formatted value on
     * the right.
     */
    @Composable
    private fun SummaryItemView(labelRes: Int, value: String?) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = dimensionResource(id = R.dimen.size8dp))
        ) {
            val stringPoints = stringResource(labelRes)
            Text(
                text = stringPoints,
                fontWeight = FontWeight(400), // Normal
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(id = R.dimen.size14sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.roboto))
                )
            )

            // All number formatting, including what to show for a missing value, is left to the
            // view model's formatPoints.
            val formattedValue = viewModel.formatPoints(value)
            Text(
                text = formattedValue,
                fontWeight = FontWeight(500), // Medium
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(id = R.dimen.size14sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.roboto))
                )
            )
        }
    }

    /**
     * Preview of the primary layout only: it always uses the primary summary card, whatever the
     * account type.
     */
    @Preview
    @Composable
    fun PointsBalanceScreenPreview() {
        MaterialTheme {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item { PrimaryPointsSummaryCard() }
                item { ExpiringWarningAndRedeemButton() }
                item { EarnMorePointsCard() }
                item { PointsCalculationView() }
            }
        }
    }

    override fun getContentViewId(): Int {
        return 0
    }

    override fun keyBucket(): String? {
        return null
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle; everything it shows comes from the shared
         * view model.
         */
        fun newInstance(): PointBalanceFragment {
            val fragment = PointBalanceFragment()
            return fragment
        }
    }
}
