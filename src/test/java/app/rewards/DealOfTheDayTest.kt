/*
 * Opens the rewards module through its terms with a scratch-card deep link, which lands on the
 * deal of the day's question dialog. The helpers look for views across all of the activity's
 * windows, because the dialog draws in its own window, and they answer the question by clicking a
 * choice and then submit. The right-answer test follows the video link into the player and back,
 * answers yes, scratches the won card with a grid of touches, and checks the stored deal status,
 * the points and a single credit. The wrong-answer test checks that the deal is lost and the
 * points are unchanged.
 */
package app.rewards

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.modules.homeShowing
import app.modules.shows
import app.modules.tap
import app.modules.windows
import com.google.gson.JsonObject
import com.se.module.seelectricianrewards.R as RR
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsQuestionDialogFragmentBinding
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsScratchCardFragmentBinding
import com.se.module.seelectricianrewards.dealoftheday.ui.fragments.SEElectricianRewardsYoutubeFragmentArgs
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.testsupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test

/** From the app: the scratch-card link opens the deal of the day (its question and video, the card a right answer wins). */
class DealOfTheDayTest : RewardsModuleTest() {
    private val base = "/api/v1/convergence"

    private fun dealOfTheDay(): SEElectricianRewardsMainActivity {
        val home = homeShowing(app, "Rewards")
        // The URI passed with the terms sets where the module goes once the terms are passed:
        // here, the scratch card's question.
        home.rewardManager.openTermsAndCondition(home, uri = Uri.parse("com.se.module.electricianrewards://scratchcard"))
        return throughTerms(SEElectricianRewardsMainActivity::class.java).get().also { module ->
            waitUntil { module.destination == RR.id.seelectricianrewards_question_dialog_fragment }
            shows(module, "Does an RCCB trip when current leaks to earth?")
        }
    }

    /**
     * Searches every window, dialogs included. firstNotNullOf throws NoSuchElementException if no
     * window has the id.
     */
    private fun SEElectricianRewardsMainActivity.view(id: Int): View = windows(this).firstNotNullOf { it.findViewById<View>(id) }

    private fun SEElectricianRewardsMainActivity.answer(yes: Boolean) {
        view(if (yes) RR.id.constraint_yes else RR.id.constraint_no).performClick()
        // The submit button is reached through the binding that owns the yes view, which is the
        // question dialog's binding.
        DataBindingUtil.findBinding<SeelectricianrewardsQuestionDialogFragmentBinding>(view(RR.id.constraint_yes))!!.btnSubmit.performClick()
    }

    /** The video opens in the player; a right answer wins the card, whose scratch credits its points once. */
    @Test
    fun rightAnswerWinsTheCardWhoseScratchCreditsItsPoints() {
        val backend = electrician()
        val module = dealOfTheDay()
        tap(module, "https://www.youtube.com/watch?v=rccbBasics1")
        waitUntil { module.destination == RR.id.seelectricianrewards_youtube_fragment }
        // The NavHostFragment's primary navigation fragment is the current destination, here the
        // player, whose arguments carry the link.
        val player = (module.supportFragmentManager.findFragmentById(RR.id.seelectricianrewardsFragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        assertEquals("https://www.youtube.com/watch?v=rccbBasics1", SEElectricianRewardsYoutubeFragmentArgs.fromBundle(player.requireArguments()).videoLink)
        module.onBackPressedDispatcher.onBackPressed()
        waitUntil { module.destination == RR.id.seelectricianrewards_question_dialog_fragment }

        module.answer(yes = true)
        // The close button gets its listener only once the answer's result is shown, so this waits
        // for the server's reply.
        waitUntil { module.view(RR.id.tvClose).hasOnClickListeners() } // the answer's result
        module.view(RR.id.tvClose).performClick()
        waitUntil { module.destination == RR.id.seelectricianrewards_scratch_card_fragment }
        shows(module, "25")
        val screen = DataBindingUtil.findBinding<SeelectricianrewardsScratchCardFragmentBinding>(module.findViewById(RR.id.constraint_ok_layout))!!
        val card = screen.scratchView
        waitUntil { card.width > 0 && card.height > 0 }
        // Every event shares one down time and event time, so they read as one gesture.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) = card.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        // An 11 by 11 grid of moves covers the whole card. For example, a width of 200 gives x
        // values 0, 20, and so on up to 200 on each row.
        for (row in 0..10) for (col in 0..10) touch(MotionEvent.ACTION_MOVE, card.width * col / 10f, card.height * row / 10f)
        touch(MotionEvent.ACTION_UP, card.width.toFloat(), card.height.toFloat())
        waitUntil { "25" in screen.tvWonMessage1.text } // the won message, once the scratch is saved

        val deal = backend.store["$base/electrician/deals-of-the-day"]!!.asJsonArray[0].asJsonObject
        assertEquals("scratched", deal.get("status").asString)
        // 145 is the starting 120 plus the card's 25.
        assertEquals("145", backend.store["$base/electrician/rewards-home"]!!.asJsonObject.get("rewardPoint").asString)
        val credited = backend.store["$base/users/transactions"]!!.asJsonObject.getAsJsonArray("data").map { it as JsonObject }
        // Exactly one transaction with this comment, worth 25, shows that the scratch credited its
        // points once.
        assertEquals(listOf("25"), credited.filter { it.get("comment").asString == "Deal of the day DD-1" }.map { it.get("reward").asString })
    }

    /** A wrong answer spends the deal: no card, no points. */
    @Test
    fun wrongAnswerSpendsTheDeal() {
        val backend = electrician()
        val module = dealOfTheDay()
        module.answer(yes = false)
        waitUntil { module.view(RR.id.tvClose).hasOnClickListeners() } // the answer's result
        assertEquals("lost", backend.store["$base/electrician/deals-of-the-day"]!!.asJsonArray[0].asJsonObject.get("status").asString)
        // The balance stays at its starting 120.
        assertEquals("120", backend.store["$base/electrician/rewards-home"]!!.asJsonObject.get("rewardPoint").asString)
    }
}
