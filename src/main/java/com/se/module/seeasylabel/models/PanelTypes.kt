/*
 * Describes each supported panel model as a set of lookup tables: the module counts it offers, the
 * row counts offered for each count, and the width, height, first-row position, row spacing and
 * default zoom for a chosen count and row count, plus an image resource and a display name. The
 * tables chain together: an entry of numberOfModulesTypes is what getNumberOfRowsTypes accepts,
 * and that count with one of the offered row counts is what the dimension methods accept.
 * getImage, getDistanceBetweenRows and getDefaultZoom never throw, because each branch either has
 * a fallback or returns a constant. getWidth, getHeight and getFirstRowPosition throw for many
 * pairs outside the lists. The enum stores no fields, and every array is built afresh on each
 * call, so callers may keep or change what they receive.
 */
package com.se.module.seeasylabel.models

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.models.NumberOfModulesTypes.*
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry.*
import com.se.module.seeasylabel.models.offer.OfferRepository

/**
 * Each constant describes one panel model. The tables must agree: every count in
 * numberOfModulesTypes, and every row count that getNumberOfRowsTypes offers for it, needs a
 * branch in getWidth, getHeight and getFirstRowPosition. Otherwise those calls throw
 * IllegalArgumentException with UNHANDLED_PANEL_TYPE. Most answers also depend on
 * OfferRepository.currentCountry, which is read on every call, so the same constant can
 * report other counts, rows, names and images after the country changes.
 */
enum class PanelTypes {
    /**
     * Offers five module counts. ModulesCount12 always allows several rows, and ModulesCount18
     * allows several rows only for ES or UA, so most of this constant's row-dependent branches sit
     * under those two counts.
     */
    Resi9MP {
        // SE and the UA/GR pair each have their own drawable, and every other country falls back
        // to the default one, so this never throws.
        override fun getImage() = when (OfferRepository.currentCountry) {
            SE -> R.drawable.seeasylabel_resi9_mp_2x12
            UA, GR -> R.drawable.seeasylabel_ua_resi9_mp
            else -> R.drawable.seeasylabel_resi9_mp
        }

        // Each call returns a new array. A count outside the five that numberOfModulesTypes lists
        // throws here rather than returning an empty array.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            when (numberOfModulesTypes) {
                // The small counts offer exactly one row, and getHeight and getFirstRowPosition
                // answer them with one value whatever row count is passed.
                ModulesCount4, ModulesCount6, ModulesCount8 -> arrayOf(NumberOfRows(1))
                ModulesCount12 -> arrayOf(NumberOfRows(1), NumberOfRows(2), NumberOfRows(3))
                // For ES or UA the choice skips 2 rows, giving 1 and 3, and the ModulesCount18
                // tables below have branches only for 1 and 3. Example: country ES with 3 rows
                // gives height 700 and first row 75.
                ModulesCount18 -> when (OfferRepository.currentCountry == ES || OfferRepository.currentCountry == UA) {
                    true -> arrayOf(NumberOfRows(1), NumberOfRows(3))
                    false -> arrayOf(NumberOfRows(1))
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The same five counts are returned for every country, because the getter reads no
        // country, unlike the getter in most other constants.
        override val numberOfModulesTypes: Array<NumberOfModulesTypes>
            get() = arrayOf(
                ModulesCount4,
                ModulesCount6,
                ModulesCount8,
                ModulesCount12,
                ModulesCount18
            )

        // The width depends only on the module count. A 12-module panel is 268 wide for 1, 2 or 3
        // rows.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount4 -> 99
                ModulesCount6 -> 140
                ModulesCount8 -> 196
                ModulesCount12 -> 268
                ModulesCount18 -> 376
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // ModulesCount4, 6 and 8 return one height for any row count. ModulesCount12 and 18 branch
        // on rows, and any row count they do not list throws.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount4 -> 158
                ModulesCount6 -> 198
                ModulesCount8 -> 228
                // Example: 12 modules with 2 rows gives 353, while 3 rows gives 478.
                ModulesCount12 -> when (numberOfRows) {
                    1 -> 340
                    2 -> 353
                    3 -> 478
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                // A row count of 2 throws here. getNumberOfRowsTypes never offers 2 for this
                // count, so a caller that stays within that list does not reach the throw.
                ModulesCount18 -> when (numberOfRows) {
                    1 -> 500
                    3 -> 700
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // For ModulesCount12, 2 and 3 rows start at the same 65.5. Only the single-row layout
        // starts lower, at 120.5.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount4 -> 32.5F
                ModulesCount6 -> 50.5F
                ModulesCount8 -> 60.5F
                ModulesCount12 -> when (numberOfRows) {
                    1 -> 120.5F
                    2 -> 65.5F
                    3 -> 65.5F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                ModulesCount18 -> when (numberOfRows) {
                    1 -> 180F
                    3 -> 75F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The spacing is 125 for every module count, and the argument is ignored.
        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes) = 125

        // Unlike the dimension lookups, this never throws. An unknown count or row count falls
        // back to 2.2.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount4 -> 1.0F
                ModulesCount6 -> 1.5F
                ModulesCount8 -> 1.8F
                // All three offered row counts give 2.8. Only a row count outside 1 to 3 reaches
                // the 2.2 fallback.
                ModulesCount12 -> when (numberOfRows) {
                    1 -> 2.8F
                    2 -> 2.8F
                    3 -> 2.8F
                    else -> 2.2F
                }
                ModulesCount18 -> 4.0F
                else -> 2.2F
            }
    },
    /**
     * Offers a single module count that depends on the country, and the ModulesCount12 and
     * ModulesCount14 tables are identical, so the dimensions do not change with that choice.
     */
    Resi9KV {
        override fun getImage() = when (OfferRepository.currentCountry) {
            SE -> R.drawable.seeasylabel_resi9_kv_3x12
            else -> R.drawable.seeasylabel_resi9_kv
        }

        // Both accepted counts offer 1 to 4 rows. Any other count throws.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            when (numberOfModulesTypes) {
                ModulesCount12, ModulesCount14 -> arrayOf(
                    NumberOfRows(1),
                    NumberOfRows(2),
                    NumberOfRows(3),
                    NumberOfRows(4)
                )
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // ES and SE get ModulesCount14 and every other country gets ModulesCount12. In both cases
        // the array has exactly one entry.
        override val numberOfModulesTypes: Array<NumberOfModulesTypes>
            get() = arrayOf(
                when (OfferRepository.currentCountry) {
                    ES, SE -> ModulesCount14
                    else -> ModulesCount12
                }
            )

        // The width is 268 for both counts and ignores the row count.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount12, ModulesCount14 -> 268
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The height grows with rows. Example: 3 rows gives 409 and 4 rows gives 532. A row count
        // outside 1 to 4 throws.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount12, ModulesCount14 -> when (numberOfRows) {
                    1 -> 340
                    2 -> 400
                    3 -> 409
                    4 -> 532
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The first-row position drops from 140 for one row to 27.5 for three rows, then rises to
        // 32.5 for four rows.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount12, ModulesCount14 -> when (numberOfRows) {
                    1 -> 140F
                    2 -> 90F
                    3 -> 27.5F
                    4 -> 32.5F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes) = 125

        // The zoom is 3 for every count and row combination.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = 3f
    },
    /**
     * Offers three counts in every country. Only ModulesCount12 offers several rows, and the
     * getHeight, getFirstRowPosition, getDistanceBetweenRows and getDefaultZoom branches follow
     * that split.
     */
    Easy9 {
        // UA and GR share one drawable, and every other country uses the default one.
        override fun getImage() = when (OfferRepository.currentCountry) {
            UA, GR -> R.drawable.seeasylabel_ua_easy9_eu
            else -> R.drawable.seeasylabel_easy9
        }
        // The same three counts are returned regardless of country.
        override val numberOfModulesTypes: Array<NumberOfModulesTypes>
            get() = arrayOf(ModulesCount8, ModulesCount12, ModulesCount18)

        // The width depends only on the count. Example: ModulesCount18 gives 364.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount8 -> 184
                ModulesCount12 -> 256
                ModulesCount18 -> 364
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // ModulesCount8 and ModulesCount18 return a single height for any row count.
        // ModulesCount12 branches on rows 1 to 3 and throws otherwise.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount8 -> 300
                ModulesCount12 -> when (numberOfRows) {
                    1 -> 320
                    2 -> 345
                    3 -> 424
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                ModulesCount18 -> 500
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // Matches the height table: one row for 8 and 18, and 1 to 3 rows for 12.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            when (numberOfModulesTypes) {
                ModulesCount8 -> arrayOf(NumberOfRows(1))
                ModulesCount12 -> arrayOf(NumberOfRows(1), NumberOfRows(2), NumberOfRows(3))
                ModulesCount18 -> arrayOf(NumberOfRows(1))
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // Only ModulesCount12 gets a positive spacing of 125. ModulesCount8 and any other count,
        // including ModulesCount18, return -1.
        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes) =
            when (numberOfModulesTypes) {
                ModulesCount8 -> -1
                ModulesCount12 -> 125
                else -> -1
            }

        // ModulesCount8 and ModulesCount18 ignore the row count. For ModulesCount12 the start
        // moves up as rows are added: 130, 70, 30.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount8 -> 80F
                ModulesCount12 -> when (numberOfRows) {
                    1 -> 130F
                    2 -> 70F
                    3 -> 30F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                ModulesCount18 -> 180F
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The zoom depends on the count alone, and an unknown count falls back to 2.2.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount8 -> 2.2F
                ModulesCount12 -> 2.8F
                ModulesCount18 -> 4.0F
                else -> 2.2F
            }
    },
    /**
     * Offers a country-dependent set of counts, including IP65 variants that allow only 1 or 2
     * rows, and a ModulesCount24 layout that starts at 3 rows.
     */
    Resi9 {
        override fun getImage() = when (OfferRepository.currentCountry) {
            SE -> R.drawable.seeasylabel_resi9_cx_2x13
            else -> R.drawable.seeasylabel_resi9_min
        }

        // Every count that numberOfModulesTypes can return has a branch here. Any other count
        // throws.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            when (numberOfModulesTypes) {
                ModulesCount18, ModulesCount13 -> arrayOf(
                    NumberOfRows(1),
                    NumberOfRows(2),
                    NumberOfRows(3),
                    NumberOfRows(4)
                )
                ModulesCount12IP65 -> arrayOf(NumberOfRows(1), NumberOfRows(2))
                ModulesCount18IP65 -> arrayOf(NumberOfRows(1), NumberOfRows(2))
                // ModulesCount24 offers 3 to 6 rows, never 1 or 2. The getHeight table for this
                // count likewise starts at 3.
                ModulesCount24 -> arrayOf(
                    NumberOfRows(3),
                    NumberOfRows(4),
                    NumberOfRows(5),
                    NumberOfRows(6)
                )
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // BE and SE get only ModulesCount13 and ModulesCount18. Every other country gets all five
        // counts, in ascending order of module number.
        override val numberOfModulesTypes: Array<NumberOfModulesTypes>
            get() = when (OfferRepository.currentCountry) {
                BE, SE -> arrayOf(
                    ModulesCount13,
                    ModulesCount18
                )
                else -> arrayOf(
                    ModulesCount12IP65,
                    ModulesCount13,
                    ModulesCount18,
                    ModulesCount18IP65,
                    ModulesCount24
                )
            }

        // The width depends only on the count. Example: ModulesCount24 is 550 wide for any row
        // count.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount18 -> 357
                ModulesCount12IP65 -> 250
                ModulesCount13 -> 252
                ModulesCount18IP65 -> 370
                ModulesCount24 -> 550
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // Each count branches on rows and throws for unlisted ones. Example: ModulesCount24 with 5
        // rows gives 900, and ModulesCount18 with 2 rows gives 400.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount18 -> when (numberOfRows) {
                    1 -> 450
                    2 -> 400
                    3 -> 450
                    4 -> 580
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                // The IP65 tables give the same height for 1 and 2 rows: 380 for
                // ModulesCount12IP65 and 450 for ModulesCount18IP65.
                ModulesCount12IP65 -> when (numberOfRows) {
                    1 -> 380
                    2 -> 380
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                ModulesCount13 -> when (numberOfRows) {
                    1 -> 380
                    2 -> 380
                    3 -> 450
                    4 -> 580
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                ModulesCount18IP65 -> when (numberOfRows) {
                    1 -> 450
                    2 -> 450
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                ModulesCount24 -> when (numberOfRows) {
                    3 -> 600
                    4 -> 730
                    5 -> 900
                    6 -> 1040
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // Every count except ModulesCount24 branches on the row count.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount18 -> when (numberOfRows) {
                    1 -> 150F
                    2 -> 80F
                    3 -> 60F
                    4 -> 50.2F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                ModulesCount12IP65 -> when (numberOfRows) {
                    1 -> 115F
                    2 -> 50.2F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                ModulesCount13 -> when (numberOfRows) {
                    1 -> 120F
                    2 -> 80F
                    3 -> 55F
                    4 -> 50.2F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                ModulesCount18IP65 -> when (numberOfRows) {
                    1 -> 150F
                    2 -> 80F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                // ModulesCount24 returns 99.5 for any row count, so a row count outside 3 to 6
                // gets a position here even though getHeight throws for it.
                ModulesCount24 -> 99.5F
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // ModulesCount18 and ModulesCount13 use 125. The IP65 variants and ModulesCount24 fall
        // through to 150.
        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes): Int =
            when (numberOfModulesTypes) {
                ModulesCount18, ModulesCount13 -> 125
                else -> 150
            }

        // ModulesCount24 has no explicit branch and gets the 5 fallback, which is the largest zoom
        // in this table.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount18, ModulesCount18IP65 -> 3F
                ModulesCount12IP65, ModulesCount13 -> 2.2F
                else -> 5F
            }
    },
    /**
     * Offers three counts everywhere. The row choice for ModulesCount24, the image and the name
     * all depend on the country.
     */
    Pragma {
        // SE and the UA/GR pair each have a dedicated drawable, and every other country gets the
        // default one.
        override fun getImage() = when (OfferRepository.currentCountry) {
            SE -> R.drawable.seeasylabel_prismaset_xs_surface_4x24
            UA, GR -> R.drawable.seeasylabel_ua_prisma_set_xs
            else -> R.drawable.seeasylabel_pragma_min
        }

        // ModulesCount18 and ModulesCount13 offer 1 to 4 rows in every country. Any count other
        // than these and ModulesCount24 throws.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            when (numberOfModulesTypes) {
                ModulesCount18, ModulesCount13 -> arrayOf(
                    NumberOfRows(1),
                    NumberOfRows(2),
                    NumberOfRows(3),
                    NumberOfRows(4)
                )
                // BE, SE, UA and GR start ModulesCount24 at 2 rows instead of 1. These are the
                // same four countries for which getName returns "PrismaSeT XS".
                ModulesCount24 -> when (OfferRepository.currentCountry) {
                    BE, SE, UA, GR -> arrayOf(
                        NumberOfRows(2),
                        NumberOfRows(3),
                        NumberOfRows(4),
                        NumberOfRows(5),
                        NumberOfRows(6)
                    )
                    else -> arrayOf(
                        NumberOfRows(1),
                        NumberOfRows(2),
                        NumberOfRows(3),
                        NumberOfRows(4),
                        NumberOfRows(5),
                        NumberOfRows(6)
                    )
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The same three counts are returned for every country.
        override val numberOfModulesTypes: Array<NumberOfModulesTypes>
            get() = arrayOf(
                ModulesCount13,
                ModulesCount18,
                ModulesCount24
            )

        // The width depends only on the count and ignores the row count.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount18 -> 340
                ModulesCount13 -> 262
                ModulesCount24 -> 495
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // A row count outside a count's listed range throws. ModulesCount24 covers 1 to 6, so it
        // answers for every country's row list.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount18 -> when (numberOfRows) {
                    1 -> 400
                    2 -> 400
                    3 -> 520
                    4 -> 670
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                ModulesCount13 -> when (numberOfRows) {
                    1 -> 370
                    2 -> 370
                    3 -> 480
                    4 -> 650
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                // 1 and 2 rows share the height 530, and 3 rows gives 520 before the height grows
                // by 150 to 180 per extra row.
                ModulesCount24 -> when (numberOfRows) {
                    1 -> 530
                    2 -> 530
                    3 -> 520
                    4 -> 670
                    5 -> 820
                    6 -> 1000
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // Each count branches on rows, with the single-row layout starting lowest. Example:
        // ModulesCount24 with 1 row gives 180, and with 3 rows gives 50.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount18 -> when (numberOfRows) {
                    1 -> 130F
                    2 -> 70F
                    3 -> 60F
                    4 -> 60F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                ModulesCount13 -> when (numberOfRows) {
                    1 -> 120F
                    2 -> 55F
                    3 -> 40F
                    4 -> 50F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                ModulesCount24 -> when (numberOfRows) {
                    1 -> 180F
                    2 -> 98F
                    3 -> 50F
                    4 -> 60F
                    5 -> 60F
                    6 -> 65F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The spacing is 150 for every count.
        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes): Int = 150

        // An unknown count falls back to 2.2, so this never throws.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount18 -> 3.5F
                ModulesCount13 -> 3.0F
                ModulesCount24 -> 5.0F
                else -> 2.2F
            }
    },
    /**
     * The most country-dependent constant: UA, SE/ES and all other countries each get their own
     * count list, and getNumberOfRowsTypes branches first on country and then on count.
     */
    Mureva {
        // SE and the UA/GR pair have their own drawables. Every other country uses the default
        // one.
        override fun getImage() = when(OfferRepository.currentCountry) {
            SE -> R.drawable.seeasylabel_mureva_2x12
            UA, GR -> R.drawable.seeasylabel_ua_mureva
            else -> R.drawable.seeasylabel_mureva_min
        }

        // The country is checked before the count, so the same count can give different row lists.
        // Example: ModulesCount18 gives 1 to 4 rows for UA and SE, but 1 to 3 for a country
        // outside UA, BE, ES, SE and GR.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            when (OfferRepository.currentCountry) {
                // The UA branch has no case for ModulesCount5, ModulesCount13 or ModulesCount19
                // and throws for them. UA's count list does not include those three.
                UA -> when (numberOfModulesTypes) {
                    ModulesCount4, ModulesCount6, ModulesCount8 -> arrayOf(NumberOfRows(1))
                    ModulesCount12 -> arrayOf(NumberOfRows(1), NumberOfRows(2), NumberOfRows(3))
                    ModulesCount18 -> arrayOf(
                        NumberOfRows(1),
                        NumberOfRows(2),
                        NumberOfRows(3),
                        NumberOfRows(4)
                    )
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> when (numberOfModulesTypes) {
                    // The single-row counts include ModulesCount5, ModulesCount13 and
                    // ModulesCount19, which only the SE/ES count list offers.
                    ModulesCount4, ModulesCount6, ModulesCount8, ModulesCount13, ModulesCount5, ModulesCount19 -> arrayOf(NumberOfRows(1))
                    ModulesCount12 -> arrayOf(NumberOfRows(1), NumberOfRows(2), NumberOfRows(3))
                    // UA never reaches this test, because the outer branch already handled it. Of
                    // the remaining countries, BE, ES, SE and GR get a fourth row.
                    ModulesCount18 -> when (OfferRepository.currentCountry == BE || OfferRepository.currentCountry == ES || OfferRepository.currentCountry == SE || OfferRepository.currentCountry == GR) {
                        true -> arrayOf(
                            NumberOfRows(1),
                            NumberOfRows(2),
                            NumberOfRows(3),
                            NumberOfRows(4)
                        )
                        else -> arrayOf(
                            NumberOfRows(1),
                            NumberOfRows(2),
                            NumberOfRows(3)
                        )
                    }
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
            }

        // UA gets five counts and SE or ES get six. Every other country, including BE and GR, gets
        // only ModulesCount12 and ModulesCount18.
        override val numberOfModulesTypes: Array<NumberOfModulesTypes>
            get() = when (OfferRepository.currentCountry) {
                UA -> arrayOf(
                    ModulesCount4,
                    ModulesCount6,
                    ModulesCount8,
                    ModulesCount12,
                    ModulesCount18
                )
                SE, ES -> arrayOf(
                    ModulesCount5,
                    ModulesCount8,
                    ModulesCount12,
                    ModulesCount13,
                    ModulesCount18,
                    ModulesCount19
                )
                else -> arrayOf(
                    ModulesCount12,
                    ModulesCount18
                )
            }

        // ModulesCount8, ModulesCount12 and ModulesCount13 share the width 260, and ModulesCount18
        // and ModulesCount19 share 420. The row count is ignored.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = when(numberOfModulesTypes) {
            ModulesCount4 -> 150
            ModulesCount5 -> 200
            ModulesCount6 -> 230
            ModulesCount8, ModulesCount12, ModulesCount13 -> 260
            ModulesCount18, ModulesCount19 -> 420
            else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
        }

        // Counts up to 8 return one height for any row count.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = when(numberOfModulesTypes) {
            ModulesCount4 -> 180
            ModulesCount5 -> 200
            ModulesCount6 -> 230
            ModulesCount8 -> 250
            // For ModulesCount12 and ModulesCount13 an unlisted row count returns 350 rather than
            // throwing. Example: 5 rows gives 350, while 4 rows gives 650.
            ModulesCount12, ModulesCount13 -> when (numberOfRows) {
                1, 2 -> 350
                3 -> 500
                4 -> 650
                else -> 350
            }
            // Unlike the branch above, ModulesCount18 and ModulesCount19 throw for any row count
            // outside 1 to 4.
            ModulesCount18, ModulesCount19 -> when (numberOfRows) {
                1 -> 400
                2 -> 430
                3 -> 500
                4 -> 650
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }
            else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
        }

        // Counts up to 8 return a fixed start whatever the row count.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = when(numberOfModulesTypes) {
            ModulesCount4 -> 40F
            ModulesCount5 -> 50F
            ModulesCount6 -> 65F
            ModulesCount8 -> 75F
            // ModulesCount12 differs from the shared table below only at 2 rows, where it gives 55
            // instead of 80.
            ModulesCount12 -> when (numberOfRows) {
                1 -> 120.2F
                2 -> 55F
                3 -> 50.2F
                4 -> 50.2F
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }
            // ModulesCount13 shares this table, but it is only offered with 1 row, so in practice
            // it resolves to 120.2.
            ModulesCount13, ModulesCount18, ModulesCount19 -> when (numberOfRows) {
                1 -> 120.2F
                2 -> 80F
                3 -> 50.2F
                4 -> 50.2F
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }
            else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
        }

        // The spacing is 150 for every count.
        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes): Int = 150

        // Only ModulesCount18 gets 4.2. Every other count, including ModulesCount19, falls back to
        // 2.2.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = when(numberOfModulesTypes) {
            ModulesCount12 -> 2.2F
            ModulesCount18 -> 4.2F
            else -> 2.2F
        }
    },
    /**
     * Row counts here run into the dozens, and width, height and first-row position are computed
     * from the country and row count without reading the module count.
     */
    QO {
        // US gets its own drawable, and every other country, including MX, gets the other QO
        // drawable.
        override fun getImage() = when (OfferRepository.currentCountry) {
            US -> R.drawable.seeasylabel_us_24_space_qo
            else -> R.drawable.seeasylabel_ca_24_space_qo
        }

        // MX gets ModulesCountMX2 and every other country, including US, gets ModulesCountUS2.
        // Each result has exactly one entry.
        override val numberOfModulesTypes
            get() = when (OfferRepository.currentCountry) {
                MX -> arrayOf(
                    ModulesCountMX2
                )
                else -> arrayOf(
                    ModulesCountUS2
                )
            }

        // ModulesCountMX2 and ModulesCountCA2 have their own lists. Any other count, including
        // ModulesCountUS2, falls to the 24, 42, 60 list instead of throwing.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            when (numberOfModulesTypes) {
                ModulesCountMX2 -> arrayOf(
                    NumberOfRows(12),
                    NumberOfRows(16),
                    NumberOfRows(20),
                    NumberOfRows(24),
                    NumberOfRows(30),
                    NumberOfRows(32),
                    NumberOfRows(40),
                    NumberOfRows(42)
                )
                ModulesCountCA2 -> arrayOf(
                    NumberOfRows(12),
                    NumberOfRows(16),
                    NumberOfRows(24),
                    NumberOfRows(30),
                    NumberOfRows(32),
                    NumberOfRows(40),
                    NumberOfRows(42),
                    NumberOfRows(60)
                )
                else -> arrayOf(
                    NumberOfRows(24),
                    NumberOfRows(42),
                    NumberOfRows(60)
                )
            }

        // The width depends only on the country: 475 for US and 500 elsewhere.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (OfferRepository.currentCountry) {
                US -> 475
                else -> 500
            }

        // US always uses the formula: rows minus one gaps of getDistanceBetweenRows plus 250.
        // Example: 42 rows gives 41 × 50 + 250 = 2300. Because the formula calls
        // getDistanceBetweenRows, changing the spacing changes these heights but not the fixed
        // table values.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (OfferRepository.currentCountry) {
                US -> (numberOfRows - 1) * getDistanceBetweenRows(numberOfModulesTypes) + 250
                else -> when (numberOfRows) {
                    6 -> 600
                    12 -> 840
                    15 -> 1025
                    16 -> 1080
                    20, 21 -> 1320
                    30 -> 2000
                    else -> (numberOfRows - 1) * getDistanceBetweenRows(numberOfModulesTypes) + 250
                }
            }

        // US always starts at 20. Other countries start at 80 for 6 rows and at 0 for 30 rows, and
        // at 20 otherwise.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (OfferRepository.currentCountry) {
                US -> 20F
                else -> when (numberOfRows) {
                    6 -> 80F
                    30 -> 0F
                    else -> 20F
                }
            }

        // This spacing of 50 also feeds the height formula above.
        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes): Int = 50

        // The zoom is 2.2 for every combination.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = 2.2F

    },
    /**
     * Width, height, first-row position, spacing and zoom repeat QO's logic line for line, as
     * separate code, so a change to one does not reach the other.
     */
    Homeline {
        // US gets its own drawable and every other country gets the other one.
        override fun getImage() = when (OfferRepository.currentCountry) {
            US -> R.drawable.seeasylabel_us_24_space_homeline
            else -> R.drawable.seeasylabel_ca_24_space_homeline
        }

        // ModulesCountUS2 is returned for every country, with no MX case as QO has.
        override val numberOfModulesTypes
            get() = arrayOf(
                ModulesCountUS2
            )

        // Only ModulesCountCA2 has its own list. ModulesCountUS2, the count numberOfModulesTypes
        // returns, gets 24, 42 and 60.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            when (numberOfModulesTypes) {
                ModulesCountCA2 -> arrayOf(
                    NumberOfRows(12),
                    NumberOfRows(16),
                    NumberOfRows(24),
                    NumberOfRows(30),
                    NumberOfRows(32),
                    NumberOfRows(40),
                    NumberOfRows(42),
                    NumberOfRows(60)
                )
                else -> arrayOf(
                    NumberOfRows(24),
                    NumberOfRows(42),
                    NumberOfRows(60)
                )
            }

        // The width depends only on the country and ignores both arguments.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (OfferRepository.currentCountry) {
                US -> 475
                else -> 500
            }

        // Uses the same formula and table as QO. Example: 60 rows outside US gives 59 × 50 + 250 =
        // 3200, since 60 is not in the fixed table.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (OfferRepository.currentCountry) {
                US -> (numberOfRows - 1) * getDistanceBetweenRows(numberOfModulesTypes) + 250
                else -> when (numberOfRows) {
                    6 -> 600
                    12 -> 840
                    15 -> 1025
                    16 -> 1080
                    20, 21 -> 1320
                    30 -> 2000
                    else -> (numberOfRows - 1) * getDistanceBetweenRows(numberOfModulesTypes) + 250
                }
            }

        // Matches QO: 20 for US, and for other countries 80 at 6 rows, 0 at 30 rows and 20
        // otherwise.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (OfferRepository.currentCountry) {
                US -> 20F
                else -> when (numberOfRows) {
                    6 -> 80F
                    30 -> 0F
                    else -> 20F
                }
            }

        // Feeds the height formula above, as in QO.
        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes): Int = 50

        // The zoom is 2.2 for every combination.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = 2.2F

    },
    /**
     * Does not depend on the country: a single image, a single count and fixed row choices.
     */
    ABNAmigo {
        // The same drawable is used for every country.
        override fun getImage() = R.drawable.seeasylabel_abn_amigo

        // ModulesCount12 is the only count offered.
        override val numberOfModulesTypes: Array<NumberOfModulesTypes>
            get() = arrayOf(
                ModulesCount12
            )

        // Rows 1 to 4 are returned for any count passed, so this never throws.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            arrayOf(
                NumberOfRows(1),
                NumberOfRows(2),
                NumberOfRows(3),
                NumberOfRows(4)
            )

        // The width is 260 regardless of count or rows.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = 260

        // Only ModulesCount12 is accepted, and the row table also answers for 5 rows (700), one
        // more than getNumberOfRowsTypes offers here.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount12 -> when (numberOfRows) {
                    1 -> 350
                    2 -> 370
                    3 -> 450
                    4 -> 550
                    5 -> 700
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // For 3 or more rows the start stays at 50.2. Example: 4 rows gives 50.2 and 1 row gives
        // 130.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount12 -> when (numberOfRows) {
                    1 -> 130F
                    2 -> 70F
                    3 -> 50.2F
                    4 -> 50.2F
                    5 -> 50.2F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The spacing is 125 for every count.
        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes): Int = 125

        // The zoom is 2.4 for every combination.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = 2.4F
    },
    /**
     * The count, rows, width, height, first-row, spacing and zoom tables are the same as UK600's
     * and ABNAmigo's, except that this offers 5 rows. Each copy is separate code, so they must be
     * edited together to stay equal.
     */
    Volta {
        // Uses the generic panel drawable, which is also shared by UK600.
        override fun getImage() = R.drawable.seeasylabel_panel

        // Rows 1 to 5 are returned for any count passed, so this never throws.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            arrayOf(
                NumberOfRows(1),
                NumberOfRows(2),
                NumberOfRows(3),
                NumberOfRows(4),
                NumberOfRows(5)
            )

        // ModulesCount12 is the only count offered.
        override val numberOfModulesTypes: Array<NumberOfModulesTypes>
            get() = arrayOf(
                ModulesCount12
            )

        // The width is 260 regardless of arguments.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = 260

        // Covers exactly the 1 to 5 rows offered above. Any other count or row count throws.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount12 -> when (numberOfRows) {
                    1 -> 350
                    2 -> 370
                    3 -> 450
                    4 -> 550
                    5 -> 700
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // Example: 2 rows starts at 70, and any of 3 to 5 rows starts at 50.2.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount12 -> when (numberOfRows) {
                    1 -> 130F
                    2 -> 70F
                    3 -> 50.2F
                    4 -> 50.2F
                    5 -> 50.2F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The spacing is 125 for every count.
        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes): Int = 125

        // The zoom is 2.4 for every combination.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = 2.4F
    },
    /**
     * Duplicates Volta's tables, including the generic drawable and the 1 to 5 row choice.
     */
    UK600 {
        override fun getImage() = R.drawable.seeasylabel_panel

        // Rows 1 to 5 are returned for any count passed.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            arrayOf(
                NumberOfRows(1),
                NumberOfRows(2),
                NumberOfRows(3),
                NumberOfRows(4),
                NumberOfRows(5)
            )

        // ModulesCount12 is the only count offered.
        override val numberOfModulesTypes: Array<NumberOfModulesTypes>
            get() = arrayOf(
                ModulesCount12
            )

        // The width is 260 regardless of arguments.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = 260

        // Only ModulesCount12 with 1 to 5 rows returns a height. Everything else throws.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount12 -> when (numberOfRows) {
                    1 -> 350
                    2 -> 370
                    3 -> 450
                    4 -> 550
                    5 -> 700
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // Same start positions as Volta for the same row counts.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount12 -> when (numberOfRows) {
                    1 -> 130F
                    2 -> 70F
                    3 -> 50.2F
                    4 -> 50.2F
                    5 -> 50.2F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The spacing is 125 for every count.
        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes): Int = 125

        // The zoom is 2.4 for every combination.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = 2.4F
    },
    /**
     * Offers only ModulesCount24. The country changes the image and the lowest row count offered,
     * but not the dimensions.
     */
    PrismaSetS {
        // SE and the UA/GR pair have their own drawables, and every other country uses the default
        // one.
        override fun getImage() = when (OfferRepository.currentCountry) {
            SE -> R.drawable.seeasylabel_prismaset_s_4x24
            UA, GR -> R.drawable.seeasylabel_ua_prisma_set_s
            else -> R.drawable.seeasylabel_prismaset_s
        }

        // Returns a single ModulesCount24 entry for every country.
        override val numberOfModulesTypes: Array<NumberOfModulesTypes>
            get() = arrayOf(
                ModulesCount24
            )

        // The count argument is ignored. GR gets 6 to 8 rows and every other country gets 4 to 8,
        // and both lists fall within the height table below.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            when (OfferRepository.currentCountry) {
                GR -> arrayOf(
                    NumberOfRows(6),
                    NumberOfRows(7),
                    NumberOfRows(8)
                )
                else -> arrayOf(
                    NumberOfRows(4),
                    NumberOfRows(5),
                    NumberOfRows(6),
                    NumberOfRows(7),
                    NumberOfRows(8)
                )
            }

        // The width is 500 regardless of arguments.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = 500

        // Example: 6 rows gives 800 and 8 rows gives 1050. Rows below 4 or above 8 throw.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount24 -> when (numberOfRows) {
                    4 -> 530
                    5 -> 700
                    6 -> 800
                    7 -> 900
                    8 -> 1050
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // Rows 6 and 7 start at 40, while 4, 5 and 8 start at 50.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount24 -> when (numberOfRows) {
                    4 -> 50F
                    5 -> 50F
                    6 -> 40F
                    7 -> 40F
                    8 -> 50F
                    else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
                }
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The spacing is 125 for every count.
        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes): Int = 125

        // The zoom is 5 for every combination.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = 5F
    },
    /**
     * Six QOD counts share a single height and first-row position. Only the width and the offered
     * row count vary with the count.
     */
    QOD {
        // The same drawable is used for every country.
        override fun getImage() = R.drawable.seeasylabel_qod

        // The same six counts are returned for every country.
        override val numberOfModulesTypes
            get() = arrayOf(
                ModulesCountMXQOD1,
                ModulesCountMXQOD2,
                ModulesCountMXQOD3,
                ModulesCountMXQOD4,
                ModulesCountMXQOD6,
                ModulesCountMXQOD8
            )

        // ModulesCountMXQOD1 to 3 offer exactly one row, and ModulesCountMXQOD4, 6 and 8 offer
        // exactly two. Any other count throws.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            when (numberOfModulesTypes) {
                ModulesCountMXQOD1 -> arrayOf(
                    NumberOfRows(1)
                )
                ModulesCountMXQOD2 -> arrayOf(
                    NumberOfRows(1)
                )
                ModulesCountMXQOD3 -> arrayOf(
                    NumberOfRows(1)
                )
                ModulesCountMXQOD4 -> arrayOf(
                    NumberOfRows(2)
                )
                ModulesCountMXQOD6 -> arrayOf(
                    NumberOfRows(2)
                )
                ModulesCountMXQOD8 -> arrayOf(
                    NumberOfRows(2)
                )
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // ModulesCountMXQOD1, 2 and 4 share 475, ModulesCountMXQOD3 and 6 share 713, and
        // ModulesCountMXQOD8 is 950. The row count is ignored.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCountMXQOD1,
                ModulesCountMXQOD2 -> 475
                ModulesCountMXQOD3 -> 713
                ModulesCountMXQOD4 -> 475
                ModulesCountMXQOD6 -> 713
                ModulesCountMXQOD8 -> 950
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The height is 250 for all six counts whatever the row count. Any other count throws.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCountMXQOD1,
                ModulesCountMXQOD2,
                ModulesCountMXQOD3,
                ModulesCountMXQOD4,
                ModulesCountMXQOD6,
                ModulesCountMXQOD8 -> 250

                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The start is 20 for any count and row count, so this never throws.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            20F

        // The spacing is 0 for every count, including the counts offered with two rows.
        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes): Int = 0

        // The zoom is 2.5 for every combination.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = 2.5f
    },
    /**
     * Offers three small counts, each with a single row, and the same image in every country.
     */
    QOX {
        override fun getImage() = R.drawable.seeasylabel_qox

        override val numberOfModulesTypes
            get() = arrayOf(
                ModulesCount4,
                ModulesCount6,
                ModulesCount8
            )

        // Every accepted count offers only 1 row. Any other count throws.
        override fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes) =
            when (numberOfModulesTypes) {
                ModulesCount4 -> arrayOf(
                    NumberOfRows(1)
                )
                ModulesCount6 -> arrayOf(
                    NumberOfRows(1)
                )
                ModulesCount8 -> arrayOf(
                    NumberOfRows(1)
                )
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // Each added pair of modules adds 38 to the width: 96, 134, 172.
        override fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount4 -> 96
                ModulesCount6 -> 134
                ModulesCount8 -> 172
                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The height is 116 for all three counts. Any other count throws.
        override fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            when (numberOfModulesTypes) {
                ModulesCount4 -> 116
                ModulesCount6 -> 116
                ModulesCount8 -> 116

                else -> throw IllegalArgumentException(UNHANDLED_PANEL_TYPE)
            }

        // The start is 20 for any arguments.
        override fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) =
            20F

        // The spacing is 0 for every count.
        override fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes): Int = 0

        // The zoom is 1 for every combination.
        override fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int) = 1.0f
    }
    /**
     * The semicolon ends the constant list, which Kotlin requires before an enum declares its own
     * members.
     */
    ;

    companion object {
        /**
         * Every throw in the tables uses this same message, so the exception does not say which
         * panel, count or row count was rejected.
         */
        const val UNHANDLED_PANEL_TYPE = "Unhandled panel type"
    }

    /**
     * The when covers every constant and is used as an expression, so adding a constant without a
     * branch here fails to compile. Three names depend on the country.
     */
    fun getName() = when (this) {
        Resi9MP -> "Resi9 MP"
        Resi9KV -> "Resi9 KV"
        // UA and GR are the countries that also get the UA Easy9 drawable in getImage.
        Easy9 -> when (OfferRepository.currentCountry == UA || OfferRepository.currentCountry == GR) {
            true -> "Easy9 EU"
            false -> "Easy9"
        }
        // SE is the country that also gets the CX drawable in getImage.
        Resi9 -> when (OfferRepository.currentCountry == SE) {
            true -> "Resi9 CX"
            false -> "Resi9"
        }
        // These four countries are the ones whose ModulesCount24 row choice starts at 2 rows in
        // getNumberOfRowsTypes.
        Pragma -> when (OfferRepository.currentCountry == BE || OfferRepository.currentCountry == SE || OfferRepository.currentCountry == UA || OfferRepository.currentCountry == GR) {
            true -> "PrismaSeT XS"
            false -> "Pragma"
        }
        Mureva -> "Mureva"
        QO -> "QO"
        Homeline -> "Homeline"
        ABNAmigo -> "ABN Amigo"
        Volta -> "Volta"
        UK600 -> "UK600"
        PrismaSetS -> "PrismaSeT S"
        QOD -> "QOD"
        QOX -> "QOX"
    }


    /**
     * Returns a drawable resource ID from R.drawable. Every override returns a value for any
     * country.
     */
    abstract fun getImage(): Int
    /**
     * Takes a count from numberOfModulesTypes. Some overrides ignore the argument, while others
     * throw IllegalArgumentException for counts they do not list.
     */
    abstract fun getNumberOfRowsTypes(numberOfModulesTypes: NumberOfModulesTypes): Array<NumberOfRows>
    /**
     * Each override is a getter that builds a new array on every access, so two reads never share
     * an array.
     */
    abstract val numberOfModulesTypes: Array<NumberOfModulesTypes>
    /**
     * Every override returns a value for any count instead of throwing. Some return 0 or -1.
     */
    abstract fun getDistanceBetweenRows(numberOfModulesTypes: NumberOfModulesTypes): Int
    /**
     * Overrides either return a constant or throw for an unlisted count or row count.
     */
    abstract fun getFirstRowPosition(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int): Float
    /**
     * The default of 2 rows is inherited by the overrides. No override shown reads numberOfRows,
     * so omitting it does not change any result here.
     */
    abstract fun getWidth(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int = 2): Int
    /**
     * The row count is passed as a plain Int, not as a NumberOfRows value. Most overrides throw
     * for a count or row count outside their tables.
     */
    abstract fun getHeight(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int): Int
    /**
     * Every override falls back to a value or returns a constant, so this never throws.
     */
    abstract fun getDefaultZoom(numberOfModulesTypes: NumberOfModulesTypes, numberOfRows: Int): Float
}
