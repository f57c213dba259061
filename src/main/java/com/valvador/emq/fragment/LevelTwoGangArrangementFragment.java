/*
 * Edits the three level-two gang counts of one room. It reads the stored colon-separated value for
 * the "room_id" argument into three number fields. On save it writes the fields back as one value
 * and pops this fragment off the back stack.
 */
package com.valvador.emq.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valvador.emq.R;
import com.valvador.emq.database.EmqDBHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Level-two gangs of a room (ZA): how many 1-, 2- and 3-gang boxes with surrounds it takes. They
 * are kept as "n1:n2:n3" in accomodationfilling.rsa_level2_gangs.
 */
public class LevelTwoGangArrangementFragment extends BaseFragment {

    /**
     * Index i of this array pairs with part i of the stored value, so the order of the parts
     * follows the order here.
     */
    private static final int[] FIELDS = {R.id.level_two_gang_one, R.id.level_two_gang_two, R.id.level_two_gang_three};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.emq_level_two_gangs, container, false);
        String roomId = requireArguments().getString("room_id");
        EmqDBHelper dbHelper = EmqDBHelper.EmqDBHelperGetInstance(requireContext());
        // Read by room_id only; the trailing nulls add no second condition to the lookup.
        String stored = dbHelper.getValueFromDB("rsa_level2_gangs", "accomodationfilling", "room_id", roomId, null, null);
        // A null or empty stored value gives no parts, so every field shows 0.
        String[] counts = TextUtils.isEmpty(stored) ? new String[0] : stored.split(":");
        // A value with fewer than three parts fills the remaining fields with 0, e.g. "2:1" shows
        // 2, 1, 0; any parts beyond the third are not shown.
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) root.findViewById(FIELDS[i])).setText(i < counts.length ? counts[i] : "0");
        }
        root.findViewById(R.id.level_two_gang_save).setOnClickListener(v -> {
            StringBuilder value = new StringBuilder();
            for (int i = 0; i < FIELDS.length; i++) {
                String text = ((EditText) root.findViewById(FIELDS[i])).getText().toString().trim();
                // Fields are trimmed, blanks save as 0, and numbers are re-formatted through
                // parseInt, e.g. "2", "" and " 03" save as "2:0:3".
                value.append(i > 0 ? ":" : "").append(TextUtils.isEmpty(text) ? "0" : Integer.parseInt(text));
            }
            Map<String, Object> values = new HashMap<>();
            values.put("rsa_level2_gangs", value.toString());
            // Updates the room's existing accomodationfilling row by room_id.
            dbHelper.updateValues(values, "accomodationfilling", "room_id", roomId, null);
            // Leaves the screen only after the write has been made.
            getParentFragmentManager().popBackStack();
        });
        return root;
    }
}
