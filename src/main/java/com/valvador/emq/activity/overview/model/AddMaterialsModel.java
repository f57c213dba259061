/*
 * Gson fills this from a sub category response; result becomes database rows.
 */
package com.valvador.emq.activity.overview.model;

import java.util.List;

public class AddMaterialsModel {
    String description;
    List<CriteriaModel> criterias;

    public List<ResultModel> result;
}
