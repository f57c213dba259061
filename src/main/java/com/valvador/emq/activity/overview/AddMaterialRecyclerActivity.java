/*
 * Lists the other-material categories built from the local database, opens the details screen for
 * a tapped category, and hands the collected selection back to the caller. init loads materialData
 * and the incoming "device" list. openCategory forwards the caller's extras plus the category
 * title, its index, the full material data and the current devices. A successful details result
 * replaces devices, and Done returns devices under "add_material". devices carries the selection
 * across every category visit until Done.
 */
package com.valvador.emq.activity.overview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.database.EmqDBHelper;

import java.util.ArrayList;

/**
 * The other-material categories. A category opens its materials to pick quantities; Done hands
 * the whole selection back as "add_material".
 */
public class AddMaterialRecyclerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches to recognise a result from the details screen.
     */
    private static final int DETAILS = 1;
    /**
     * Category tree in list order, so a clicked list position indexes it directly in openCategory.
     */
    private ArrayList<OtherMaterialParentDataItem> materialData;
    /**
     * Selection passed into each details visit and returned on Done.
     */
    private ArrayList<OtherMaterialParentDataItem> devices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emq_add_material_categories);
        init();
        handleUI();
    }

    @Override
    public void init() {
        materialData = OverViewUtil.getInstance().generateOtherMaterialData(
                EmqDBHelper.EmqDBHelperGetInstance(this).getOtherMaterialTotalData());
        devices = getIntent().getParcelableArrayListExtra("device");
        // A caller that passes no "device" extra gets an empty list, so the first details visit
        // and Done start from an empty selection.
        if (devices == null) {
            devices = new ArrayList<>();
        }
    }

    @Override
    public void handleUI() {
        ArrayList<String> titles = new ArrayList<>();
        for (OtherMaterialParentDataItem item : materialData) {
            titles.add(item.getOverviewParentTitle());
        }
        ListView list = findViewById(R.id.category_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> openCategory(position));
        findViewById(R.id.add_material_filling_done).setOnClickListener(this);
    }

    private void openCategory(int position) {
        Intent intent = new Intent(this, AddMaterialDetailsRecyclerActivity.class);
        // The caller's extras are copied first, so the puts below override any extras with the
        // same names.
        intent.putExtras(getIntent());
        intent.putExtra("category", materialData.get(position).getOverviewParentTitle());
        // The clicked position, which is also the index of the category in materialData.
        intent.putExtra("serial_no", position);
        intent.putParcelableArrayListExtra("add_material", materialData);
        intent.putParcelableArrayListExtra("device", devices);
        startActivityForResult(intent, DETAILS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DETAILS && resultCode == RESULT_OK && data != null) {
            // The returned list replaces devices as a whole rather than being merged, so the
            // details screen has to return the full selection, including picks made in other
            // categories.
            devices = data.getParcelableArrayListExtra("add_material");
        }
    }

    @Override
    public void onClick(View view) {
        // Done returns whatever devices holds now, whether or not any category was opened.
        Intent result = new Intent();
        result.putParcelableArrayListExtra("add_material", devices);
        setResult(RESULT_OK, result);
        finish();
    }
}
