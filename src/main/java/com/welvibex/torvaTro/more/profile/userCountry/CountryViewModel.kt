/*
 * Loads the country list for a profile screen and publishes it, or the error that stopped it,
 * through a loadable live data. It first seeds the local database with built-in defaults when the
 * table is empty. It can then refresh the table from the remote repository. Finally it reorders
 * the list so that countries matching the SIM/device or user country, or failing that the system
 * language, come first. A separate call saves a chosen country through the user manager and
 * publishes the outcome; init must run before either call, because both read the lateinit user.
 */
package com.welvibex.torvaTro.more.profile.userCountry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.CollectionsRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.CountryDetails
import com.welvibex.torvaTro.base.model.CountryModel
import com.welvibex.torvaTro.persistance.TorvaTroDatabase
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.defaultCountries
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class CountryViewModel @AssistedInject constructor(
    private val collectionsRepository: CollectionsRepository
) : ViewModel() {

    val db: TorvaTroDatabase = TorvaTroApplication.offlineDatabase

    private lateinit var user: UserManager
    private var implicitUser: Boolean = false

    val data = LoadableLiveData<Countries?>(null)

    val userUpdate = LoadableLiveData<ProfileUpdate?>(null)

    fun init(user: UserManager, implicitUser: Boolean) {
        this.user = user
        this.implicitUser = implicitUser
    }

    /**
     * isFromSettings chooses a remote sync over reading cached rows, and is also passed to the
     * SIM/device country lookup in toState.
     */
    fun reloadCountries(isFromSettings: Boolean) {
        data.load(viewModelScope) {
            val dao = db.countryDao()

            var countries = dao.getAll()
            // Seeding happens before any sync, so the non-settings branches read the seeded rows
            // rather than an empty table.
            if (countries.isEmpty()) {
                countries = defaultCountries()
                dao.insert(countries)
            }

            // Any exception thrown during the sync or the lookups becomes a Countries holding that
            // error, with a null list and zero default items, instead of failing the load.
            runCatching {
                if (user.isMultilangSupported && !user.isGuestUser) {
                    val country: CountryDetails? = user.country
                    val code: String? = country?.code

                    when {
                        // For a multilanguage, non-guest user with no country code, the result is
                        // null Countries, the same as the initial value.
                        country == null || code == null -> null
                        else -> {
                            if (isFromSettings) {
                                toState(syncCountries(code), true)
                            } else {
                                toState(dao.getAllByCode(code), false)
                            }
                        }
                    }
                } else {
                    if (isFromSettings) {
                        toState(syncCountries(), true)
                    } else {
                        toState(dao.getAll(), false)
                    }
                }
            }.getOrElse {
                Countries(it, null, 0)
            }
        }
    }

    /**
     * The cached table is wiped and replaced only when the remote list is non-empty, so an empty
     * response keeps the existing rows. With a non-empty code, the filtered rows are read back
     * from the database; with the default empty code, the remote list is returned unchanged.
     */
    private suspend fun syncCountries(code: String = ""): List<CountryModel> {
        return collectionsRepository.getCountries().apply countries@{
            if (isNotEmpty()) {
                db.countryDao().apply {
                    annihilate()
                    insert(this@countries)
                }
            }
        }.run {
            return if (code.length > 0) {
                db.countryDao().getAllByCode(code)
            } else {
                this
            }
        }
    }

    // Moves the countries matching the device/user country (or, failing that, the system language) to the top
    private fun toState(countries: List<CountryModel>, isFromSettings: Boolean): Countries {
        val result: MutableList<CountryModel> = countries.toMutableList()

        val country = LocaleUtils.getCountryFromSimOrDevice(isFromSettings)
        val userCountry: CountryDetails? = user.country

        var stateCountries: MutableList<CountryModel> = result.filter {
            it.code.equals(country, ignoreCase = true) ||
                    it.code.equals(userCountry?.code, ignoreCase = true)
        }.toMutableList()

        // Sorting by a Boolean puts false before true, so entries whose Android language is "en"
        // or starts with "en_" move to the end of the matches. For example, matches [en, fr]
        // become [fr, en].
        if (stateCountries.size > 1) {
            stateCountries.sortBy {
                it.languageAndroid?.lowercase() == "en" || it.languageAndroid?.lowercase()
                    ?.startsWith("en_") == true
            }
        }

        stateCountries.forEach { result.remove(it) }

        // The fallback compares languageAndroid with the system language, either whole or by its
        // part before "_" or "-", so "pt-BR" matches "pt".
        if (stateCountries.size == 0) {
            stateCountries =
                result.filter {
                    (it.languageAndroid?.lowercase() == LocaleUtils.getSystemLocale().language.lowercase()
                            || it.languageAndroid?.lowercase()?.split(
                        "_",
                        "-"
                    )?.get(0) == LocaleUtils.getSystemLocale().language.lowercase()
                            )
                }.toMutableList()

            if (stateCountries.size > 1) {
                stateCountries.sortBy { it.name }
            }

            result.removeAll(stateCountries)
        }

        // defaultItemsCount is the number of entries moved to the front, taken from whichever of
        // the two matching passes supplied them.
        result.addAll(0, stateCountries)

        return Countries(
            error = null,
            countries = result,
            defaultItemsCount = stateCountries.size
        )
    }

    fun updateUserProfile(country: CountryModel, btCode: String? = null) {
        userUpdate.load(viewModelScope) {
            runCatching {
                // France with btCode "RT" takes a separate update call; on failure, the chosen
                // country is still reported together with the error.
                if (country.code.equals("fr", ignoreCase = true) && btCode == "RT") {
                    user.updateCountryWithoutRTForFranceModel(country)
                } else {
                    user.updateCountryModel(country)
                }

                ProfileUpdate(null, country)
            }.getOrElse {
                ProfileUpdate(it, country)
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(): CountryViewModel
    }

    class Countries(
        val error: Throwable?,
        val countries: List<CountryModel>?,
        val defaultItemsCount: Int
    )

    class ProfileUpdate(
        val error: Throwable?,
        val country: CountryModel,
    )
}
