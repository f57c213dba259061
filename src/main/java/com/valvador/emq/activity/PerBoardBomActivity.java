/*
 * Shows a bill of materials built from intent extras. init turns the DistributionBoardBean list
 * into one text line per bean. handleUI sets the title from room and range, the total label, and a
 * list adapter over those lines. onCreate runs init before handleUI, so the adapter is created
 * over lines that are already filled.
 */
package com.valvador.emq.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvador.emq.R;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The bill of materials of one room's wiring devices (WD_DATA) or of the distribution board
 * (DB_DATA): one line per reference with its quantity and price, and the total.
 */
public class PerBoardBomActivity extends BaseActivity {

    private final List<String> lines = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emq_per_board_bom);
        CommonUtil.getInstance().dismissDialog();
        init();
        handleUI();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        Object data = getIntent().getSerializableExtra("WD_DATA");
        // WD_DATA takes precedence. DB_DATA is read only when WD_DATA is missing or not an
        // ArrayList, and if neither is a list, lines stays empty and the list shows nothing.
        if (!(data instanceof ArrayList)) {
            data = getIntent().getSerializableExtra("DB_DATA");
        }
        if (data instanceof ArrayList) {
            for (DistributionBoardBean bean : (ArrayList<DistributionBoardBean>) data) {
                // The overview description is used when the BOM description is null or empty.
                String desc = !TextUtils.isEmpty(bean.getBomDesc()) ? bean.getBomDesc() : bean.getOverviewDesc();
                // For example, quantity 2, reference A1, description Socket and price 4.5 give "2
                // x A1  Socket  4.5".
                lines.add(bean.getQuantity() + " x " + bean.getReferenceNumber() + "  " + desc + "  " + bean.getPrice());
            }
        }
    }

    @Override
    public void handleUI() {
        // With no range the title is the room alone. Otherwise it reads "room - range".
        String range = getIntent().getStringExtra("range");
        String room = getIntent().getStringExtra("ROOM_DATA");
        ((TextView) findViewById(R.id.bom_title)).setText(TextUtils.isEmpty(range) ? room : room + " - " + range);
        ((TextView) findViewById(R.id.bom_total)).setText(getLocalizedString(R.string.eq_total) + " " + getIntent().getStringExtra("TOTAL_DATA"));
        ((ListView) findViewById(R.id.bom_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }
}
