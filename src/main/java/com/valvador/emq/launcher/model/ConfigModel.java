/*
 * Keeps one process-wide ConfigModel in a static field, next to per-instance language, country and
 * feature flags. Callers install an instance with setConfigModel and read it back through
 * getConfigModel, which returns null until one is set and again after resetConfig.
 */
package com.valvador.emq.launcher.model;

/**
 * This class stores the application configuration.
 */
public class ConfigModel {

    /**
     * Shared instance read by getConfigModel; it starts as null.
     */
    private static ConfigModel configModel;
    private String language;
    private String country;
    private boolean commonDBSupported;
    private boolean quoteOverviewSupported;
    private boolean xlsSupported;
    private String generateFiles;

    public static final String ONLINE = "ONLINE";
    public static final String OFFLINE = "OFFLINE";

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    public String getGenerateFiles() {
        return generateFiles;
    }

    public static ConfigModel getConfigModel() {
        return configModel;
    }

    public boolean isCommonDBSupported() {
        return commonDBSupported;
    }

    public boolean isQuoteOverviewSupported() {
        return quoteOverviewSupported;
    }

    public void setQuoteOverviewSupported(boolean quoteOverviewSupported) {
        this.quoteOverviewSupported = quoteOverviewSupported;
    }

    public boolean isXlsSupported() {
        return xlsSupported;
    }

    public static void setConfigModel(ConfigModel configModel) {
        // A null argument is ignored and the current instance is kept, so clearing the shared
        // instance goes through resetConfig instead.
        if (null != configModel) {
            ConfigModel.configModel = configModel;
        }
    }

    public static void resetConfig(){
        configModel = null;
    }
}
