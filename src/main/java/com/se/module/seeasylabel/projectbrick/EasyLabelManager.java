/*
 * Static entry points for the label module: start a new label, open a saved project's overview,
 * edit it, delete it, list saved projects and render a project to PDF. Every method first calls
 * SEEasyLabelModule.Companion.createInstance(context).activate(). The methods that open a screen
 * then register the caller's listener with the module, set up the BackupManager singleton's
 * project image (and, for an existing project, the project itself) and start an activity whose
 * intent carries flags and the launch time under sessionStartedTime. The country and, for MX, the
 * panel type decide which screen or PDF generator is used.
 */
package com.se.module.seeasylabel.projectbrick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.se.module.seeasylabel.R;
import com.se.module.seeasylabel.SEEasyLabelModule;
import com.se.module.seeasylabel.dependencies.BackupManager;
import com.se.module.seeasylabel.dependencies.PDFGenerator;
import com.se.module.seeasylabel.dependencies.PDFGeneratorCA;
import com.se.module.seeasylabel.dependencies.PDFGeneratorMXQOD;
import com.se.module.seeasylabel.dependencies.PDFGeneratorMXQOX;
import com.se.module.seeasylabel.dependencies.PDFGeneratorUS;
import com.se.module.seeasylabel.gridSetupScreen.GridSetupActivity;
import com.se.module.seeasylabel.gridSetupScreenUS.GridSetupCAActivity;
import com.se.module.seeasylabel.gridSetupScreenUS.GridSetupUSActivity;
import com.se.module.seeasylabel.labelsScreen.LabelsScreenQODActivity;
import com.se.module.seeasylabel.models.EasyLabelProject;
import com.se.module.seeasylabel.models.ElectricianInfo;
import com.se.module.seeasylabel.models.PanelTypes;
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry;
import com.se.module.seeasylabel.models.offer.OfferRepository;
import com.se.module.seeasylabel.savedGrid.SavedGridActivity;
import com.se.module.seeasylabel.startProjectScreen.StartProjectActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EasyLabelManager {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private EasyLabelManager() {}

    /**
     * Clears any panel image held by BackupManager so the new label starts without one, then opens
     * StartProjectActivity with the launch time and the given project name; the project held by
     * BackupManager is not changed here.
     */
    public static void createLabel(Context context, ELResultListener<EasyLabelProject> resultListener, String projectName) {
        SEEasyLabelModule.Companion.createInstance(context).activate();
        SEEasyLabelModule.Companion.setResultListener(resultListener);
        BackupManager.INSTANCE.setProjectImage(null);
        Intent intent = new Intent(context, StartProjectActivity.class);
        intent.putExtra("sessionStartedTime", System.currentTimeMillis());
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);
    }

    public static void createLabel(Context context, ELResultListener<EasyLabelProject> resultListener) {
        // Same as the three-argument form, with an empty project name.
        createLabel(context, resultListener, "");
    }


    /**
     * Open overview of label
     * @param project Project to be displayed
     * @param context caller context
     * @param resultListener receive the project at the end
     */
    public static void openOverview(EasyLabelProject project, Context context, ELResultListener<EasyLabelProject> resultListener) {
        SEEasyLabelModule.Companion.createInstance(context).activate();
        SEEasyLabelModule.Companion.setResultListener(resultListener);
        BackupManager.INSTANCE.setProject(project);
        // Clearing the image before loading means that if loadImage throws, the image of an
        // earlier project is not kept alongside the new one.
        BackupManager.INSTANCE.setProjectImage(null);
        Bitmap image = BackupManager.INSTANCE.loadImage(project.getPanelPicture());
        BackupManager.INSTANCE.setProjectImage(image);
        Intent intent = new Intent(context, SavedGridActivity.class);
        // Tells SavedGridActivity to show the overview; unlike editLabel, no isEdition or
        // editLabelAction flag is sent.
        intent.putExtra("openOverview", true);
        intent.putExtra("sessionStartedTime", System.currentTimeMillis());
        context.startActivity(intent);
    }

    /**
     * Open edition of a label.
     * @param project Project to be opened
     * @param context caller context
     * @param resultListener receive the updated project at the end
     */
    public static void editLabel(EasyLabelProject project, Context context, ELResultListener<EasyLabelProject> resultListener) {
        SEEasyLabelModule.Companion.createInstance(context).activate();
        SEEasyLabelModule.Companion.setResultListener(resultListener);
        BackupManager.INSTANCE.setProject(project);
        BackupManager.INSTANCE.setProjectImage(null);
        Bitmap image = BackupManager.INSTANCE.loadImage(project.getPanelPicture());
        BackupManager.INSTANCE.setProjectImage(image);

        Intent intent;
        // The target screen depends on OfferRepository's current country, not on
        // project.getCountry() as in generatePDF. US goes to GridSetupUSActivity and CA to
        // GridSetupCAActivity. MX goes to LabelsScreenQODActivity for a QOD panel,
        // GridSetupCAActivity for QO and GridSetupActivity otherwise. Any other country goes to
        // GridSetupActivity, and every branch sets isEdition to true.
        if (BaseCountry.US == OfferRepository.INSTANCE.getCurrentCountry()) {
            intent = new Intent(context, GridSetupUSActivity.class);
            intent.putExtra("isEdition", true);
        } else if (BaseCountry.CA == OfferRepository.INSTANCE.getCurrentCountry()) {
            intent = new Intent(context, GridSetupCAActivity.class);
            intent.putExtra("isEdition", true);
        } else if (BaseCountry.MX == OfferRepository.INSTANCE.getCurrentCountry()) {
            if (project.getPanelType() == PanelTypes.QOD) {
                intent = new Intent(context, LabelsScreenQODActivity.class);
                intent.putExtra("isEdition", true);
            } else if (project.getPanelType() == PanelTypes.QO) {
                intent = new Intent(context, GridSetupCAActivity.class);
                intent.putExtra("isEdition", true);
            } else {
                intent = new Intent(context, GridSetupActivity.class);
                intent.putExtra("isEdition", true);
            }
        } else {
            intent = new Intent(context, GridSetupActivity.class);
            intent.putExtra("isEdition", true);
        }

        intent.putExtra("sessionStartedTime", System.currentTimeMillis());
        // Added after the branch, so every target screen receives editLabelAction together with
        // sessionStartedTime.
        intent.putExtra("editLabelAction", true);
        context.startActivity(intent);
    }

    /**
     * Delete the project from internal storage
     * @param project Project to be deleted
     * @param context caller context
     * @return True if the project has been deleted, false otherwise.
     */
    public static boolean deleteProject(EasyLabelProject project, Context context) {
        try {
            SEEasyLabelModule.Companion.createInstance(context).activate();
            // BackupManager derives the storage name from the project's fields, and that name
            // decides which saved entry is removed.
            String projectName = BackupManager.INSTANCE.generateProjectName(project);
            BackupManager.INSTANCE.deleteProject(context, projectName, true, null);
            // True means only that no exception was thrown; any exception is caught, logged under
            // EL_DeleteProject and turned into false.
            return true;
        } catch (Exception e) {
            Log.d("EL_DeleteProject", ""+e);
        }
        return false;
    }

    /**
     * Load all the projects saved on the device
     * @param context caller context
     * @return the list of the local projects saved on device
     */
    public static List<EasyLabelProject> getAllLocalProjects(Context context) {
        SEEasyLabelModule.Companion.createInstance(context).activate();
        List<EasyLabelProject> projects = new ArrayList<>();
        List<kotlin.Pair<String, Long>> savedProjects = BackupManager.INSTANCE.getSavedProjects(context);
        for (kotlin.Pair<String, Long> savedProject : savedProjects) {
            // Each entry is loaded by the pair's String, and entries whose load returns null are
            // skipped. The result can therefore be shorter than the saved list, and it is empty
            // when nothing is saved.
            EasyLabelProject easyLabelProject = BackupManager.INSTANCE.loadProject(context, savedProject.getFirst(), true);
            if (easyLabelProject != null) {
                projects.add(easyLabelProject);
            }
        }
        return projects;
    }

    public static void generatePDF(EasyLabelProject project, Context context, ELResultListener<File> resultListener) {
        SEEasyLabelModule.Companion.createInstance(context).activate();
        // The project is placed in BackupManager before any generator runs. No listener is
        // registered with the module here, because the file goes straight to resultListener.
        BackupManager.INSTANCE.setProject(project);
        Typeface pdfTypeface = null;
        // RU gets the monospace system font and every other country the bundled Nunito font. Only
        // the US, CA and MX generators use this typeface; RU reaches the last branch, which loads
        // se_icon instead.
        if (project.getCountry() == BaseCountry.RU) {
            pdfTypeface = Typeface.MONOSPACE;
        } else {
            pdfTypeface = ResourcesCompat.getFont(context, R.font.nunito_regular);
        }
        String fileName;
        String saveProjectName = project.getName();
        // An empty or null name falls back to the project id. For example, name "" and id P1 give
        // EasyLabel_Output_P1 and then the file name "EasyLabel_Output_P1 (MM-dd-yyyy).pdf", with
        // the current date in that pattern.
        String projectName = TextUtils.isEmpty(saveProjectName) ? project.getProjectId() : saveProjectName;
        projectName = "EasyLabel_Output_" + projectName;
        @SuppressLint("SimpleDateFormat")
        String timestamp = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        fileName = projectName + " (" + timestamp + ").pdf";
        // The file goes to the external cache directory, so two exports of one project on the same
        // day share one path.
        File file = new File(context.getExternalCacheDir(), fileName);

        try {
            // The generator follows project.getCountry(). US uses PDFGeneratorUS, CA and MX QO use
            // PDFGeneratorCA, MX QOD uses PDFGeneratorMXQOD, other MX panels use PDFGeneratorMXQOX
            // and every other country uses PDFGenerator. The CA and MX generators receive an
            // ElectricianInfo of four empty strings.
            if (project.getCountry() == BaseCountry.US) {
                if (pdfTypeface != null) {
                    new PDFGeneratorUS(context, project, pdfTypeface, true).generatePDFFromProject(Uri.fromFile(file));
                }
            } else if (project.getCountry() == BaseCountry.CA) {
                if (pdfTypeface != null) {
                    new PDFGeneratorCA(context, project, pdfTypeface).generatePDFFromProject(Uri.fromFile(file), new ElectricianInfo("", "", "", ""));
                }
            } else if (project.getCountry() == BaseCountry.MX) {
                if (project.getPanelType() == PanelTypes.QOD) {
                    if (pdfTypeface != null) {
                        new PDFGeneratorMXQOD(context, project, pdfTypeface).generatePDFFromProject(Uri.fromFile(file), new ElectricianInfo("", "", "", ""));
                    }
                } else if (project.getPanelType() == PanelTypes.QO) {
                    if (pdfTypeface != null) {
                        new PDFGeneratorCA(context, project, pdfTypeface).generatePDFFromProject(Uri.fromFile(file), new ElectricianInfo("", "", "", ""));
                    }
                } else {
                    if (pdfTypeface != null) {
                        new PDFGeneratorMXQOX(context, project, pdfTypeface).generatePDFFromProject(Uri.fromFile(file), new ElectricianInfo("", "", "", ""));
                    }
                }
            } else {
                Typeface seIconTypeface = ResourcesCompat.getFont(context, R.font.se_icon);
                if (seIconTypeface != null) {
                    new PDFGenerator(context, project, seIconTypeface, true).generatePDFFromProject(Uri.fromFile(file));
                }
            }
            // Reached once the chosen branch returns. Any exception thrown inside the try,
            // including one from onSuccess itself, is passed to onFailed.
            resultListener.onSuccess(file);
        } catch (Exception e) {
            resultListener.onFailed(e);
        }
    }
}
