package app.rewards

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.modules.shows
import com.se.module.seelectricianrewards.R as RR
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentNewBinding
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.testsupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test

/** From the app's start: the module's home dashboard. */
class RewardsDashboardTest : RewardsModuleTest() {
    /** The home shows the claims in progress; its claims & target section the month's sales in the chart and the monthly target, which the user sets anew there. */
    @Test
    fun homeShowsClaimsSalesAndSavesTheMonthlyTarget() {
        val backend = electrician()
        val module = fromRewardsTile(SEElectricianRewardsMainActivity::class.java).also { shows(it, "120") }
        val host = module.supportFragmentManager.findFragmentById(RR.id.seelectricianrewardsFragmentContainerView) as NavHostFragment
        val home = DataBindingUtil.getBinding<SeelectricianrewardsHomePageFragmentNewBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        assertEquals("01", home.layoutInvoice.tvProgressCount.text.toString()) // the history's one pending invoice
        val claim = home.layoutRewards.layoutClaim
        // The section shows from the start (as its layout is built): a tap on its title closes it, the next opens it and loads the month's sales.
        repeat(2) { home.layoutRewards.constraintClaimsTarget.performClick() }
        waitUntil { claim.seelectricianrewardsTextview14.text.toString() == "5000" }
        assertEquals(1200f, claim.combinedChartMonthly.barData.yMax, 0f)

        claim.seelectricianrewardsTextview15.performClick() // edit
        claim.etxt1.setText("6000")
        claim.seelectricianrewardsTextview19.performClick() // save
        waitUntil { claim.seelectricianrewardsConstraintlayout.visibility == View.VISIBLE && claim.seelectricianrewardsTextview14.text.toString() == "6000" }
        assertEquals("6000", backend.store["/api/v1/convergence/users/set-monthly-target"]!!.asJsonObject["myMonthlyTarget"].asString)
    }
}
