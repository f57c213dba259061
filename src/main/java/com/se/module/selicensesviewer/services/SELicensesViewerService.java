package com.se.module.selicensesviewer.services;

import android.app.Activity;
import com.se.module.selicensesviewer.models.ThirdParty;
import java.util.List;

/** Loads the third-party licences and shows them (a Java interface, so Kotlin reads it as the property "licenses"). */
public interface SELicensesViewerService {
    List<ThirdParty> getLicenses();

    void setLicenses(List<ThirdParty> licenses);

    void loadLicenses(String jsonString);

    void showLicenses(Activity activity);
}
