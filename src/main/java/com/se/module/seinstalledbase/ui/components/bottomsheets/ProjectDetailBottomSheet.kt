/*
 * Shows a bottom sheet with a project's name and number, plus the name and address of its first
 * site, each label in bold above its value. If the project arrives without sites, a
 * ProjectViewModel loads them by project id. When the LiveData emits, the result is written back
 * into the project and the site lines are redrawn. Text taken from the project is HTML-escaped
 * before it goes into the markup passed to Html.fromHtml.
 */
package com.se.module.seinstalledbase.ui.components.bottomsheets

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.databinding.SeinstalledbaseBottomsheetProjectdetailBinding
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.networks.repositories.SiteRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockSiteRepository
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseBottomSheet
import com.se.module.seinstalledbase.viewmodels.ProjectViewModel

class ProjectDetailBottomSheet(private val project: Project = Project(assetCount = null)) : BaseSEInstalledBaseBottomSheet() {

    /**
     * Inflated on first access from the fragment's layoutInflater; the NONE mode skips locking, so
     * the binding should only be touched from the main thread.
     */
    private val binding: SeinstalledbaseBottomsheetProjectdetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        SeinstalledbaseBottomsheetProjectdetailBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Assigned only on the branch in onViewCreated that fetches sites; reading it when the project
     * already had sites would throw.
     */
    private lateinit var projectViewModel: ProjectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.seinstalledbaseBottomSheetDialogStyle)
        // Recreated by the system (rotation, process restore): the project is gone, so close.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sites are fetched only when the project came without them
        if (project.sites.isNullOrEmpty()) {
            // The first factory argument is null; the repository is a real SiteRepository on the
            // module's API client in standard mode, otherwise MockSiteRepository.
            projectViewModel = ViewModelProvider(
                this,
                ProjectViewModel.ProjectViewModelFactory(
                    null,
                    siteRepository = if (seInstalledBaseModuleStandardMode()) {
                        SiteRepository(
                            seInstalledBaseApiClient = seInstalledBaseApiClient()
                        )
                    } else {
                        MockSiteRepository()
                    }
                )
            ).get(ProjectViewModel::class.java)
            projectViewModel.getSite(project.id)
            // Observing with viewLifecycleOwner stops updates once the view is destroyed; each
            // emission replaces the project's sites and redraws only the site and location lines.
            projectViewModel.sites.observe(viewLifecycleOwner, Observer {
                this.project.sites = it
                setSiteData()
            })
        }

        val noData = context?.resources?.getString(R.string.seinstalledbase_message_no_data)
        val projectNoKey = context?.resources?.getString(R.string.seinstalledbase_asset_lbl_projectNo)
        // A null or empty number shows the no-data text instead; only the project's own number is
        // escaped.
        val projectNo = "<b>$projectNoKey</b><br>${if (project.number.isNullOrEmpty()) noData else Html.escapeHtml(project.number.orEmpty())}"

        binding.txtProjectName.text = project.name
        binding.txtProjectNumber.text =
            Html.fromHtml(projectNo, Html.FROM_HTML_MODE_COMPACT)

        // Runs even while a fetch is pending, so the site lines first show the no-data text and
        // are redrawn when sites arrive.
        setSiteData()
    }

    /**
     * Reads only the first site in the list; any further sites are ignored.
     */
    private fun setSiteData() {
        val noData = context?.resources?.getString(R.string.seinstalledbase_message_no_data)
        val siteKey = context?.resources?.getString(R.string.seinstalledbase_asset_lbl_site)

        // siteName first holds the escaped site name and is overwritten with the address below;
        // the site line is built before that, so it keeps the name.
        var siteName = project.sites?.getOrNull(0)?.name?.let { Html.escapeHtml(it) } ?: noData
        val site = "<b>$siteKey</b><br>$siteName"

        val locationKey = context?.resources?.getString(R.string.seinstalledbase_asset_lbl_location)

        // Non-empty address parts are joined with ", ", e.g. street "1 Main St", city "Lyon",
        // empty rest gives "1 Main St, Lyon". If every part is empty the location is blank, not
        // "no data".
        project.sites?.getOrNull(0)?.let { site ->
            var locationName = ""
            if (site.address.street.isNotEmpty()) locationName += "${site.address.street}, "
            if (site.address.city.isNotEmpty()) locationName += "${site.address.city}, "
            if (site.address.state.isNotEmpty()) locationName += "${site.address.state}, "
            if (site.address.zipCode.isNotEmpty()) locationName += "${site.address.zipCode}, "
            if (site.address.country.isNotEmpty()) locationName += site.address.country
            siteName = Html.escapeHtml(locationName.removeSuffix(", "))
        }
        // With no site, siteName is still the no-data text, so both lines show it; with a site,
        // the location line shows the address, never the name.
        val location = "<b>$locationKey</b><br>$siteName"
        binding.txtProjectSite.text =
            Html.fromHtml(site, Html.FROM_HTML_MODE_COMPACT)

        binding.txtProjectLocation.text =
            Html.fromHtml(location, Html.FROM_HTML_MODE_COMPACT)
    }
}
