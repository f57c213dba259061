/*
 * Hosts the asset registration flow in one fragment container. Each starter in the companion packs
 * a startup mode and its data into the launch intent. On first creation, onCreate reads that mode
 * and picks the first screen. Fragments then call the open methods, which stack further screens
 * and pass on the stored startupMode so later screens know how the flow began.
 */
package com.welvibex.torvaTro.assets.register

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode
import com.welvibex.torvaTro.assets.extendedCatalog.business.ExtendedCatalogBusinessFragment
import com.welvibex.torvaTro.assets.extendedCatalog.ranges.ExtendedCatalogRangesFragment
import com.welvibex.torvaTro.assets.extendedCatalog.search.SearchExtendedCatalogRangesFragment
import com.welvibex.torvaTro.assets.register.comref.AssetComRefFragment
import com.welvibex.torvaTro.assets.register.create.AssetDisclaimerFragment
import com.welvibex.torvaTro.assets.register.create.AssetProductInfoFragment
import com.welvibex.torvaTro.assets.register.serialnumber.AssetSNRegisterFragment
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.Asset.AssetDetails
import com.welvibex.torvaTro.base.model.Asset.ProductDetails
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.qrcode.tocase.R
import java.text.MessageFormat

class AssetRegisterActivity: BaseActivity() {

	companion object {
		/**
		 * Intent keys are shared by the starters below and by onCreate, so a starter and the
		 * branch that reads its data must use the same key for each value.
		 */
		private const val EXTRA_ASSET = "EXTRA_ASSET"
		private const val EXTRA_EXT_COMPONENT = "EXTRA_NAME"
		private const val EXTRA_ASSET_REGISTER_STARTUP_MODE = "EXTRA_ASSET_REGISTER_STARTUP_MODE"

		private const val EXTRA_COMMERCIAL_REFERENCE = "EXTRA_COMMERCIAL_REFERENCE"
		private const val EXTRA_SERIAL_NUMBER = "EXTRA_SERIAL_NUMBER"
		private const val EXTRA_IMG = "EXTRA_IMG"
		private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"


		/**
		 * This is the plain creation flow: onCreate opens the commercial reference screen with
		 * nothing prefilled.
		 */
		fun start(context: Context) {
			val intent = Intent(context, AssetRegisterActivity::class.java).apply {
				putExtra(EXTRA_ASSET_REGISTER_STARTUP_MODE, false)
				putExtra(EXTRA_ASSET_REGISTER_STARTUP_MODE, AssetRegisterStartupMode.ASSET_CREATE)
			}
			context.startActivity(intent)
		}

		/**
		 * The serial number extra is added only when given, so onCreate reads it back as null
		 * otherwise.
		 */
		fun startComRefAndSerialNumber(context: Context, commRef: String, serialNumber: String? = null) {
			val intent = Intent(context, AssetRegisterActivity::class.java).apply {
				putExtra(EXTRA_ASSET_REGISTER_STARTUP_MODE, AssetRegisterStartupMode.ASSET_REGISTER_FROM_DEEPLINK)
				putExtra(EXTRA_COMMERCIAL_REFERENCE, commRef)
				if (serialNumber != null) {
					putExtra(EXTRA_SERIAL_NUMBER, serialNumber)
				}
			}
			context.startActivity(intent)
		}

		/**
		 * With a serial number and a non-null commercial reference, onCreate goes straight to
		 * product info. Otherwise it opens the serial number screen.
		 */
		fun startSerialNumber(
			context: Context,
			product: Product,
			serialNumber: String? = null
		) {
			val intent = Intent(context, AssetRegisterActivity::class.java).apply {
				putExtra(EXTRA_ASSET_REGISTER_STARTUP_MODE, AssetRegisterStartupMode.ASSET_CREATE_FROM_CATALOG)
				putExtra(EXTRA_COMMERCIAL_REFERENCE, product.commercialReference)
				putExtra(EXTRA_DESCRIPTION, product.shortDescription)
				// When the product has no picture URL, one is built with MessageFormat from
				// pictureId and a PNG extension.
				val pictureUrl = product.pictureUrl ?: MessageFormat.format(
					"https://downloads.example/files?p_Doc_Oid={0}&p_File_Ext={1}",
					product.pictureId, ".PNG")
				putExtra(EXTRA_IMG, pictureUrl)
				if (serialNumber != null) {
					putExtra(EXTRA_SERIAL_NUMBER, serialNumber)
				}
			}
			context.startActivity(intent)
		}

		fun startSerialNumberFromExtendedCatalog(
			context: Context,
			component: ExtendedCatalogComponent
		) {
			val intent = Intent(context, AssetRegisterActivity::class.java).apply {
				putExtra(EXTRA_ASSET_REGISTER_STARTUP_MODE, AssetRegisterStartupMode.ASSET_CREATE_FROM_EXTENDED_CATALOG)
				putExtra(EXTRA_EXT_COMPONENT, component)
			}
			context.startActivity(intent)
		}

		/**
		 * The mode defaults to ASSET_EDIT. This mode, and any other without its own branch in
		 * onCreate, ends in the product info screen with the passed asset.
		 */
		fun startProductInfo(
			context: Context,
			asset: Asset,
			startupMode: AssetRegisterStartupMode = AssetRegisterStartupMode.ASSET_EDIT
		) {
			val intent = Intent(context, AssetRegisterActivity::class.java).apply {
				putExtra(EXTRA_ASSET, asset)
				putExtra(EXTRA_ASSET_REGISTER_STARTUP_MODE, startupMode)
			}
			context.startActivity(intent)
		}
	}

	/**
	 * Read from the intent in both onCreate branches and handed to later fragments. When it is
	 * null, the open methods fall back to ASSET_EDIT_FROM_CATALOG.
	 */
	private var startupMode: AssetRegisterStartupMode? = null

	override fun keyBucket(): String? {
		return null
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_asset_register)

		// Runs only on first creation. After recreation, the fragment manager restores the
		// fragments, and startupMode is read again from the launch intent below.
		if (savedInstanceState == null) {
			// The plain cast requires every first launch to carry the mode extra; the restore
			// branch below uses a safe cast instead.
			startupMode = intent?.getSerializableExtra(EXTRA_ASSET_REGISTER_STARTUP_MODE) as AssetRegisterStartupMode

			val fragment = when (startupMode) {
				AssetRegisterStartupMode.ASSET_CREATE -> {
					AssetComRefFragment.newInstance()
				}

				AssetRegisterStartupMode.ASSET_REGISTER_FROM_DEEPLINK -> {
					val serialNumber = intent?.getStringExtra(EXTRA_SERIAL_NUMBER)
					val commRef = intent?.getStringExtra(EXTRA_COMMERCIAL_REFERENCE)

					AssetComRefFragment.newInstance(commRef, serialNumber)
				}

				AssetRegisterStartupMode.ASSET_CREATE_FROM_CATALOG -> {
					val serialNumber = intent?.getStringExtra(EXTRA_SERIAL_NUMBER)
					val commRef = intent?.getStringExtra(EXTRA_COMMERCIAL_REFERENCE)
					val img = intent?.getStringExtra(EXTRA_IMG)
					// Both values are needed to build an asset for product info. If either is
					// missing, the user enters the serial number first, with the image and
					// description passed along.
					if (serialNumber != null && commRef != null) {
						val asset = Asset(
							productDetails = ProductDetails(img, commRef),
							assetDetails = AssetDetails(serialNumber))
						AssetProductInfoFragment.newInstance(asset, this.startupMode!!)
					} else {
						val description = intent?.getStringExtra(EXTRA_DESCRIPTION)
						AssetSNRegisterFragment.newInstance(img, commRef, description)
					}
				}

				AssetRegisterStartupMode.ASSET_CREATE_FROM_EXTENDED_CATALOG -> {
					// Android 13 and later use the typed getParcelableExtra. Older versions use
					// the untyped call with a safe cast, so an extra of the wrong type also gives
					// null.
					val component: ExtendedCatalogComponent? =
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
							intent?.getParcelableExtra(
								EXTRA_EXT_COMPONENT,
								ExtendedCatalogComponent::class.java
							)
						} else {
							intent?.getParcelableExtra<Parcelable>(
								EXTRA_EXT_COMPONENT
							) as? ExtendedCatalogComponent
						}
					// A null component leaves every field null, and the component name fills both
					// rangeName and name.
					AssetSNRegisterFragment.newInstance(
						image = component?.imageUrl,
						description = null,
						serialNum = null,
						rangeId = component?.id,
						rangeName = component?.name,
						productIdentifier = component?.productIdentifier,
						brand = component?.brand,
						range = component?.range,
						deviceType = component?.deviceType,
						subRange = component?.subRange,
						name = component?.name,
					)
				}

				else -> {
					// This branch covers every remaining mode. A missing or unreadable asset extra
					// falls back to an empty Asset().
					val asset =
						(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent?.getParcelableExtra(
							EXTRA_ASSET,
							Asset::class.java
						) else intent?.getParcelableExtra<Parcelable>(
							EXTRA_ASSET
						) as? Asset) ?: Asset()
					AssetProductInfoFragment.newInstance(asset, this.startupMode!!)
				}

			}

			// Using replace without addToBackStack makes this the root screen, so back from it
			// closes the activity.
			supportFragmentManager
				.beginTransaction()
				.replace(R.id.commonContainer, fragment)
				.commit()
		} else {
			startupMode = intent?.getSerializableExtra(EXTRA_ASSET_REGISTER_STARTUP_MODE) as? AssetRegisterStartupMode
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onBackPressed() {
		// hideKeyboard runs after the default back handling has popped a fragment or finished the
		// activity.
		super.onBackPressed()
		hideKeyboard()
	}

	fun openAssetDisclaimer(asset: Asset) {
		// Falls back to ASSET_EDIT_FROM_CATALOG when startupMode is null, as the product info
		// openers do.
		openFragment(AssetDisclaimerFragment.newInstance(asset, startupMode ?: AssetRegisterStartupMode.ASSET_EDIT_FROM_CATALOG))
	}

	fun openAssetSerialNumberRegister(
		image: String?,
		commRef: String?,
		description: String?,
		serialNumber: String? = null,
		skipSNRegisterScreen: Boolean? = true
	) {
		// Product info opens directly only when the serial number and commercial reference are
		// present and skipSNRegisterScreen is true; a null flag counts as false. Otherwise the
		// serial number screen opens with the given values.
		if (serialNumber != null && commRef != null && skipSNRegisterScreen == true) {
			val asset = Asset(
				productDetails = ProductDetails(image, commRef),
				assetDetails = AssetDetails(serialNumber))
			openAssetProductInfo(asset)
		} else openFragment(AssetSNRegisterFragment.newInstance(image, commRef, description, serialNumber))
	}

	fun openExtendedCatalog() {
		openFragment(ExtendedCatalogBusinessFragment.newInstance())
	}

	fun openExtendedCatalogRanges(categoryItem: ExtendedCatalogComponent) {
		openFragment(ExtendedCatalogRangesFragment.newInstance(categoryItem))
	}

	fun openExtendedCatalogSearch() {
		openFragment(SearchExtendedCatalogRangesFragment.newInstance())
	}

	fun openAssetProductInfo(asset: Asset) {
		openFragment(AssetProductInfoFragment.newInstance(asset, startupMode ?: AssetRegisterStartupMode.ASSET_EDIT_FROM_CATALOG))
	}

	/**
	 * Same as openAssetProductInfo, but passes the numbers list together with the asset.
	 */
	fun openMultipleAssetProductInfo(numbers: List<String>, asset: Asset) {
		openFragment(AssetProductInfoFragment.newInstance(numbers, asset, startupMode ?: AssetRegisterStartupMode.ASSET_EDIT_FROM_CATALOG))
	}

	/**
	 * add keeps the previous fragment beneath the new one, and addToBackStack lets back pop the
	 * new screen. Entering and exiting use the slide-left animations; popping uses slide-right.
	 */
	private fun openFragment(fragment: Fragment) {
		supportFragmentManager
			.beginTransaction()
			.setCustomAnimations(R.anim.slide_to_left, R.anim.slide_to_left, R.anim.slide_to_right, R.anim.slide_to_right)
			.add(R.id.commonContainer, fragment)
			.addToBackStack(null)
			.commit()
	}
}
