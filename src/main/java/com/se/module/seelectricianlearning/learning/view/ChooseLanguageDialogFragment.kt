/*
 * A non-cancelable dialog lets the user pick one of three languages, tracked as three boolean
 * observables on its own view model. On resume it sizes its window and restores the saved choice
 * from persistent storage. On submit it builds a locale from the module's country and the chosen
 * language, saves the language, asks the view model to update the user's locale, then closes
 * itself and its activity and starts NavigationHostActivity. A LiveData observer registered in
 * onCreate and removed in onDestroy reports the update result in a snackbar.
 */
package com.se.module.seelectricianlearning.learning.view

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningChooseLanguageDialogFragmentBinding
import com.se.module.seelectricianlearning.learning.viewmodel.ChooseLanguageDialogViewModel
import com.se.module.seelectricianlearning.main.ui.NavigationHostActivity
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel
import com.se.module.seelectricianlearning.utils.SEUtils
import com.se.module.semodulemanager.storage.SEPersistentData

class ChooseLanguageDialogFragment : DialogFragment() {
    private lateinit var binding: SeelectricianlearningChooseLanguageDialogFragmentBinding
    /**
     * Scoped to this fragment and built through its Factory, so the selection flags live only as
     * long as this dialog.
     */
    private val chooseLanguageDialogViewModel: ChooseLanguageDialogViewModel by viewModels { ChooseLanguageDialogViewModel.Factory }
    /**
     * Shared with the host activity, so the layout can bind to the activity's navigation state.
     */
    private val navigationHostViewModel: NavigationHostViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate<SeelectricianlearningChooseLanguageDialogFragmentBinding>(
            inflater,
            R.layout.seelectricianlearning_choose_language_dialog_fragment,
            container,
            false
        )

        // Needed so LiveData expressions in the layout follow this fragment's lifecycle and
        // refresh.
        binding.lifecycleOwner = this
        binding.chooseLanguageDialogViewModel = chooseLanguageDialogViewModel
        binding.navigationHostViewModel = navigationHostViewModel
        binding.constraintFirstLan.setOnClickListener {
            updateModel(FIRST)
        }
        binding.constraintSecondLan.setOnClickListener{
            updateModel(SECOND)
        }
        binding.constraintThirdLan.setOnClickListener {
            updateModel(THIRD)
        }
        binding.btnSubmit.setOnClickListener {
            // This is the string resource text of the chosen option, the same value that is
            // persisted below and matched in onResume.
            val selectedLanguage=getSelectedLanguage()
            SEElectricianLearningModule.locale=SEUtils.getLocale(SEElectricianLearningModule.getInstance()?.country,SEUtils.getLanguage(selectedLanguage))
            // Chinese in Malaysia uses the simplified Chinese locale
            if(SEElectricianLearningModule.locale == "zh-MY")
            {
                SEElectricianLearningModule.locale = "zh-CN"
            }

            // Stores the language label, not the computed locale, under key_locale in
            // LOCALE_SHARED_PREF.
            SEPersistentData.putString(
                SEElectricianLearningModule.getInstance()?.appContext!!,
                "LOCALE_SHARED_PREF",
                "key_locale",
                selectedLanguage,
                "",
                false
            )

            chooseLanguageDialogViewModel.updateUserLocale(SEElectricianLearningModule.locale)
            // Order matters: the dialog is dismissed and its activity finished before a fresh
            // NavigationHostActivity is started, so the user returns to a newly created host
            // screen.
            dismiss()
            activity?.finish()
            startActivity(Intent(context, NavigationHostActivity::class.java))
        }
        return binding.root
    }

    /**
     * Sets exactly one flag true and the other two false. A key that matches none of the three
     * leaves all flags as they were.
     */
    private fun updateModel(selectedLanguage: String) {
        when(selectedLanguage)
        {
            FIRST -> {
                chooseLanguageDialogViewModel.firstLanguageSelected.set(true)
                chooseLanguageDialogViewModel.secondLanguageSelected.set(false)
                chooseLanguageDialogViewModel.thirdLanguageSelected.set(false)
            }
            SECOND ->
            {
                chooseLanguageDialogViewModel.firstLanguageSelected.set(false)
                chooseLanguageDialogViewModel.secondLanguageSelected.set(true)
                chooseLanguageDialogViewModel.thirdLanguageSelected.set(false)
            }
            THIRD ->
            {
                chooseLanguageDialogViewModel.firstLanguageSelected.set(false)
                chooseLanguageDialogViewModel.secondLanguageSelected.set(false)
                chooseLanguageDialogViewModel.thirdLanguageSelected.set(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and touches outside do not close the dialog, so submitting is the only way
        // out.
        this.isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        setCustomDialogSize()
        val firstLanguage=getString(R.string.seelectricianlearning_first_lang)
        val secondLanguage=getString(R.string.seelectricianlearning_second_lang)
        val thirdLanguage=getString(R.string.seelectricianlearning_third_lang)

       // With nothing saved the empty default matches no label, so no option is preselected. A
       // match only sets that one flag true and clears none of the others.
       val selectedLanguage= SEPersistentData.getString(SEElectricianLearningModule.getInstance()?.appContext!!, "LOCALE_SHARED_PREF", "key_locale", "")
        when(selectedLanguage)
        {
            firstLanguage ->
            {
                chooseLanguageDialogViewModel.firstLanguageSelected.set(true)
            }
            secondLanguage->
            {
                chooseLanguageDialogViewModel.secondLanguageSelected.set(true)
            }
            thirdLanguage->
            {
                chooseLanguageDialogViewModel.thirdLanguageSelected.set(true)
            }
        }
    }
    private fun getSelectedLanguage(): String {
        val firstLanguage=getString(R.string.seelectricianlearning_first_lang)
        val secondLanguage=getString(R.string.seelectricianlearning_second_lang)
        val thirdLanguage=getString(R.string.seelectricianlearning_third_lang)
       // Checked in order, first then second. Everything else falls to the third language,
       // including the case where no option is selected.
       return when {
            chooseLanguageDialogViewModel.firstLanguageSelected.get() ->
            {
                 firstLanguage
            }
            chooseLanguageDialogViewModel.secondLanguageSelected.get() ->
            {
                secondLanguage
            }
            else -> {
                thirdLanguage
            }
        }

    }
    private fun setCustomDialogSize() {
        val display: DisplayMetrics = Resources.getSystem().displayMetrics

        // The Rect width equals widthPixels, so this is 85% of the full screen width: for example
        // 1080 px gives 918 px. The height wraps the content.
        val width = Rect(0, 0, display.widthPixels, display.heightPixels).width() * .85f
        this.dialog?.window?.setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // A transparent window background lets only the layout's own background show behind the
        // content.
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The value is a String despite the name. Only the exact text "success" counts as success, and
     * any other value shows the failure message.
     */
    private val languageUpdateObserver= Observer<String>{ isSuccessful->
        if (isSuccessful=="success"){
            SEUtils.showSnackBarDialog(binding.constraintParentLayout, "Language updated!!",requireContext())

        }else{
            SEUtils.showSnackBarDialog(binding.constraintParentLayout, "Language not updated!!",requireContext())

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so there is one subscription per
        // fragment instance. It is independent of the recreated view.
        chooseLanguageDialogViewModel.updateStatusSuccessfulLiveData.observe(this,languageUpdateObserver)

    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the observe call in onCreate and detaches the observer when the fragment is
        // destroyed.
        chooseLanguageDialogViewModel.updateStatusSuccessfulLiveData.removeObserver(languageUpdateObserver)
    }

    companion object {
        /**
         * Private keys passed from the click listeners to updateModel. They are separate from the
         * displayed language labels.
         */
        private const val FIRST="first"
        private const val SECOND="second"
        private const val THIRD="third"
    }
}
