/*
 * Builds the navigation requests that leave the upload-invoice screen. Each static factory returns
 * either an ActionOnlyNavDirections, which carries only a destination action id, or an instance of
 * one of four nested NavDirections classes that also carry typed arguments. Each nested class
 * keeps its arguments in a private map keyed by argument name and fills that map in its
 * constructor. Callers may overwrite values through chained setters, and getArguments turns the
 * map into a Bundle when the Navigation library asks for it. Required arguments are checked for
 * null in both the constructor and the setters. equals, hashCode and toString read the same map
 * plus the action id, so values changed through setters show up in all of them.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.invoice.models.QRCodes;
import com.se.module.seelectricianrewards.invoice.models.SellerModel;
import com.se.module.seelectricianrewards.invoice.models.UploadAgainst;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds only static factories and nested request types; the private constructor below stops
 * instances of the outer class.
 */
public class SEElectricianRewardsUploadInvoiceFragmentDirections {
    /**
     * Private, so the class is used only through its static methods.
     */
    private SEElectricianRewardsUploadInvoiceFragmentDirections() {
    }

    /**
     * Argument order must match the nested constructor, which stores the flags under "uploadInfo",
     * "scanInfo" and "UploadOrScanInfo". Swapping two booleans still compiles but sends the wrong
     * flags.
     */
    @NonNull
    public static ActionUploadInvoiceFragmentToInformationFragment actionUploadInvoiceFragmentToInformationFragment(boolean uploadInfo, boolean scanInfo, boolean UploadOrScanInfo) {
        return new ActionUploadInvoiceFragmentToInformationFragment(uploadInfo, scanInfo, UploadOrScanInfo);
    }

    /**
     * state, city and QRCode are all required. A null in any of them makes the constructor throw
     * IllegalArgumentException before anything is returned.
     */
    @NonNull
    public static ActionUploadInvoiceFragmentToSearchRetailerFragment actionUploadInvoiceFragmentToSearchRetailerFragment(@NonNull String state, @NonNull String city, @NonNull String QRCode) {
        return new ActionUploadInvoiceFragmentToSearchRetailerFragment(state, city, QRCode);
    }

    /**
     * No arguments travel with this action, so the plain ActionOnlyNavDirections, carrying just
     * the action id, is enough.
     */
    @NonNull
    public static NavDirections actionUploadInvoiceFragmentToFileChooserDialogFragment() {
        return new ActionOnlyNavDirections(R.id.action_upload_invoice_fragment_to_file_chooser_dialog_fragment);
    }

    /**
     * Carries only the action id, so nothing the full-screen destination shows is passed through
     * this request.
     */
    @NonNull
    public static NavDirections actionUploadInvoiceFragmentToShowFullScreenImageFragment() {
        return new ActionOnlyNavDirections(R.id.action_upload_invoice_fragment_to_show_full_screen_image_fragment);
    }

    /**
     * url and name are both required; the constructor throws IllegalArgumentException on a null in
     * either.
     */
    @NonNull
    public static ActionUploadInvoiceFragmentToViewPdfFragment actionUploadInvoiceFragmentToViewPdfFragment(@NonNull String url, @NonNull String name) {
        return new ActionUploadInvoiceFragmentToViewPdfFragment(url, name);
    }

    /**
     * Only data is checked for null. retailerInfo, uploadAgainst, country, state and city are
     * stored as given, even when null, so getArguments must handle null for each of them.
     */
    @NonNull
    public static ActionUploadInvoiceFragmentToQrFragment actionUploadInvoiceFragmentToQrFragment(@NonNull QRCodes[] data, SellerModel retailerInfo, UploadAgainst uploadAgainst, String country, String state, String city) {
        return new ActionUploadInvoiceFragmentToQrFragment(data, retailerInfo, uploadAgainst, country, state, city);
    }

    /**
     * Request toward the information screen, carrying three boolean flags. The only constructor
     * puts all three keys, so every instance holds every key. The containsKey tests in
     * getArguments and equals therefore always pass, and the unboxing getters never meet a missing
     * value.
     */
    public static class ActionUploadInvoiceFragmentToInformationFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value. Setters, getters, getArguments, equals,
         * hashCode and toString all share it, so each key string must be spelled the same way
         * everywhere.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToInformationFragment setUploadInfo(boolean uploadInfo) {
            // Boxes the flag and replaces the constructor's value. Returning this lets calls
            // chain, e.g. factory(true, true, true).setUploadInfo(false).setScanInfo(false).
            this.arguments.put("uploadInfo", uploadInfo);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToInformationFragment setScanInfo(boolean scanInfo) {
            this.arguments.put("scanInfo", scanInfo);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToInformationFragment setUploadOrScanInfo(boolean UploadOrScanInfo) {
            // The key starts with a capital letter, unlike the other two. A differently cased key
            // here would add a fourth map entry rather than replace the stored flag, and the
            // getter would keep returning the old value.
            this.arguments.put("UploadOrScanInfo", UploadOrScanInfo);
            return this;
        }

        /**
         * Private, so instances come only from the outer factory method, which guarantees that all
         * three keys are filled.
         */
        private ActionUploadInvoiceFragmentToInformationFragment(boolean uploadInfo, boolean scanInfo, boolean UploadOrScanInfo) {
            this.arguments.put("uploadInfo", uploadInfo);
            this.arguments.put("scanInfo", scanInfo);
            this.arguments.put("UploadOrScanInfo", UploadOrScanInfo);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Copies each flag into a fresh Bundle with putBoolean under the same key, since the
            // destination reads its arguments back by these names.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("uploadInfo")) {
                // The cast unboxes the stored Boolean. It would throw NullPointerException on a
                // null value, which cannot occur here because only primitives are ever put.
                boolean uploadInfo = (boolean) this.arguments.get("uploadInfo");
                __result.putBoolean("uploadInfo", uploadInfo);
            }
            if (this.arguments.containsKey("scanInfo")) {
                boolean scanInfo = (boolean) this.arguments.get("scanInfo");
                __result.putBoolean("scanInfo", scanInfo);
            }
            if (this.arguments.containsKey("UploadOrScanInfo")) {
                boolean UploadOrScanInfo = (boolean) this.arguments.get("UploadOrScanInfo");
                __result.putBoolean("UploadOrScanInfo", UploadOrScanInfo);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed resource id of this action in the navigation graph. The controller uses it to
            // pick the destination, and equals and hashCode include it.
            return R.id.action_upload_invoice_fragment_to_information_fragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getUploadInfo() {
            // Unboxes directly, relying on the key always being present.
            return (boolean) this.arguments.get("uploadInfo");
        }

        @SuppressWarnings("unchecked")
        public boolean getScanInfo() {
            return (boolean) this.arguments.get("scanInfo");
        }

        @SuppressWarnings("unchecked")
        public boolean getUploadOrScanInfo() {
            return (boolean) this.arguments.get("UploadOrScanInfo");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Uses getClass rather than instanceof, so an instance of a subclass never equals an
            // instance of this class.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionUploadInvoiceFragmentToInformationFragment that = (ActionUploadInvoiceFragmentToInformationFragment) object;
            // For each argument, presence is compared first and then value, in declaration order,
            // with the action id last; the first difference returns false.
            if (arguments.containsKey("uploadInfo") != that.arguments.containsKey("uploadInfo")) {
                return false;
            }
            if (getUploadInfo() != that.getUploadInfo()) {
                return false;
            }
            if (arguments.containsKey("scanInfo") != that.arguments.containsKey("scanInfo")) {
                return false;
            }
            if (getScanInfo() != that.getScanInfo()) {
                return false;
            }
            if (arguments.containsKey("UploadOrScanInfo") != that.arguments.containsKey("UploadOrScanInfo")) {
                return false;
            }
            if (getUploadOrScanInfo() != that.getUploadOrScanInfo()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the flags with multiplier 31, true counting 1 and false 0. For flags true,
            // false, true the result goes 1, 32, 992, 30753, and then 953343 plus the action id.
            // int arithmetic wraps silently on overflow.
            result = 31 * result + (getUploadInfo() ? 1 : 0);
            result = 31 * result + (getScanInfo() ? 1 : 0);
            result = 31 * result + (getUploadOrScanInfo() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the action id and all three flags, for logs and debugging.
            return "ActionUploadInvoiceFragmentToInformationFragment(actionId=" + getActionId() + "){"
                    + "uploadInfo=" + getUploadInfo()
                    + ", scanInfo=" + getScanInfo()
                    + ", UploadOrScanInfo=" + getUploadOrScanInfo()
                    + "}";
        }
    }

    /**
     * Request toward retailer search, carrying three required strings. The null checks in the
     * constructor and the setters back the non-null promise of the getters.
     */
    public static class ActionUploadInvoiceFragmentToSearchRetailerFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToSearchRetailerFragment setState(@NonNull String state) {
            // An explicit check is needed because @NonNull is only an annotation and does not stop
            // a null at runtime.
            if (state == null) {
                throw new IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.");
            }
            // Overwrites the value the constructor stored.
            this.arguments.put("state", state);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToSearchRetailerFragment setCity(@NonNull String city) {
            if (city == null) {
                throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("city", city);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToSearchRetailerFragment setQRCode(@NonNull String QRCode) {
            if (QRCode == null) {
                throw new IllegalArgumentException("Argument \"QRCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("QRCode", QRCode);
            return this;
        }

        /**
         * Validation is interleaved with storing, so a null city throws after state has been put.
         * The partly filled object is never returned.
         */
        private ActionUploadInvoiceFragmentToSearchRetailerFragment(@NonNull String state, @NonNull String city, @NonNull String QRCode) {
            if (state == null) {
                throw new IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("state", state);
            if (city == null) {
                throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("city", city);
            if (QRCode == null) {
                throw new IllegalArgumentException("Argument \"QRCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("QRCode", QRCode);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Copies each string with putString under its argument name. The keys are always
            // present because the constructor fills all three.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("state")) {
                String state = (String) this.arguments.get("state");
                __result.putString("state", state);
            }
            if (this.arguments.containsKey("city")) {
                String city = (String) this.arguments.get("city");
                __result.putString("city", city);
            }
            if (this.arguments.containsKey("QRCode")) {
                String QRCode = (String) this.arguments.get("QRCode");
                __result.putString("QRCode", QRCode);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_upload_invoice_fragment_to_search_retailer_fragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getState() {
            // The cast cannot return null, since every write path rejects null for this key.
            return (String) this.arguments.get("state");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCity() {
            return (String) this.arguments.get("city");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getQRCode() {
            return (String) this.arguments.get("QRCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionUploadInvoiceFragmentToSearchRetailerFragment that = (ActionUploadInvoiceFragmentToSearchRetailerFragment) object;
            if (arguments.containsKey("state") != that.arguments.containsKey("state")) {
                return false;
            }
            // Null-safe comparison pattern. Because nulls are rejected on write, it reduces in
            // practice to String.equals on content.
            if (getState() != null ? !getState().equals(that.getState()) : that.getState() != null) {
                return false;
            }
            if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
                return false;
            }
            if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
                return false;
            }
            if (arguments.containsKey("QRCode") != that.arguments.containsKey("QRCode")) {
                return false;
            }
            if (getQRCode() != null ? !getQRCode().equals(that.getQRCode()) : that.getQRCode() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hashes each string by content, 0 for null, and folds the hashes with multiplier 31.
            // Requests with equal strings and equal action id therefore get equal hashes, matching
            // equals.
            result = 31 * result + (getState() != null ? getState().hashCode() : 0);
            result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
            result = 31 * result + (getQRCode() != null ? getQRCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionUploadInvoiceFragmentToSearchRetailerFragment(actionId=" + getActionId() + "){"
                    + "state=" + getState()
                    + ", city=" + getCity()
                    + ", QRCode=" + getQRCode()
                    + "}";
        }
    }

    /**
     * Request toward the PDF viewer, carrying a required url and a required name; it uses the same
     * check-then-store pattern as retailer search.
     */
    public static class ActionUploadInvoiceFragmentToViewPdfFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToViewPdfFragment setUrl(@NonNull String url) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToViewPdfFragment setName(@NonNull String name) {
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("name", name);
            return this;
        }

        /**
         * url is stored before name is checked, so a null name throws after url has been put.
         */
        private ActionUploadInvoiceFragmentToViewPdfFragment(@NonNull String url, @NonNull String name) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("name", name);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Copies both strings with putString. Empty strings pass through unchanged, since only
            // null is rejected.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("url")) {
                String url = (String) this.arguments.get("url");
                __result.putString("url", url);
            }
            if (this.arguments.containsKey("name")) {
                String name = (String) this.arguments.get("name");
                __result.putString("name", name);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed action id for this route; it is part of equals and hashCode.
            return R.id.action_upload_invoice_fragment_to_view_pdf_fragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getName() {
            return (String) this.arguments.get("name");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionUploadInvoiceFragmentToViewPdfFragment that = (ActionUploadInvoiceFragmentToViewPdfFragment) object;
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            // Compares strings by content. Two requests with equal url and name but built
            // separately are equal.
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
                return false;
            }
            if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hashes both strings by content and folds in the action id, so equal requests give
            // equal hashes.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (getName() != null ? getName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionUploadInvoiceFragmentToViewPdfFragment(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + ", name=" + getName()
                    + "}";
        }
    }

    /**
     * Request toward the QR screen. It carries an array of QRCodes, an optional seller model, an
     * optional upload-against model and three optional location strings. Only data is required;
     * any of the others may be null.
     */
    public static class ActionUploadInvoiceFragmentToQrFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToQrFragment setData(@NonNull QRCodes[] data) {
            // Only the array reference is validated. An empty array, or one holding null elements,
            // is accepted.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            // Stores the caller's array reference without copying, so later changes to its
            // elements show up in getArguments and equals.
            this.arguments.put("data", data);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToQrFragment setRetailerInfo(SellerModel retailerInfo) {
            // null is allowed and stored as is; getArguments then puts a null parcelable under
            // this key.
            this.arguments.put("retailerInfo", retailerInfo);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToQrFragment setUploadAgainst(UploadAgainst uploadAgainst) {
            this.arguments.put("uploadAgainst", uploadAgainst);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToQrFragment setCountry(String country) {
            this.arguments.put("country", country);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToQrFragment setState(String state) {
            this.arguments.put("state", state);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUploadInvoiceFragmentToQrFragment setCity(String city) {
            this.arguments.put("city", city);
            return this;
        }

        /**
         * data is checked first. The other five values are stored without any check, null
         * included.
         */
        private ActionUploadInvoiceFragmentToQrFragment(@NonNull QRCodes[] data, SellerModel retailerInfo, UploadAgainst uploadAgainst, String country, String state, String city) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
            this.arguments.put("retailerInfo", retailerInfo);
            this.arguments.put("uploadAgainst", uploadAgainst);
            this.arguments.put("country", country);
            this.arguments.put("state", state);
            this.arguments.put("city", city);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("data")) {
                QRCodes[] data = (QRCodes[]) this.arguments.get("data");
                // putParcelableArray takes a Parcelable array, so this line compiles only because
                // QRCodes implements Parcelable.
                __result.putParcelableArray("data", data);
            }
            if (this.arguments.containsKey("retailerInfo")) {
                SellerModel retailerInfo = (SellerModel) this.arguments.get("retailerInfo");
                // Chooses at runtime how to put the model. A Parcelable type, or a null value,
                // goes through putParcelable, and a null stays null in the bundle. Otherwise a
                // Serializable type goes through putSerializable. Because SellerModel's type is
                // fixed, every non-null value takes the same branch on every call.
                if (Parcelable.class.isAssignableFrom(SellerModel.class) || retailerInfo == null) {
                    __result.putParcelable("retailerInfo", (Parcelable) Parcelable.class.cast(retailerInfo));
                } else if (Serializable.class.isAssignableFrom(SellerModel.class)) {
                    __result.putSerializable("retailerInfo", (Serializable) Serializable.class.cast(retailerInfo));
                } else {
                    // Reached only when SellerModel implements neither interface and the value is
                    // non-null; getArguments then throws UnsupportedOperationException instead of
                    // returning.
                    throw new UnsupportedOperationException(SellerModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("uploadAgainst")) {
                UploadAgainst uploadAgainst = (UploadAgainst) this.arguments.get("uploadAgainst");
                // Same three-way choice for the upload-against model: Parcelable or null goes
                // through putParcelable, Serializable through putSerializable, and anything else
                // throws.
                if (Parcelable.class.isAssignableFrom(UploadAgainst.class) || uploadAgainst == null) {
                    __result.putParcelable("uploadAgainst", (Parcelable) Parcelable.class.cast(uploadAgainst));
                } else if (Serializable.class.isAssignableFrom(UploadAgainst.class)) {
                    __result.putSerializable("uploadAgainst", (Serializable) Serializable.class.cast(uploadAgainst));
                } else {
                    throw new UnsupportedOperationException(UploadAgainst.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Optional strings are copied even when null, since putString accepts a null value.
            if (this.arguments.containsKey("country")) {
                String country = (String) this.arguments.get("country");
                __result.putString("country", country);
            }
            if (this.arguments.containsKey("state")) {
                String state = (String) this.arguments.get("state");
                __result.putString("state", state);
            }
            if (this.arguments.containsKey("city")) {
                String city = (String) this.arguments.get("city");
                __result.putString("city", city);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_upload_invoice_fragment_to_qr_fragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public QRCodes[] getData() {
            // The array is never null, because the constructor and setData both reject null.
            return (QRCodes[]) this.arguments.get("data");
        }

        @SuppressWarnings("unchecked")
        public SellerModel getRetailerInfo() {
            // May return null, because both the factory and setRetailerInfo accept null.
            return (SellerModel) this.arguments.get("retailerInfo");
        }

        @SuppressWarnings("unchecked")
        public UploadAgainst getUploadAgainst() {
            return (UploadAgainst) this.arguments.get("uploadAgainst");
        }

        @SuppressWarnings("unchecked")
        public String getCountry() {
            return (String) this.arguments.get("country");
        }

        @SuppressWarnings("unchecked")
        public String getState() {
            return (String) this.arguments.get("state");
        }

        @SuppressWarnings("unchecked")
        public String getCity() {
            return (String) this.arguments.get("city");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionUploadInvoiceFragmentToQrFragment that = (ActionUploadInvoiceFragmentToQrFragment) object;
            // Compares presence and value argument by argument in declaration order, then the
            // action id; the first difference returns false.
            if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
                return false;
            }
            if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
                return false;
            }
            if (arguments.containsKey("retailerInfo") != that.arguments.containsKey("retailerInfo")) {
                return false;
            }
            // Compares the seller model through its own equals; a null equals only another null.
            if (getRetailerInfo() != null ? !getRetailerInfo().equals(that.getRetailerInfo()) : that.getRetailerInfo() != null) {
                return false;
            }
            if (arguments.containsKey("uploadAgainst") != that.arguments.containsKey("uploadAgainst")) {
                return false;
            }
            if (getUploadAgainst() != null ? !getUploadAgainst().equals(that.getUploadAgainst()) : that.getUploadAgainst() != null) {
                return false;
            }
            if (arguments.containsKey("country") != that.arguments.containsKey("country")) {
                return false;
            }
            if (getCountry() != null ? !getCountry().equals(that.getCountry()) : that.getCountry() != null) {
                return false;
            }
            if (arguments.containsKey("state") != that.arguments.containsKey("state")) {
                return false;
            }
            if (getState() != null ? !getState().equals(that.getState()) : that.getState() != null) {
                return false;
            }
            if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
                return false;
            }
            if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Arrays.hashCode folds the element hashes and returns 0 for a null array. An empty
            // array, for example, contributes 1.
            result = 31 * result + Arrays.hashCode(getData());
            // A null model contributes 0; otherwise the model's own hashCode is used.
            result = 31 * result + (getRetailerInfo() != null ? getRetailerInfo().hashCode() : 0);
            result = 31 * result + (getUploadAgainst() != null ? getUploadAgainst().hashCode() : 0);
            result = 31 * result + (getCountry() != null ? getCountry().hashCode() : 0);
            result = 31 * result + (getState() != null ? getState().hashCode() : 0);
            result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The array prints in Object.toString form, type and identity hash, not its elements;
            // the other values print through their own toString, or as "null".
            return "ActionUploadInvoiceFragmentToQrFragment(actionId=" + getActionId() + "){"
                    + "data=" + getData()
                    + ", retailerInfo=" + getRetailerInfo()
                    + ", uploadAgainst=" + getUploadAgainst()
                    + ", country=" + getCountry()
                    + ", state=" + getState()
                    + ", city=" + getCity()
                    + "}";
        }
    }
}
