/*
 * Builds the single scrollable proposal overview shown by a list widget: the constructor reshapes
 * a list of board item beans, and getView turns the result into rows of quantity, reference, price
 * and description. For DB_BOARD the constructor merges neighbouring entries, and getView draws
 * them with a header and subtitles. For any other board it first merges entries with equal
 * reference numbers (GB only), then splits the list into reference-keyed groups that getView reads
 * from gangMapList. The caller's list is changed in place, because the constructor stores that
 * list and removes, merges and re-subtitles its beans. The constructor also resolves drawable ids
 * into gangsMap and levelTwoGangsMap, which createGangTitleRow reads.
 */
package com.valvador.emq.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvibex.uicomponent.SchneiderTextView;
import com.valvador.emq.R;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.DefaultGangTemplates;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LocaleUtilsKt;
import com.valvador.emq.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProposalPopUpAdapterGeneric extends BaseAdapter {
    private final Context mContext;
    private final String mBoardSelection;
    private final String isLeft;
    /**
     * Gang type to drawable resource id, built from the template rows and the country's image
     * names. It stays empty for FR unless the board is WD_BOARD. createGangTitleRow reads it for
     * any title that matches none of its special cases.
     */
    private final HashMap<String, Integer> gangsMap = new HashMap<>();
    /**
     * Fixed ids for the hyphenated "1-gang" to "3-gang" names, paired by index with
     * LEVEL_TWO_GANGS_IMAGES.
     */
    private final HashMap<String, Integer> levelTwoGangsMap = new HashMap<>();

    /**
     * Filled only by countGangGroup, so it is still null in DB_BOARD mode, where getView does not
     * read it.
     */
    private ArrayList<LinkedHashMap<String, DistributionBoardBean>> gangMapList;
    private final List<DistributionBoardBean> mDistributionBoardOverviewList;
    private final CommonUtil mCommonUtils;
    private final String currency;
    private final String isCurrencyVisible;
    private final String mPrefCountry;
    private static final String DB_BOARD = "DB_BOARD";
    private static final String WD_BOARD = "WD_BOARD";
    private String subtitle;
    private static final String DRAWABLE = "drawable";
    private final String MONO_BLOCKS_FUNCTIONS = "Monobloc functions";
    private static final String FLUSH_SWITCH = "flushswitch";
    private static final String MONO_BLOCK = "monoblock";

    /**
     * Index i of this array pairs with index i of LEVEL_TWO_GANGS_IMAGES, so both arrays must keep
     * the same length and order.
     */
    private final String[] LEVEL_TWO_GANGS_NAME = {
            "1-gang",
            "2-gang",
            "3-gang"
    };

    private final String[] LEVEL_TWO_GANGS_IMAGES = {
            "one_rsa_gang",
            "two_rsa_gang",
            "three_rsa_gang"
    };

    /**
     * range_Value and column are only used for an FR wiring board, where they pick the range
     * suffix for the gang drawable names.
     */
    public ProposalPopUpAdapterGeneric(Context context, List<DistributionBoardBean> distributionBoardOverviewList, String boardSelection, String isLeft, String currency, String isCurrencyVisible, String range_Value, String column) {
        mContext = context;
        mPrefCountry = CommonUtil.getInstance().getCountry(mContext);
        mCommonUtils = CommonUtil.getInstance();
        mDistributionBoardOverviewList = distributionBoardOverviewList;
        mBoardSelection = boardSelection;
        this.isLeft = isLeft;
        this.currency = currency;
        EmqDBHelper helper = EmqDBHelper.EmqDBHelperGetInstance(context);
        this.isCurrencyVisible = isCurrencyVisible;
        // imageList is paired with typeGang by index in the loops below, so it must hold at least
        // as many names as there are templates.
        List<String> imageList = helper.getValueFromDBList("drawables", "gangtemplates",
                "country", mPrefCountry, null, null);
        List<DefaultGangTemplates> typeGang = helper.getDefaultGangTemplates();
        // For FR a drawable name is the image name, an underscore and the lowercased English range
        // type: an image "abc" with range "Xyz" gives "abc_xyz". getIdentifier returns 0 when no
        // drawable has that name.
        if (mPrefCountry.equals("FR")) {
            if (mBoardSelection.equals(WD_BOARD)) {
                Map<String, String> range = helper.getRangeENValue(column, range_Value);
                for (int i = 0; i < typeGang.size(); i++) {
                    gangsMap.put(typeGang.get(i).getGangType(), mContext.getResources().getIdentifier(imageList.get(i) + "_" + range.get("range_typeEN").toLowerCase(), DRAWABLE, mContext.getPackageName()));
                }
            }
        } else {
            for (int i = 0; i < typeGang.size(); i++) {
                gangsMap.put(typeGang.get(i).getGangType(), mContext.getResources().getIdentifier(imageList.get(i), DRAWABLE, mContext.getPackageName()));
            }
        }

        for (int i = 0; i < LEVEL_TWO_GANGS_NAME.length; i++) {
            levelTwoGangsMap.put(LEVEL_TWO_GANGS_NAME[i], mContext.getResources().getIdentifier(LEVEL_TWO_GANGS_IMAGES[i], DRAWABLE, mContext.getPackageName()));
        }

        // DB_BOARD is matched here ignoring case, while the WD_BOARD check above uses exact
        // equals.
        if (!mBoardSelection.equalsIgnoreCase(DB_BOARD)) {
            if (mPrefCountry.equals("GB"))
                createWiringDeviceData();
            countGangGroup();
        } else {
            // Merge neighbouring entries that share subtitle and price reference
            for (int i = 0; i < mDistributionBoardOverviewList.size() - 1; i++) {
                // Entries with a null subtitle are never merged with the entry after them.
                if (mDistributionBoardOverviewList.get(i).getSubTitles() != null) {
                    if (mDistributionBoardOverviewList.get(i).getSubTitles().equals(mDistributionBoardOverviewList.get(i + 1).getSubTitles()) && mDistributionBoardOverviewList.get(i).getPriceReference().equals(mDistributionBoardOverviewList.get(i + 1).getPriceReference())) {
                        // Quantities are added as integers and prices as doubles, then stored back
                        // as strings: "2" and "3" give "5", "10.0" and "5.5" give "15.5". A value
                        // that does not parse makes the constructor throw.
                        mDistributionBoardOverviewList.get(i).setQuantity((Integer.parseInt(mDistributionBoardOverviewList.get(i).getQuantity()) + Integer.parseInt(mDistributionBoardOverviewList.get(i + 1).getQuantity())) + "");
                        mDistributionBoardOverviewList.get(i).setPrice((Double.parseDouble(mDistributionBoardOverviewList.get(i).getPrice()) + Double.parseDouble(mDistributionBoardOverviewList.get(i + 1).getPrice())) + "");
                        mDistributionBoardOverviewList.remove((i + 1));
                        // Stepping back re-checks the merged entry against its new neighbour, so a
                        // run of three matching entries becomes one. The loop bound is read again
                        // on each pass because the list shrinks.
                        i--;
                    }
                }
            }
        }
    }

    /**
     * Folds each later entry with the same reference number (ignoring case) into the first one
     * that has it, then removes the later entry, so first occurrences keep their order. Example:
     * references A, B, a become A and B, and A's quantity and price are the sums of both.
     */
    private void createWiringDeviceData() {
        for (int i = 0; i < mDistributionBoardOverviewList.size(); i++) {

            for (int j = i + 1; j < mDistributionBoardOverviewList.size(); j++) {
                try {
                    // When entry i has a null reference, equalsIgnoreCase(null) returns false, so
                    // nothing merges into it.
                    if (j != i && mDistributionBoardOverviewList.get(j).getReferenceNumber() != null) {

                        if (mDistributionBoardOverviewList.get(j).getReferenceNumber().equalsIgnoreCase(mDistributionBoardOverviewList.get(i).getReferenceNumber())) {
                            int mQuantity = Integer.parseInt(mDistributionBoardOverviewList.get(j).getQuantity()) + Integer.parseInt(mDistributionBoardOverviewList.get(i).getQuantity());
                            Double mPrice = Double.parseDouble(mDistributionBoardOverviewList.get(j).getPrice()) + Double.parseDouble(mDistributionBoardOverviewList.get(i).getPrice());
                            mDistributionBoardOverviewList.get(i).setQuantity(String.valueOf(mQuantity));
                            mDistributionBoardOverviewList.get(i).setPrice(String.valueOf(mPrice));
                            // j is stepped back only when the list shrank by exactly one, so the
                            // entry that moved into slot j is compared next instead of skipped.
                            int prevlistSize = mDistributionBoardOverviewList.size();
                            mDistributionBoardOverviewList.remove(j);
                            int currentListSize = mDistributionBoardOverviewList.size();
                            if (prevlistSize == (currentListSize + 1)) {
                                j--;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure in one pair, such as a quantity that is not an integer, is logged
                    // and leaves that pair unmerged, and the scan goes on.
                    LogUtil.e("ERROR", Log.getStackTraceString(e));
                }
            }
        }

    }

    /**
     * Ignores both the position and convertView and builds a new view tree on every call. Because
     * getCount is 1, this one view holds the whole overview.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        RelativeLayout relativeLayoutOverlays;

        RelativeLayout.LayoutParams textViewLayoutParams;

        ScrollView scrollView = new ScrollView(mContext);
        final LinearLayout linearLayoutOverlays = new LinearLayout(mContext);
        linearLayoutOverlays.setOrientation(LinearLayout.VERTICAL);
        // DB mode has a header row with the localized description title on the left and, for ES
        // only, a price column header on the right.
        if (mBoardSelection.equalsIgnoreCase(DB_BOARD)) {
            relativeLayoutOverlays = new RelativeLayout(mContext);
            relativeLayoutOverlays.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            relativeLayoutOverlays.setBackgroundColor(ContextCompat.getColor(mContext, R.color.eq_msa_background_grey));
            relativeLayoutOverlays.setPadding(4, 20, 0, 20);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // -1 is the value of RelativeLayout.TRUE, which turns the alignment rule on.
            p.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            p.addRule(RelativeLayout.CENTER_VERTICAL);
            LinearLayout layout = createTitleView(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_desc));
            // createTitleView always puts its text view at child 0, so this cast finds the label
            // to recolour.
            TextView textview = (TextView) layout.getChildAt(0);
            textview.setTextColor(ContextCompat.getColor(mContext, R.color.eq_msa_blue));
            layout.setBackgroundColor(Color.TRANSPARENT);
            relativeLayoutOverlays.addView(layout, p);
            if (mPrefCountry.equals("ES")) {
                p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                p.addRule(RelativeLayout.CENTER_VERTICAL);
                relativeLayoutOverlays.addView(createTitleView("PVR (€)"), p);
            }
            linearLayoutOverlays.addView(relativeLayoutOverlays);

            // The subtitles are copied first so each entry is compared with its neighbour's
            // original subtitle. With X, X, Y, a subtitle band appears above item 0 and item 2
            // only.
            String[] subtitles = new String[mDistributionBoardOverviewList.size()];

            for (int j = 0; j < mDistributionBoardOverviewList.size(); j++) {
                subtitles[j] = mDistributionBoardOverviewList.get(j).getSubTitles();
            }

            for (int h = 0; h < mDistributionBoardOverviewList.size(); h++) {
                subtitle = mDistributionBoardOverviewList.get(h).getSubTitles();
                if (h != 0)
                    if (subtitles[h - 1] != null && subtitles[h - 1].equals(subtitle))
                        subtitle = "";
                if (subtitle != null && !("").equalsIgnoreCase(subtitle))
                    linearLayoutOverlays.addView(createSubTitle(subtitle));

                // The quantity is shown in brackets, so "3" is drawn as "(3)".
                Object[] args = {mDistributionBoardOverviewList.get(h).getQuantity()};

                String mText = mDistributionBoardOverviewList.get(h).getOverviewDesc();
                String referenceNumber = mDistributionBoardOverviewList.get(h).getReferenceNumber();
                String price = mDistributionBoardOverviewList.get(h).getPrice();

                View childLayout = LayoutInflater.from(mContext).inflate(R.layout.overview_child_item, null, false);
                TextView childQuantity = childLayout.findViewById(R.id.child_quantity);
                TextView childReference = childLayout.findViewById(R.id.child_reference);
                TextView childPrice = childLayout.findViewById(R.id.child_price);
                // The currency icon is looked up as the currency name plus "_blue", as in the
                // wiring branch.
                CommonUtil.getInstance().showCurrencyMessage(mContext, childPrice, "yes", mContext.getResources().getIdentifier(currency + "_blue", DRAWABLE, mContext.getPackageName()));

                TextView childText = childLayout.findViewById(R.id.child_title);
                // Each row gets its list index as its view id.
                childLayout.setId(h);
                textViewLayoutParams = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutOverlays.addView(childLayout, textViewLayoutParams);

                childQuantity.setText(String.format("(%s)", args));
                childReference.setText(referenceNumber);
                // The price string is parsed to a double and formatted for the country without a
                // symbol. A price that does not parse makes getView throw.
                childPrice.setText(CommonUtil.getInstance().formatPriceWithoutSymbol(Double.parseDouble(price), mPrefCountry));
                childText.setText(mText);
                // The price stays visible only when the flag is exactly "yes".
                if (!isCurrencyVisible.equals("yes")) {
                    childPrice.setVisibility(View.GONE);
                }
            }

            scrollView.addView(linearLayoutOverlays);
            scrollView.setPadding(0, 0, 12, 0);

        } else {
            // Wiring mode draws one row per reference key of each group, in the order keys were
            // first inserted. This branch draws no header or subtitle rows.
            for (int j = 0; j < gangMapList.size(); j++) {
                LinkedHashMap<String, DistributionBoardBean> objectLinkedHashMap = gangMapList.get(j);

                Object[] objects = objectLinkedHashMap.keySet().toArray();

                if (objects != null)
                    for (int k = 0; k < objects.length; k++) {
                        String referenceKey = (String) objects[k];
                        // countGangGroup can store a null reference as a key, and such a key gets
                        // no row.
                        if (referenceKey != null) {
                            View childLayout = LayoutInflater.from(mContext).inflate(R.layout.overview_child_item, null, false);
                            TextView childQuantity = childLayout.findViewById(R.id.child_quantity);
                            TextView childReference = childLayout.findViewById(R.id.child_reference);
                            TextView childPrice = childLayout.findViewById(R.id.child_price);
                            CommonUtil.getInstance().showCurrencyMessage(mContext, childPrice, "yes", mContext.getResources().getIdentifier(currency + "_blue", DRAWABLE, mContext.getPackageName()));
                            TextView childText = childLayout.findViewById(R.id.child_title);
                            // Ids restart at 0 in each group, so rows in different groups can
                            // share an id.
                            childLayout.setId(k);
                            textViewLayoutParams = new RelativeLayout.LayoutParams
                                    (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            linearLayoutOverlays.addView(childLayout, textViewLayoutParams);

                            Object[] args = {objectLinkedHashMap.get(referenceKey).getQuantity()};
                            String mText = objectLinkedHashMap.get(referenceKey).getOverviewDesc();
                            String referenceNumber = objectLinkedHashMap.get(referenceKey).getReferenceNumber();
                            String price = objectLinkedHashMap.get(referenceKey).getPrice();

                            childQuantity.setText(String.format("(%s)", args));
                            childReference.setText(referenceNumber);
                            childPrice.setText(CommonUtil.getInstance().formatPriceWithoutSymbol(Double.parseDouble(price), mPrefCountry));
                            childText.setText(mText);

                            if (!isCurrencyVisible.equals("yes")) {
                                childPrice.setVisibility(View.GONE);
                            }
                        }
                    }
            }

            scrollView.addView(linearLayoutOverlays);
            scrollView.setPadding(0, 0, 12, 0);
        }
        return scrollView;
    }

    /**
     * Builds a 5-pixel grey divider with full width and a top margin of 16.
     */
    private View createLine(Context context) {
        View viewLine = new View(context);
        LinearLayout.LayoutParams viewLineLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 5);
        viewLineLayoutParams.setMargins(0, 16, 4, 0);
        viewLine.setLayoutParams(viewLineLayoutParams);
        viewLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.eq_msa_button_border_grey));
        return viewLine;
    }

    /**
     * A single item makes the host list show just the one scrolling view that getView builds.
     */
    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int i) {
        // There is no backing item object, and getItemId simply returns the position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Walks the list once and builds groups keyed by reference number, closing a group at each
     * item whose space is "yes". Items after the last "yes" stay in the open map and never reach
     * gangMapList, so getView does not show them.
     */
    private void countGangGroup() {
        String[] subtitles = new String[mDistributionBoardOverviewList.size()];
        String quantity;
        String referenceNumber;
        String price = null;
        for (int j = 0; j < mDistributionBoardOverviewList.size(); j++) {
            subtitles[j] = mDistributionBoardOverviewList.get(j).getSubTitles();
        }
        gangMapList = new ArrayList<>();
        LinkedHashMap<String, DistributionBoardBean> gangMap = new LinkedHashMap<>();

        for (int h = 0; h < mDistributionBoardOverviewList.size(); h++) {
            subtitle = mDistributionBoardOverviewList.get(h).getSubTitles();
            // A subtitle equal to the previous item's original subtitle is blanked to "".
            if (h != 0)
                if (subtitles[h - 1] != null && subtitles[h - 1].equals(subtitle))
                    subtitle = "";
            quantity = mDistributionBoardOverviewList.get(h).getQuantity();
            referenceNumber = mDistributionBoardOverviewList.get(h).getReferenceNumber();
            price = mDistributionBoardOverviewList.get(h).getPrice();
            DistributionBoardBean distributionBoardBean = mDistributionBoardOverviewList.get(h);
            // The subtitle is written back into the bean, so this pass also changes the caller's
            // beans.
            distributionBoardBean.setSubTitles(subtitle);

            if (gangMap.containsKey(referenceNumber)) {
                // The merged bean is the first bean stored for this reference, so it is updated in
                // place and put back as the same object.
                DistributionBoardBean mergedBean = gangMap.get(referenceNumber);
                int storedQuantity = Integer.parseInt(gangMap.get(referenceNumber).getQuantity());

                // A quantity above 1 is added as it is, while an empty quantity, "0" or "1" counts
                // as 1. With 2 stored, "3" gives 5 and "1" gives 3.
                if (!quantity.isEmpty() && Integer.parseInt(quantity) > 1) {
                    mergedBean.setQuantity(String.valueOf(storedQuantity + Integer.parseInt(quantity)));
                } else
                    mergedBean.setQuantity(String.valueOf(storedQuantity + 1));
                double storedPrice = Double.parseDouble(gangMap.get(referenceNumber).getPrice());
                mergedBean.setPrice(String.valueOf(storedPrice + Double.parseDouble(price)));
                gangMap.put(referenceNumber, mergedBean);
            } else
                gangMap.put(referenceNumber, distributionBoardBean);

            // A "yes" space marks the end of a gang group
            if (mDistributionBoardOverviewList.get(h).getSpace().equals("yes")) {
                gangMapList.add(gangMap);
                gangMap = new LinkedHashMap<>();
            }
        }
    }

    /**
     * Builds a white title row with an icon on the left, a title to its right and a price header
     * at the right edge. The icon is chosen by the first rule that msg matches: a hyphenated
     * "-gang" name, flush switches, monobloc functions, and otherwise the template gang map. msg
     * must be a key of whichever map is chosen.
     */
    private RelativeLayout createGangTitleRow(String msg) {
        RelativeLayout row = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        row.setLayoutParams(relativeLayoutParams);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(0, 20, 0, 20);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams priceHeaderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ImageView image = new ImageView(mContext);
        // "1-gang" contains "-gang" but "1 gang" does not, so the hyphenated and spaced forms take
        // different icon sources.
        if (msg.contains("-gang")) {
            image.setImageResource(levelTwoGangsMap.get(msg));
        } else if (msg.contains("Flush Switches")) {
            int resIdFlush = mContext.getResources().getIdentifier(FLUSH_SWITCH, DRAWABLE, mContext.getPackageName());
            image.setImageResource(resIdFlush);
        } else if (msg.contains(MONO_BLOCKS_FUNCTIONS)) {
            int resId = mContext.getResources().getIdentifier(MONO_BLOCK, DRAWABLE, mContext.getPackageName());
            image.setImageResource(resId);
        } else {
            image.setImageResource(gangsMap.get(msg));
        }
        image.setPadding(16, 16, 0, 16);
        row.addView(image, imageParams);
        // The id lets the title's RIGHT_OF rule place it next to the icon.
        image.setId(1);
        titleParams.addRule(RelativeLayout.RIGHT_OF, image.getId());
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // GB always gets the wiring devices title. Elsewhere only "1 gang" to "6 gangs" get a
        // localized title, and any other msg leaves the row without one.
        if (mPrefCountry.equals("GB")) {
            row.addView(createTitleView(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_wiring_devices_bom)), titleParams);
        } else if ("1 gang".equals(msg))
            row.addView(createTitleView(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_gang_one)), titleParams);
        else if ("2 gangs".equals(msg))
            row.addView(createTitleView(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_gang_two)), titleParams);
        else if ("3 gangs".equals(msg))
            row.addView(createTitleView(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_gang_three)), titleParams);
        else if ("4 gangs".equals(msg))
            row.addView(createTitleView(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_gang_four)), titleParams);
        else if ("5 gangs".equals(msg))
            row.addView(createTitleView(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_gang_five)), titleParams);
        else if ("6 gangs".equals(msg))
            row.addView(createTitleView(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_gang_six)), titleParams);
        // ES shows the "PVR (€)" header. Other countries add an empty title view in the same spot
        // so the row keeps the same layout.
        if (mPrefCountry.equals("ES")) {
            priceHeaderParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            priceHeaderParams.addRule(RelativeLayout.CENTER_VERTICAL);
            row.addView(createTitleView("PVR (€)"), priceHeaderParams);
        } else {
            priceHeaderParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            priceHeaderParams.addRule(RelativeLayout.CENTER_VERTICAL);
            row.addView(createTitleView(""), priceHeaderParams);
        }
        return row;
    }

    /**
     * Builds a small grey label with 16-pixel side margins and a width given in ems. When
     * isCrossLine is set, ZA and GB put their currency symbol in front of the text, and other
     * countries show the text alone.
     */
    private SchneiderTextView createTextView(String text, int width, int gravity, boolean isCrossLine) {
        SchneiderTextView textView = new SchneiderTextView(mContext);
        textView.setTextSize(10);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.eq_grey_text_title));
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.setMargins(16, 4, 16, 4);
        textView.setLayoutParams(p);
        if (isCrossLine) {
            switch (mPrefCountry) {
                case "ZA":
                    textView.setText(Html.fromHtml("<b>R </b>") + text);
                    break;
                case "GB":
                    textView.setText(Html.fromHtml("<b>£ </b>") + text);
                    break;
                default:
                    textView.setText(text);
                    break;
            }
        } else {
            textView.setText(text);
        }
        textView.setGravity(gravity);
        mCommonUtils.setTypefaceView(textView, mContext);
        textView.setEms(width);
        return textView;
    }

    /**
     * Builds a full-width section band with blue bold text on the grey background.
     */
    private SchneiderTextView createSubTitle(String mText) {
        SchneiderTextView mSubTitle;
        mSubTitle = new SchneiderTextView(mContext);
        mSubTitle.setTextSize(15);
        mSubTitle.setPadding(40, 16, 16, 16);
        mSubTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.eq_msa_background_grey));
        mSubTitle.setTextColor(ContextCompat.getColor(mContext, R.color.eq_msa_blue));
        mSubTitle.setText(mText);
        mCommonUtils.setTypefaceViewBold(mSubTitle, mContext);
        return mSubTitle;
    }

    /**
     * Adds a createTitleView label to the given relative layout with the given placement rules.
     */
    private void addTitleView(RelativeLayout layout, String string, RelativeLayout.LayoutParams params) {
        layout.addView(createTitleView(string), params);
    }

    /**
     * Wraps one bold grey label in a white horizontal container that is 80 pixels high with a
     * 16-pixel start margin. Callers that restyle the label reach it as child 0.
     */
    private LinearLayout createTitleView(String string) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 80);
        layoutParams.setMarginStart(16);
        linearLayout.setPadding(20, 0, 20, 0);

        SchneiderTextView text = new SchneiderTextView(mContext);
        text.setTextSize(15);
        text.setPadding(16, 4, 16, 4);
        text.setTextColor(ContextCompat.getColor(mContext, R.color.eq_grey_text_title));
        text.setText(string);
        mCommonUtils.setTypefaceViewBold(text, mContext);

        linearLayout.addView(text);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }
}
