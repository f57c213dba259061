/*
 * Lists the references of one material, using the material name and excluded references passed
 * from AddMaterialFragment. A tap loads the material for the tapped reference and hands it to tab
 * 0 under "ADD_ITEM".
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

import java.util.List;

/**
 * The references of the material chosen on tab 1; picking one adds it to the quote's material list
 * (tab 0, as ADD_ITEM).
 */
public class AddMaterialReferenceFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.emq_material_pick_list, container, false);
        // Without arguments both lookup values below are null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        EmqDBHelper dbHelper = EmqDBHelper.EmqDBHelperGetInstance(requireContext());
        // SELECTED_REFS is the quoted string from AddMaterialFragment.selectedRefs, so references
        // already in the item list are excluded here as well.
        List<String> references = dbHelper.getMaterialsReferenceList(
                args.getString(AddMaterialFragment.MATERIAL_NAME), args.getString(AddMaterialFragment.SELECTED_REFS));
        ListView list = root.findViewById(R.id.material_pick_list);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, references));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // The material is loaded by the tapped reference text; the list position matches the
            // index in references because the adapter keeps their order.
            bundle.putParcelable("ADD_ITEM", dbHelper.getMaterial(references.get(position)));
            ((NotifyListener) requireActivity()).changeFragment(0, false, false, bundle);
        });
        return root;
    }
}
