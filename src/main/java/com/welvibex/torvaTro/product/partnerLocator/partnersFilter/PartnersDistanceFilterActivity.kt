/*
 * Lets the user pick a distance unit and one of five fixed radii, then returns both through the
 * activity result. `onCreate` wires the buttons, reads the starting values from the launching
 * intent and styles both groups. Each click stores the new value and restyles its group, so the
 * highlighted button follows the stored value. Leaving through the toolbar or back navigation
 * packs the current unit and distance into a `RESULT_OK` intent.
 */
package com.welvibex.torvaTro.product.partnerLocator.partnersFilter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.utils.changeRetailerFilterButtonStyle
import com.welvibex.qrcode.tocase.databinding.ActivityPartnersDistanceFilterBinding

class PartnersDistanceFilterActivity : BaseActivity() {

    companion object {
        /**
         * The same keys name the extras read at start and the extras put in the returned result.
         */
        val ARG_UNIT = "ARG_UNIT"
        val ARG_DISTANCE = "ARG_DISTANCE"
    }

    private val binding: ActivityPartnersDistanceFilterBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPartnersDistanceFilterBinding.inflate(layoutInflater)
    }

    /**
     * These defaults are overwritten in `onCreate` by the intent's values.
     */
    private var selectedDistance: Int = 25
    private var selectUnit = DISTANCE_UNIT.KM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        `$InternalALPlugin`.setActionBar(this, binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.filterKm.setOnClickListener {
            selectUnit = DISTANCE_UNIT.KM
            handleUnitUI()
        }
        binding.filterMiles.setOnClickListener {
            selectUnit = DISTANCE_UNIT.MILES
            handleUnitUI()
        }

        binding.filter0.setOnClickListener {
            selectedDistance = 0
            handleDistanceUI()
        }
        binding.filter10.setOnClickListener {
            selectedDistance = 10
            handleDistanceUI()
        }
        binding.filter25.setOnClickListener {
            selectedDistance = 25
            handleDistanceUI()
        }
        binding.filter50.setOnClickListener {
            selectedDistance = 50
            handleDistanceUI()
        }
        binding.filter100.setOnClickListener {
            selectedDistance = 100
            handleDistanceUI()
        }

        // The caller must pass `ARG_UNIT` as a `DISTANCE_UNIT`; a missing extras bundle throws at
        // `!!`, and a missing key fails the cast.
        selectUnit = intent.extras!![ARG_UNIT] as DISTANCE_UNIT
        // If `ARG_DISTANCE` is absent, 25 is used.
        selectedDistance = intent.getIntExtra(ARG_DISTANCE, 25)

        // Styling runs after the extras are read, so the buttons show the passed values rather
        // than the field defaults.
        handleUnitUI()
        handleDistanceUI()
    }

    private fun handleUnitUI() {
        binding.filterKm.changeRetailerFilterButtonStyle(selectUnit == DISTANCE_UNIT.KM)
        binding.filterMiles.changeRetailerFilterButtonStyle(selectUnit == DISTANCE_UNIT.MILES)
    }

    /**
     * A distance that matches none of 0, 10, 25, 50 or 100, for example 30 from the intent, leaves
     * every distance button unhighlighted.
     */
    private fun handleDistanceUI() {
        binding.filter0.changeRetailerFilterButtonStyle(selectedDistance == 0)
        binding.filter10.changeRetailerFilterButtonStyle(selectedDistance == 10)
        binding.filter25.changeRetailerFilterButtonStyle(selectedDistance == 25)
        binding.filter50.changeRetailerFilterButtonStyle(selectedDistance == 50)
        binding.filter100.changeRetailerFilterButtonStyle(selectedDistance == 100)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(ARG_DISTANCE, selectedDistance)
        // The enum is stored as a `Serializable` extra, so the caller reads it back under the same
        // key.
        intent.putExtra(ARG_UNIT, selectUnit)
        // The result must be set before the activity starts finishing
        setResult(RESULT_OK, intent)
        super.onBackPressed()
        finish()
    }

    override fun attachBaseContext(context: Context) {
        // The base context is wrapped by `$InternalALPlugin` before the activity uses it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // `$InternalALPlugin` sees each view creation first; its return value is ignored, and the
        // default inflation result is returned.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    enum class DISTANCE_UNIT {
        KM, MILES
    }

    /**
     * Always returns null.
     */
    override fun keyBucket(): String? {
       return null
    }
}
