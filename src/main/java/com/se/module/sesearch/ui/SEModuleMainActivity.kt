/*
 * Hosts the search screens in one activity. Its layout supplies the frame_content container, and
 * the guided search fragment is placed there as the first screen.
 */
package com.se.module.sesearch.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.se.module.sesearch.R
import com.se.module.sesearch.databinding.SesearchModuleMainActivityBinding
import com.se.module.sesearch.ui.guidedSearch.SEGuidedSearchFragment

/** Host of the search screens: opens on the guided search. */
class SEModuleMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SesearchModuleMainActivityBinding.inflate(layoutInflater).root)
        // On recreation the fragment manager restores the fragment already in the container, so
        // adding it again would stack a second guided search.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.frame_content, SEGuidedSearchFragment()).commit()
        }
    }
}
