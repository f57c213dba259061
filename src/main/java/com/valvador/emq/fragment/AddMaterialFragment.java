/*
 * Lists the materials of the project from the database, excluding those whose references are
 * already in the item list. A tap moves to tab 2 with the material name and the quoted reference
 * string. selectedRefs builds that string once per view creation, and the same string is passed on
 * so the reference query on the next tab excludes the same references.
 */
package com.valvador.emq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valvador.emq.R;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.interfaces.NotifyListener;
import com.valvador.emq.models.Material;

import java.util.ArrayList;
import java.util.List;

/**
 * The materials that can still be added to the quote; picking one opens its references (tab 2).
 * The references already in the list (ITEM_LIST) are left out.
 */
public class AddMaterialFragment extends BaseFragment {

    /**
     * Argument keys; AddMaterialReferenceFragment reads MATERIAL_NAME and SELECTED_REFS from the
     * bundle built in the click listener below.
     */
    static final String PROJECT_ID = "PROJECT_ID";
    static final String ITEM_LIST = "ITEM_LIST";
    static final String MATERIAL_NAME = "MATERIAL_NAME";
    static final String SELECTED_REFS = "SELECTED_REFS";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.emq_material_pick_list, container, false);
        // Missing arguments become an empty bundle, so the project id is null and the exclusion
        // string is empty.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String selectedRefs = selectedRefs(args.<Material>getParcelableArrayList(ITEM_LIST));
        List<String> materials = EmqDBHelper.EmqDBHelperGetInstance(requireContext())
                .getMaterialList(args.getString(PROJECT_ID), selectedRefs);
        ListView list = root.findViewById(R.id.material_pick_list);
        // The adapter shows materials in list order, so the clicked position indexes materials
        // directly.
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, materials));
        // The first boolean passed to changeFragment is true here, while the reference screen
        // passes false when it returns to tab 0.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString(MATERIAL_NAME, materials.get(position));
            bundle.putString(SELECTED_REFS, selectedRefs);
            ((NotifyListener) requireActivity()).changeFragment(2, true, false, bundle);
        });
        return root;
    }

    /** The chosen references as a quoted, comma separated list. */
    static String selectedRefs(ArrayList<Material> items) {
        // Builds the list by hand rather than with a join, so each entry can be quoted and escaped
        // on the way.
        StringBuilder refs = new StringBuilder();
        if (items != null) {
            for (Material item : items) {
                // A comma goes only between entries, never before the first or after the last.
                if (refs.length() > 0) {
                    refs.append(',');
                }
                // Single quotes inside a reference are doubled so each value stays one quoted
                // token, e.g. refs A1 and O'B give 'A1','O''B'; a null or empty list gives "".
                refs.append('\'').append(item.getMaterialRefName().replace("'", "''")).append('\'');
            }
        }
        return refs.toString();
    }
}
