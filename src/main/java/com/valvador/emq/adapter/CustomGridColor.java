/*
 * Shows range colors as a grid of text and image cells, with one cell drawn with a highlighted
 * background. setItemSelected runs when the adapter is built and whenever the list is replaced. It
 * reads the saved color name for the project and room from the database helper and selects the
 * matching entry; when there is no room name, it selects the first default color instead. getView
 * fills each cell. setImage loads a cached PNG from the app's files folder, or fetches a remote
 * image through Picasso into a custom target. The selected position is shared by
 * setSelectedPosition, setItemSelected and getView, and every change to it redraws the grid.
 */
package com.valvador.emq.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvador.emq.R;
import com.valvador.emq.api.EndPointMapper;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.datasync.DataReadInterfaceImpl;
import com.valvador.emq.datasync.DownloadService;
import com.valvador.emq.datasync.SECustomImageTarget;
import com.valvador.emq.models.ColorInfo;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.PicassoCallback;
import com.valvador.emq.view.treedotview.LazyDotLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The Class CustomGridColor use for range color selection.
 *
 */
public class CustomGridColor extends BaseAdapter {

    private transient Context mContext;
    private transient List<ColorInfo> colorInfo;
    /**
     * -1 means no cell is highlighted; getView compares this with each position, so any value
     * outside 0..count-1 also leaves every cell plain.
     */
    private transient int mSelectedPosition = -1;
    private transient String mRoomName;
    private transient String mProjectId;
    /**
     * Only stored and returned here; nothing in this adapter reads it for selection or drawing.
     */
    private transient  String mSelectedRoomName;
    private EmqDBHelper dbHelper;
    /**
     * Result of the last database lookup in setItemSelected; only its "gang_color_fr" entry is
     * read, as the saved color name.
     */
    private Map<String, String> mRangeDetails;
    private static final String WD_RANGES = "wd-ranges";

    public CustomGridColor(Context context, String projectId, String roomName, List<ColorInfo> colorinfo) {
        // Constructor
        mContext = context;
        colorInfo = colorinfo;
        mRoomName = roomName;
        mProjectId = projectId;
        // The helper is fetched once here and reused by every later setItemSelected call.
        dbHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
        // Resolves the highlight before the adapter is attached, so the first draw already shows
        // the saved choice.
        setItemSelected();
    }

    /**
     * Another Constructor of CustomGridColor Class.
     *
     * @param context
     * @param projectId
     * @param roomName
     * @param colorinfo
     */

    public CustomGridColor(Context context, String projectId, String roomName, List<ColorInfo> colorinfo, String rangeName, String filePath ) {
        // Constructor
        mContext = context;
        colorInfo = colorinfo;
        mRoomName = roomName;
        mProjectId = projectId;
        // Same setup as the four-argument constructor, including the immediate database lookup for
        // the selection.
        dbHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
        setItemSelected();
    }

    /**
     * Method to set color info
     *
     * @param colorInfo list of range color.
     */
    public void setColorInfo(List<ColorInfo> colorInfo) {
        this.colorInfo = colorInfo;
        // The lookup is re-run because an index from the old list could point at a different color
        // in the new one.
        setItemSelected();
    }


    @Override
    public int getCount() {
        return colorInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return colorInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // Redraws so the old cell loses and the new cell gains the selected background.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedRoomName(String roomName) {
        // Unlike setSelectedPosition, this neither redraws nor changes the highlight.
        mSelectedRoomName = roomName;
    }

    public String getSelectedRoomName() {
        return mSelectedRoomName;
    }

    /**
     * Method to see if there's already a chosen color
     */
    public void setItemSelected() {
        // Queried even when the room name is empty; in that case the default-color rule below
        // overrides the result.
        mRangeDetails = dbHelper.getRangeColorName(mProjectId, mRoomName);
        mSelectedPosition = -1;
        int position;
        int size = colorInfo.size();
        // Linear scan comparing names case-insensitively; the first match wins, so with duplicate
        // names the earliest index is selected.
        for (position = 0; position < size; position++)
            if (mRangeDetails.get("gang_color_fr").equalsIgnoreCase(colorInfo.get(position).getColorName())) {
                mSelectedPosition = position;
                break;
            }
        // With no room, the database match is discarded and the range's default color is picked
        // instead.
        if (mRoomName == null || mRoomName.isEmpty()) {
            mSelectedPosition = getDefaultColorForRange(colorInfo);
        }
        notifyDataSetChanged();
    }

    /**
     * Method to get the position of the default color for the range.
     *
     * @param colorInfoList list of color info.
     * @return the index of the first default color, or the list size if none is default
     */
    private int getDefaultColorForRange(List<ColorInfo> colorInfoList) {
        // Counts the non-default entries before the first default one; e.g. [A, B default, C]
        // gives 1. A list of 3 with no default gives 3, which matches no cell, so nothing is
        // highlighted; an empty list gives 0.
        int size = 0;
        for (ColorInfo colorInfo : colorInfoList) {
            if (colorInfo.isDefault()) {
                break;
            } else {
                size++;
            }
        }
        return size;
    }

    public String getColorRoomName() {
        return mRoomName;
    }

    public void setColorRoomName(String roomName) {
        // Does not re-run setItemSelected, so the highlight keeps reflecting the previous room
        // until setItemSelected or setColorInfo is called.
        this.mRoomName = roomName;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String ProjectId) {
        this.mProjectId = ProjectId;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Cells are recycled, so every property below is set on each call and not only when a new
        // view is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.grid_text);
        ImageView image = (ImageView) convertView.findViewById(R.id.grid_image);
        LazyDotLoader ldLoader = (LazyDotLoader) convertView.findViewById(R.id.ldloader);
        textView.setText(colorInfo.get(position).getColorName());
        CommonUtil.getInstance().setTypefaceView(textView, mContext);
        setImage(image, colorInfo.get(position), ldLoader);
        // Both branches set a background because a recycled view may still carry the selected
        // background of another position.
        if(mSelectedPosition == position) {
            convertView.setBackground(mContext.getResources().getDrawable(R.drawable.range_selected_background));
        } else {
            convertView.setBackground(mContext.getResources().getDrawable(R.drawable.range_empty_background));
        }
        return convertView;
    }

    private void setImage(ImageView image, ColorInfo colorInfo, LazyDotLoader ldLoader) {
        String imageUrl;
        // Local cache key: the lowercased English names joined by underscores, with spaces,
        // hyphens and slashes also turned into underscores; e.g. Basic, White, Soft-Grey gives
        // basic_white_soft_grey.
        String url = (colorInfo.getRangeTypeEN().toLowerCase() + "_" + colorInfo.getRangeColorEN().toLowerCase() + "_" + colorInfo.getColorNameEN().toLowerCase()).replace(" ", "_").replace("-", "_").replace("/", "_");
        File file = new File(getColorImagePath(url));
        if (file.exists()) {
            // A cached PNG goes straight into the ImageView, and the callback receives the loader
            // view.
            Picasso.get().load(file)
                    .priority(Picasso.Priority.HIGH)
                    .noFade()
                    .placeholder(R.drawable.se_action_picture)
                    .error(R.drawable.se_action_picture)
                    .into(image, new PicassoCallback(ldLoader));
        } else {
            // Without a cached file, the remote path uses the English names unchanged and joined
            // by hyphens under a country folder, unlike the lowercased local key.
            imageUrl = DataReadInterfaceImpl.formRangeImageUrl(
                                EndPointMapper.RANGE_IMAGE_URL +
                                CommonUtil.getInstance().getCountry(mContext) + File.separator +
                                colorInfo.getRangeTypeEN() + "-" +
                                colorInfo.getRangeColorEN() + "-" +
                                colorInfo.getColorNameEN(),
                        DownloadService.RANGE_IMAGE_URL +
                                CommonUtil.getInstance().getCountry(mContext) + "/");

            // The target is given only the local file name, alongside the image and loader views.
            Target target = picassoImageTarget(mContext, file.getName(), image, ldLoader);

            Picasso.get()
                    .load(imageUrl)
                    .priority(Picasso.Priority.HIGH)
                    .noFade()
                    .placeholder(R.drawable.se_action_picture)
                    .error(R.drawable.se_action_picture)
                    .into(target);
            // Picasso holds targets weakly, so tagging the ImageView keeps a strong reference and
            // stops the target being collected before the download completes.
            image.setTag(target);
        }

    }

    private Bitmap getColorForRange(ColorInfo colorInfo) {
        String url = (colorInfo.getRangeTypeEN().toLowerCase() + "_" + colorInfo.getRangeColorEN().toLowerCase() + "_" + colorInfo.getColorNameEN().toLowerCase()).replace(" ", "_").replace("-", "_").replace("/", "_");
        String imagePath = getColorImagePath(url);
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(imagePath, bmOptions);
    }



    private String getColorImagePath(String colorName) {
        // Builds <files dir>/wd-ranges/<lowercased country>_<key>.png; e.g. country FR and key
        // basic_white_soft_grey gives .../wd-ranges/fr_basic_white_soft_grey.png.
        File rootDir = new File(mContext.getFilesDir() + File.separator + WD_RANGES);
        String country = CommonUtil.getInstance().getCountry(mContext).toLowerCase();
        return rootDir.getPath() + File.separator + country + "_" + colorName + ".png";
    }

    private Target picassoImageTarget(Context context, String fileName, ImageView imageView, LazyDotLoader ldLoader) {
        Log.d("picassoImageTarget", " picassoImageTarget");
        // Wraps the views and file name in the app's own Target type, which Picasso then delivers
        // the bitmap to.
        return new SECustomImageTarget(context, imageView, ldLoader, fileName);
    }
}
